/*
 * Gathers the helpers shared by fragments: view lookups against the root view, a loading dialog
 * created on first use and shown in the child fragment manager, toasts, and a check that the
 * fragment is still live. The lazyLoadFinish flag links onViewCreated and onResume. Because each
 * new view resets it, a fragment whose view is rebuilt runs initData again and not loadOnResume.
 */
package com.lordemex.xyty.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.common.dialog.LoadingDialog;

/**
 * Base of the app's fragments: inflates getLayoutId(), then initVM, initView, bindEvent, and initData, which
 * waits for the first onResume when enableLazyData() is true. Later resumes call loadOnResume().
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach, so it is null until the fragment is first attached.
     */
    protected Context mContext;
    /**
     * False until initData has run for the current view; onResume reads it to pick initData or
     * loadOnResume.
     */
    private boolean lazyLoadFinish;
    /**
     * Created by the first showDialogLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // true would give the view a parent twice and throw.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for every new view, so a view rebuilt from the back stack loads its data again.
        lazyLoadFinish = false;
        initVM();
        initView();
        bindEvent();
        // Eager case: initData runs here and the flag is set, so even the first onResume goes to
        // loadOnResume and not to initData.
        if (!enableLazyData()) {
            initData();
            lazyLoadFinish = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In a pager whose adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected
        // tab is resumed, so a lazy tab's initData waits until the tab is shown.
        if (!lazyLoadFinish) {
            initData();
            lazyLoadFinish = true;
        } else {
            loadOnResume();
        }
    }

    protected abstract int getLayoutId();

    protected void initVM() {
    }

    protected void initView() {
    }

    protected void bindEvent() {
    }

    protected void initData() {
    }

    /** Called on each resume after the first load. */
    protected void loadOnResume() {
    }

    /** True: initData waits until the fragment is first resumed (shown). */
    protected boolean enableLazyData() {
        return false;
    }

    public boolean isLazyLoadFinish() {
        return lazyLoadFinish;
    }

    /** Attached to a live activity with its view in place. */
    public boolean isActive() {
        // Each check short-circuits, so a detached fragment returns false before getActivity() is
        // used. Use this before touching views from async results.
        return isAdded() && !isDetached() && getView() != null && getActivity() != null
                && !getActivity().isFinishing();
    }

    protected void processClick(View v) {
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        View root = getView();
        // Null before onCreateView and after onDestroyView, so callers must check the result.
        return root == null ? null : root.findViewById(id);
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this fragment, so sibling fragments get their own instance, not a shared one.
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showDialogLoading(String message) {
        // getChildFragmentManager and getString need an attached fragment, so the call does
        // nothing while the fragment is not added.
        if (!isAdded()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDismissible(false);
        }
        loadingDialog.setMessage(message).showDialog(getChildFragmentManager());
    }

    public void showDialogLoading() {
        showDialogLoading(getString(R.string.base_loading));
    }

    public void hideDialogLoading() {
        // isAdded skips a dialog that was never shown; dismissAllowingStateLoss still works after
        // state has been saved.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showToastMsgShort(String message) {
        // getContext() is null once the fragment is detached, and then the toast is dropped
        // without notice.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
