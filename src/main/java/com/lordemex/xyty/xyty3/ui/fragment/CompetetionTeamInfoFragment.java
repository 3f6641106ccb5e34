package com.lordemex.xyty.xyty3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The team detail's info tab: one row per item of the list it was given, label with its icon on
 * the left and value on the right. The team page fills that same list once its data arrives, so
 * the rows are rebuilt each time the tab is shown.
 */
public class CompetetionTeamInfoFragment extends Fragment {
    private List<CompetetionTeamInfoBean> infoList = new ArrayList<>();
    private LinearLayout rows;

    public static CompetetionTeamInfoFragment newInstance(int leagueId, int sportId, List<CompetetionTeamInfoBean> infoList) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        fragment.setArguments(args);
        fragment.infoList = infoList;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        return rows;
    }

    @Override
    public void onResume() {
        super.onResume();
        rows.removeAllViews();
        for (CompetetionTeamInfoBean info : infoList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(32, 24, 32, 24);
            TextView left = new TextView(getContext());
            left.setText(info.leftText);
            left.setCompoundDrawablesWithIntrinsicBounds(info.leftDrawable, 0, 0, 0);
            left.setCompoundDrawablePadding(12);
            row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView right = new TextView(getContext());
            right.setText(info.rightText);
            row.addView(right);
            rows.addView(row);
        }
    }
}
