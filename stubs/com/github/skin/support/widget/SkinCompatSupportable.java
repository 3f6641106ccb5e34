// Stand-in for the skin-support library (not served): a view or screen that redraws itself when the skin changes.
package com.github.skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
