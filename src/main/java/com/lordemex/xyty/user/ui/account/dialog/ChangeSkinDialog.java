/*
 * Builds a two-row picker in code and, on a tap, applies the chosen skin, broadcasts its name and
 * closes. The row of the skin now in use, as SkinUpdateManager reports it, is drawn in the theme
 * colour and the other row in mine_text.
 */
package com.lordemex.xyty.user.ui.account.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.github.skin.support.SkinCompatManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.user.R;

/**
 * Picks the day or the night skin; the skin library loads it and re-skins the showing screens, and the choice is
 * announced on "KEY_SKIN_CHANGE".
 */
public class ChangeSkinDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Exactly one row is marked: day when the night skin is not active, night when it is.
        boolean night = SkinUpdateManager.getInstance().isNightSkin();
        root.addView(option(root, R.string.mine_skin_day, "", !night));
        root.addView(option(root, R.string.mine_skin_night, SkinUpdateManager.SKIN_NIGHT, night));
        return root;
    }

    private TextView option(ViewGroup parent, int text, String skinName, boolean current) {
        TextView view = new TextView(parent.getContext());
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px on every side.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(parent.getContext(), current ? R.color.color_theme_color : R.color.mine_text));
        view.setOnClickListener(v -> {
            // Each row's listener keeps its own skinName, so the same code serves both rows. On a
            // click, loading, posting to the bus and dismissing run in that order.
            SkinCompatManager.getInstance().loadSkin(skinName, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
            LiveEventBus.get("KEY_SKIN_CHANGE", String.class).post(skinName);
            dismiss();
        });
        return view;
    }
}
