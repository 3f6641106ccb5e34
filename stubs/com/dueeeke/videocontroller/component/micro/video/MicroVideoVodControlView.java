// Stand-in for DKPlayer's short-video progress component (com.dueeeke, not served by any registry): a thin
// progress bar along the bottom, shown or not.
package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class MicroVideoVodControlView extends FrameLayout implements IControlComponent {

    private final ProgressBar bottomProgress;

    public MicroVideoVodControlView(Context context) {
        super(context);
        bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgress);
    }

    public void showBottomProgress(boolean show) {
        bottomProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (duration > 0) {
            bottomProgress.setProgress((int) (position * 100L / duration));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }
}
