/*
 * Builds a grid of emoji cells and one delete cell in code, without a layout file. A tap on an
 * emoji passes that cell's string to whatever listener is set at that moment, while the delete
 * cell's clicks go to its own listener.
 */
package com.lordemex.xyty.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

/** A panel of emoji: a tap on one hands it to the listener; the last cell deletes. */
public class EmojiLayout extends GridLayout {

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    /**
     * Fourteen emoji plus the delete cell make fifteen cells: one full row of eight, then six
     * emoji and the delete cell.
     */
    private static final String[] EMOJI = {"😀", "😂", "😍", "😎", "😭", "😡", "👍", "👏", "🙏", "💪", "⚽", "🏀", "🔥", "🎉"};

    private OnEmojiClickListener emojiClickListener;
    private final TextView deleteView;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
        for (String emoji : EMOJI) {
            TextView view = cell(context, emoji);
            // The listener is read on each tap, so it may be set after construction; taps before
            // then do nothing.
            view.setOnClickListener(v -> {
                if (emojiClickListener != null) {
                    emojiClickListener.onEmojiClick(emoji);
                }
            });
            addView(view);
        }
        deleteView = cell(context, "⌫");
        addView(deleteView);
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        // Eight dp in pixels, truncated: at density 2.0 this gives 16 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }

    public void setOnEmojiDeleteClickListener(OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }
}
