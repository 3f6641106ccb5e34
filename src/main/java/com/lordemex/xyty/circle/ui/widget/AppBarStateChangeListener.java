package com.lordemex.xyty.circle.ui.widget;

/**
 * The circle screens' name for {@link com.lordemex.xyty.common.widget.AppBarStateChangeListener}: an
 * AppBarLayout's offsets turned into expanded / collapsed / in-between, reported once per change.
 */
public abstract class AppBarStateChangeListener extends com.lordemex.xyty.common.widget.AppBarStateChangeListener {
}
