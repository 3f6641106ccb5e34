/*
 * Shows the withdrawal page: the balance, a hint line and two payout rows (bank card and Alipay)
 * whose click targets depend on whether each account is bound. initData puts up a loading page,
 * sets count to 3 and asks WdVM for the Alipay binding, the bank binding, the purse and the
 * withdraw type. The purse and both binding observers call checkCount. When the counter reaches
 * zero, the loading page is replaced by the balance, an empty page or an error page, chosen by the
 * purse result alone. Event-bus messages refresh the balance or reload a binding status after an
 * account is bound elsewhere.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.PurseData;
import com.lordemex.xyty.user.data.WdData;
import com.lordemex.xyty.user.ui.account.activity.vm.WdVM;

@Route
public class LivePreviewActivity extends SystemBarActivity {

    private TextView hintText;
    private TextView balanceText;
    private CommonTitleBar titleBar;
    private WdVM viewModel;
    // number of pending requests before the page content is shown
    private int count = 0;
    /**
     * Starts as an empty result so checkCount always has an object to inspect; each purse response
     * replaces it, and it is only read once count reaches zero.
     */
    private LiveDataResult<PurseData> purseResult = new LiveDataResult<>();
    /**
     * Both binding flags stay false until a successful non-null response arrives; a later failed
     * response keeps whatever value was last set.
     */
    private boolean alipayStatus = false;
    private boolean bankCardStatus = false;

    private PlaceholderView placeholderView;

    @Override
    protected void bindEvent() {
        // Updates the balance straight from the posted WdData without reloading the purse or
        // touching the loading counter.
        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).observe(this, new Observer<WdData>() {
            @Override
            public void onChanged(WdData wdData) {
                balanceText.setText(wdData.getLeftAmount());
            }
        });
        findViewById(R.id.ll_consumer_purse_type).setOnClickListener((v) -> LMulGuestActivity.start(LivePreviewActivity.this, 0, ""));
        // The binding flag is read at click time, so a status reloaded after a bind event changes
        // the target without rebuilding the listener.
        findViewById(R.id.ll_bank_type).setOnClickListener(view -> {
            if (bankCardStatus) {
                PHisActivity.start(LivePreviewActivity.this, 2);
            } else {
                ContactSupportActivity.start(LivePreviewActivity.this, true);
            }
        });
        findViewById(R.id.ll_alipay_type).setOnClickListener(view -> {
            if (alipayStatus) {
                PHisActivity.start(LivePreviewActivity.this, 1);
            } else {
                UnRegActivity.start(LivePreviewActivity.this, true);
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String titleContent) {
                // Only action 2 closes the page; other title bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        viewModel.withdrawTypeData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> isCash) {
                // The withdraw type response is not counted by checkCount, so this hint can change
                // before or after the page content appears.
                hintText.setText("可" + StringChartEncrypt.withdrawText + (isCash.getData() ? "球钻数量" : "现金数量"));
            }
        });

        viewModel.purseData.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> purseDataResult) {
                purseResult = purseDataResult;
                checkCount();
            }
        });

        viewModel.alipayBindData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> liveDataResult) {
                // Only a successful non-null answer changes alipayStatus, but checkCount runs
                // either way, so a failed binding lookup still lets the page finish loading.
                if (liveDataResult.isSuccess() && liveDataResult.getData() != null) {
                    alipayStatus = liveDataResult.getData();
                }
                checkCount();
            }
        });

        viewModel.bankBindData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> liveDataResult) {
                if (liveDataResult.isSuccess() && liveDataResult.getData() != null) {
                    bankCardStatus = liveDataResult.getData();
                }
                checkCount();
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-running initData resets count to 3 and repeats all four requests.
                initData();
            }
        });
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // The reloaded result comes back through alipayBindData, so that observer runs
                // again and calls checkCount.
                viewModel.loadAlipayBind();
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                viewModel.loadBankBind();
            }
        });
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.wcz;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Set to three because only the purse and the two binding observers decrement it; the
        // withdraw type load is not waited for.
        count = 3;
        viewModel.loadAlipayBind();
        viewModel.loadBankBind();
        viewModel.loadPurse();
        viewModel.loadWithdrawType();
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(WdVM.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        hintText = findViewById(R.id.tv_wd_hint);
        balanceText = findViewById(R.id.tk_count);
        LinearLayout bankTypeContainer = findViewById(R.id.ll_bank_type);
        // Both payout rows reuse one layout, so tv_wd_type and ic_01 have to be looked up inside
        // each container rather than on the activity.
        TextView bankTypeText = bankTypeContainer.findViewById(R.id.tv_wd_type);
        ((ImageView) bankTypeContainer.findViewById(R.id.ic_01)).setBackgroundResource(R.drawable.woo);
        bankTypeText.setText(AppUtils.getString(R.string.u2));
        LinearLayout alipayTypeContainer = findViewById(R.id.ll_alipay_type);
        TextView alipayTypeText = alipayTypeContainer.findViewById(R.id.tv_wd_type);
        alipayTypeText.setText(AppUtils.getString(R.string.u9));
        ((ImageView) alipayTypeContainer.findViewById(R.id.ic_01)).setBackgroundResource(R.drawable.woj);
        placeholderView = findViewById(R.id.placeholder);
        ((TextView) findViewById(R.id.tv_tx)).setText(StringChartEncrypt.withdrawText + "方式");
        // This default matches the true branch of the withdraw type observer and stays until that
        // answer arrives.
        hintText.setText("可" + StringChartEncrypt.withdrawText + "球钻数量");
    }

    /**
     * Any exception from starting the activity is printed and swallowed, so callers get no signal
     * that the launch failed.
     */
    public static void start(Activity activity, int flags) {
        try {
            Intent intent = new Intent(activity, LivePreviewActivity.class);
            intent.addFlags(flags);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCount() {
        // Example: after initData sets 3, the first two responses leave count at 2 and then 1, and
        // only the third reaches 0 and builds the page.
        count--;
        if (count == 0) {
            hidePageLoading();
            // The binding results play no part here; the purse result alone chooses between the
            // balance, the empty page with string v5, and the error page with the server message.
            if (purseResult.isSuccess()) {
                if (purseResult.getData() != null) {
                    showBalance(purseResult.getData());
                } else {
                    showPageEmpty(AppUtils.getString(R.string.v5));
                }
            } else {
                showPageError(purseResult.getMessage());
            }
        }
    }

    private void showBalance(PurseData wdData) {
        balanceText.setText(wdData.getBalance());
    }
}
