/*
 * Holds what every screen shares: status and navigation bar styling through ImmersionBar, closing
 * the keyboard on taps outside an input field, the placeholder states and a reused loading dialog.
 * The placeholder and title-bar helpers look up views by id when called, so on a layout without
 * those ids they do nothing. In onCreate, getIntentData runs before setContentView, so it cannot
 * reach views. initImmersionBar runs after setContentView, so getCommonTitleBar can find the title
 * bar. onDestroy hides the loading dialog before calling super.
 */
package com.lordemex.xyty.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.dialog.LoadingDialog;
import com.lordemex.xyty.common.widget.CommonTitleBar;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: sets the layout from getLayoutId() and calls the set-up hooks in order
 * (getIntentData, initImmersionBar, initVM, initView, bindEvent, observeEvent, initData); clicks on views
 * given this activity as listener reach processClick; permission answers go on to EasyPermissions (which runs the
 * screen's @AfterPermissionGranted method). Also the loading dialog, toasts and the page placeholder.
 */
public abstract class SystemBarActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so subclasses can use the same name as in BaseFragment.
        mContext = this;
        getIntentData();
        setContentView(getLayoutId());
        // A screen that returns false from hasImmersionBar keeps the theme's system bars
        // untouched.
        if (hasImmersionBar()) {
            initImmersionBar();
        }
        initVM();
        initView();
        bindEvent();
        observeEvent();
        initData();
    }

    public abstract int getLayoutId();

    protected void getIntentData() {
    }

    protected void initVM() {
    }

    protected void initView() {
    }

    protected void bindEvent() {
    }

    protected void observeEvent() {
    }

    protected void initData() {
    }

    protected void processClick(View v) {
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected boolean hasImmersionBar() {
        return true;
    }

    /** Dark status bar text, the title bar kept below the status bar. */
    protected void initImmersionBar() {
        // The values are colour resource ids, not colour ints; getStatusBarColor and
        // getNavigationBarColor return R.color ids.
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(true)
                .navigationBarColor(getNavigationBarColor());
        View titleBar = getCommonTitleBar();
        if (titleBar != null) {
            // ImmersionBar pads the title bar by the status bar height, so the transparent status
            // bar does not cover it.
            bar.titleBar(titleBar);
        }
        // Nothing is applied until init() is called; the calls before it only build the settings.
        bar.init();
    }

    /** Colour resource of the status bar. */
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /** Colour resource of the navigation bar. */
    protected int getNavigationBarColor() {
        return R.color.white;
    }

    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /** Whether a tap outside an input field closes the soft keyboard. */
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture tests the focus once and not on every move
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchHideSoftInput()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && !isInside(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Compares raw screen coordinates with the view's on-screen position, edges included; a
        // view at (100, 200) of size 300×50 counts a tap at x 100–400, y 200–250 as inside.
        return ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + view.getWidth()
                && ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + view.getHeight();
    }

    /**
     * Returns the activity itself, so code written for fragments can call getContext() and
     * getActivity() on a screen too.
     */
    public Context getContext() {
        return this;
    }

    public SystemBarActivity getActivity() {
        return this;
    }

    /**
     * findView, findChildView, getViewById and bindView all just call findViewById, with the type
     * inferred at the call site.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public <T extends View> T findChildView(int id) {
        return findViewById(id);
    }

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    public <T extends View> T bindView(int id) {
        return findViewById(id);
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this activity, so repeated calls with the same class return one instance,
        // which survives a rotation.
        return new ViewModelProvider(this).get(modelClass);
    }

    /** The page's title bar (status bar padding goes above it); by default the view with id commonTitleBar. */
    protected CommonTitleBar getCommonTitleBar() {
        View view = findViewById(R.id.commonTitleBar);
        // Null when the layout has no commonTitleBar, and then initImmersionBar skips the title
        // bar padding.
        return view instanceof CommonTitleBar ? (CommonTitleBar) view : null;
    }

    /** The page's placeholder; by default the view with id placeholder. */
    public PlaceholderView getPlaceholderView() {
        View view = findViewById(R.id.placeholder);
        return view instanceof PlaceholderView ? (PlaceholderView) view : null;
    }

    public void showPageLoading() {
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.showLoading();
        }
    }

    public void hidePageLoading() {
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.hide();
        }
    }

    public void showPageEmpty() {
        showPageEmpty("");
    }

    public void showPageEmpty(String message) {
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.showEmpty(message);
        }
    }

    public void showPageError(String message) {
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.showError(message);
        }
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setPageErrorRetryListener(listener);
        }
    }

    public void showDialogLoading() {
        showDialogLoading(getString(R.string.base_loading));
    }

    public void showDialogLoading(String message) {
        // Showing a dialog fragment on a finishing or destroyed activity would fail, so the call
        // is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDismissible(false);
        }
        // The same dialog instance gets the new message each time it is shown.
        loadingDialog.setMessage(message).showDialog(getSupportFragmentManager());
    }

    public void hideDialogLoading() {
        // isAdded skips a dialog that was never shown; dismissAllowingStateLoss still works after
        // state has been saved.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showToastMsgShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastMsgLong(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver lets EasyPermissions find the annotated methods on this
        // screen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy() so the dialog fragment is removed while the fragment
        // manager can still act.
        hideDialogLoading();
        super.onDestroy();
    }
}
