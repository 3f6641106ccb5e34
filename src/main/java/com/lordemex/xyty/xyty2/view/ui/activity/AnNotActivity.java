/*
 * Shows a short-lived screen for one material whose id the view model reads from the launch
 * intent. A one-shot timer started during view setup posts a FinishMatchEvent and closes the page
 * after 3000 ms. It does this only if the view model's ifNotSendFinish flag is still unset. The
 * back button, the match-again button and the publish-again button each set that flag first, so
 * the timer does nothing once the user has acted. Each button then takes its own path: the back
 * button posts the event and closes, the match-again button posts it but keeps the page open, and
 * the publish-again button closes without posting.
 */
package com.lordemex.xyty.xyty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.MaterialDetailParams;
import com.lordemex.xyty.xyty1.ui.home.listener.OnMultiClickListener;
import com.lordemex.xyty.xyty1.ui.home.utils.StatusBarHeightUtil;
import com.lordemex.xyty.xyty2.model.entity.FinishMatchEvent;
import com.lordemex.xyty.xyty2.model.entity.MaterialMatchSelectParams;
import com.lordemex.xyty.xyty2.model.vm.PublishMtlSuccessVM;
import com.lordemex.xyty.xyty2.util.EventUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AnNotActivity extends SystemBarActivity {

    /**
     * Holds the ifNotSendFinish flag that the timer task reads and every button sets, and it
     * extracts mtlId from the intent.
     */
    private PublishMtlSuccessVM publishVm;

    private String mtlId;
    /**
     * Read only by the publish-again button, to decide whether AccSetBrActivity is opened before
     * closing.
     */
    private boolean fromMatch=false;

    @Override
    public void initVM() {
        publishVm=getViewModel(PublishMtlSuccessVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rng;
    }

    @Override
    protected void initView() {
        // start() stores the id under "MTL_ID", and the view model reads it back from the same
        // intent.
        this.mtlId=publishVm.getMtlId(getIntent());
        Intent intent = getIntent();
        if(intent!=null){
            // A missing "from" extra leaves fromMatch false, so publish-again just closes.
            fromMatch = intent.getBooleanExtra("from", false);
        }
        findChildView(R.id.view_title_bot_line).setVisibility(View.VISIBLE);
        StatusBarHeightUtil.setHeight(findChildView(R.id.status_bar_new_tag), getStatusHeight());
        findChildView(R.id.rl_right_sure).setVisibility(View.GONE);
        ((TextView)findChildView(R.id.title_bar_title)).setText(getResources().getString(R.string.da));
        // Started last in view setup, so the 3000 ms countdown begins once the title bar is
        // configured.
        startAutoFinishTimer();
    }

    /**
     * 3秒后若未点击按钮，则发送结束匹配事件并关闭页面
     */
    private void startAutoFinishTimer(){
        try {
            //定时器，ms;
            Timer timer=new Timer();
            TimerTask task=new TimerTask() {
                @Override
                public void run() {
                    // Any button press before the delay sets the flag, which makes this task a
                    // no-op.
                    if(!publishVm.isIfNotSendFinish()){
                        FinishMatchEvent finishEvent=new FinishMatchEvent();
                        finishEvent.setFinishMatch(true);
                        EventUtil.post(finishEvent);
                        finish();
                    }
                }
            };
            // A single run after 3000 ms, with no repeat period.
            timer.schedule(task,3000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    @Override
    protected void processClick(View v) {

    }


    private void bindBottomButtons(){
        //匹配资源
        findChildView(R.id.btn_scan_mtl_again).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Set before navigating so the pending timer cannot post a second FinishMatchEvent
                // or close this page, which stays open under LikeHistoryActivity.
                publishVm.setIfNotSendFinish(true);
                LikeHistoryActivity.start2(AnNotActivity.this,new MaterialDetailParams(mtlId));
                FinishMatchEvent finishEvent=new FinishMatchEvent();
                finishEvent.setFinishMatch(true);
                EventUtil.post(finishEvent);
            }
        });
        //完善信息，重新发布
        findChildView(R.id.btn_publish_mtl_again).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only screens opened with fromMatch true go on to AccSetBrActivity, with the
                // publish flag set.
                if(fromMatch){
                    MaterialMatchSelectParams selectParams = new MaterialMatchSelectParams();
                    selectParams.setPublish(true);
                    AccSetBrActivity.start(AnNotActivity.this,selectParams);
                }
                // Closes without posting FinishMatchEvent, unlike the back button and the timer.
                publishVm.setIfNotSendFinish(true);
                finish();
            }
        });

    }

    private void bindClicks(){
        bindBackClick();
        bindBottomButtons();
    }

    private void bindBackClick(){
        findChildView(R.id.rl_left_back).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Mirrors what the timer would have done (post the event, then close), but
                // immediately and with the timer suppressed.
                publishVm.setIfNotSendFinish(true);
                FinishMatchEvent finishEvent=new FinishMatchEvent();
                finishEvent.setFinishMatch(true);
                EventUtil.post(finishEvent);
                finish();
            }
        });
    }



    @Override
    protected void bindEvent() {
        bindClicks();
    }

    /**
     * The extra keys "MTL_ID" and "from" must match what initView and the view model read.
     */
    public static void start(Context context,String mtlId,boolean fromMatch){
       Intent intent=new Intent(context,AnNotActivity.class);
       intent.putExtra("MTL_ID",mtlId);
       intent.putExtra("from",fromMatch);
       context.startActivity(intent);
    }

}
