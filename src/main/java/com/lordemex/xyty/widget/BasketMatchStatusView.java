package com.lordemex.xyty.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** A team's status nodes (e.g. fouls/timeouts per quarter), shown as a dot per node: ● set, ○ not. */
public class BasketMatchStatusView extends AppCompatTextView {
    public BasketMatchStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNodes(List<Integer> nodes) {
        StringBuilder sb = new StringBuilder();
        if (nodes != null) {
            for (Integer n : nodes) {
                sb.append(n != null && n > 0 ? '●' : '○');
            }
        }
        setText(sb);
    }
}
