/*
 * Search page whose input drives two fragments in layout_container: a history fragment under
 * TAG_01 and a result fragment under TAG_02. Pressing the keyboard search action posts the
 * keywords on KEY_MATERIAL_SPECIAL_SEARCH_EVENT. This activity observes that same key, fills the
 * input with the posted nickname and switches to the result fragment. Clearing the input switches
 * back to history and posts an unsuccessful LiveDataResult on the result key. A successful result
 * posted on that key also brings back the history fragment. The history fragment is shown when the
 * view is set up, and showFragment is the only place fragments are added, hidden or shown.
 */
package com.lordemex.xyty.xyty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.utils.SimpleTextWatcher;
import com.lordemex.xyty.baselib.widget.chat.MyEditTextLengthFilter;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.statusbar.StatusBarUtils;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.MaterialSpecialSearch;
import com.lordemex.xyty.xyty2.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import com.lordemex.xyty.xyty2.view.ui.fragemnt.MaterialSpecialSearchResultFragment;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MatLibTDetailActivity extends SystemBarActivity {

    private EditText searchInput;
    private ImageView deleteButton;
    private TextView cancelButton;

    @Override
    public int getLayoutId() {
        return R.layout.rn9;
    }

    @Override
    protected void initView() {
        // A placeholder view is given exactly the status bar's height, because the status bar is
        // drawn transparent over the content.
        View statusView = findView(R.id.statusView);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);
        searchInput = (EditText) findView(R.id.etInput);
        searchInput.setHint(getString(R.string.zr));
        deleteButton = (ImageView) findView(R.id.ivDelete);
        cancelButton = (TextView) findView(R.id.tvCancel);
        showFragment("TAG_01");
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent and statusBarDarkFont(false) keeps its icons light.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                super.afterTextChanged(editable);
                // The delete button is visible only while the input has text.
                deleteButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchInput.getText())) {
                    showFragment("TAG_01");
                    // Posted with success false; this activity's own observer on the key ignores
                    // unsuccessful results, so it only informs other listeners.
                    LiveDataResult liveDataResult = new LiveDataResult();
                    liveDataResult.setSuccess(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).post(liveDataResult);
                }
            }
        });
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keywords = searchInput.getText().toString();
                // Empty or whitespace-only input only shows a toast; the search action is consumed
                // either way, while other editor actions return false.
                if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(keywords.trim())) {
                    showToastMsgLong(getString(R.string.zd));
                } else {
                    // The keywords are posted untrimmed, exactly as typed.
                    LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(keywords));
                }
                return true;
            }
            return false;
        });

        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).observe(this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(LiveDataResult liveDataResult) {
                // Only successful results on this key switch to the history fragment.
                if (liveDataResult.isSuccess()) {
                    showFragment("TAG_01");
                }
            }
        });

        // Replaces any filters set in the layout with a single MyEditTextLengthFilter built with
        // 12.
        searchInput.setFilters(new InputFilter[]{
                new MyEditTextLengthFilter(12)
        });
        // Setting empty text fires the watcher above, which switches to history and posts the
        // unsuccessful result.
        deleteButton.setOnClickListener(v -> searchInput.setText(""));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch specialSearch) {
                if (specialSearch != null && !TextUtils.isEmpty(specialSearch.getNickname())) {
                    // Setting the text fires the watcher, but the text is non-empty so it does not
                    // switch to history; the cursor then moves to the end and the result fragment
                    // is shown.
                    if (MatLibTDetailActivity.this.searchInput != null) {
                        MatLibTDetailActivity.this.searchInput.setText(specialSearch.getNickname());
                        MatLibTDetailActivity.this.searchInput.setSelection(specialSearch.getNickname().length());
                        showFragment("TAG_02");
                    }
                }
            }
        });

    }

    private void onCancelClick(View v) {
        finish();
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Only a Fragment or an Activity launches the page; null and any other LifecycleOwner do
     * nothing, and the Fragment path launches through the fragment with its host activity as
     * context.
     */
    public static void start(LifecycleOwner owner) {
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            final FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity, MatLibTDetailActivity.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, MatLibTDetailActivity.class));
        }
    }

    /**
     * Finds the fragment by tag, creating and adding it if absent, then hides every fragment in
     * the manager and shows the target. Tags other than TAG_01 and TAG_02 create nothing. For
     * example, the first TAG_02 call adds the result fragment next to history, hides both and
     * shows the result. Each step is its own commit allowing state loss.
     */
    private void showFragment(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if ("TAG_01".equals(tag)) {
                fragment = MaterialSpecialSearchHistoryFragment.newInstance();
            } else if ("TAG_02".equals(tag)) {
                fragment = MaterialSpecialSearchResultFragment.newInstance();
            }
            if (fragment != null) {
                supportFragmentManager.beginTransaction().add(R.id.layout_container, fragment, tag).commitAllowingStateLoss();
            }
        }
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment item : fragments) {
                if (item != null) {
                    supportFragmentManager.beginTransaction().hide(item).commitAllowingStateLoss();
                }
            }
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }
}
