package com.lordemex.xyty.xyty1.ui.microvideo;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.vm.CommentVM;

/**
 * The comment panel of a short video: the count, and an input whose sent comment raises the count
 * (posted as "KEY_MICVIDEO_COMMENT_COUNT").
 */
public class CommentHelper {

    private final Activity activity;
    private String videoId;
    private int commentCount;
    private CommentVM commentVm;

    public CommentHelper(Activity activity) {
        this.activity = activity;
    }

    public void setVideo(String videoId, int commentCount, CommentVM commentVm) {
        this.videoId = videoId;
        this.commentCount = commentCount;
        this.commentVm = commentVm;
    }

    public void showCommentList() {
        showPanel(false);
    }

    public void showCommentInput() {
        showPanel(true);
    }

    private void showPanel(boolean withInput) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setId(R.id.tvCommentTitle);
        title.setText(activity.getString(R.string.video_comment_count, commentCount));
        panel.addView(title);
        final EditText input = new EditText(activity);
        input.setId(R.id.etComment);
        input.setHint(R.string.video_comment_hint);
        panel.addView(input);
        Button send = new Button(activity);
        send.setId(R.id.btnSendComment);
        send.setText(R.string.video_comment_send);
        panel.addView(send);
        send.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            commentVm.sendComment(videoId, content, new LifecycleCallback<String>((FragmentActivity) activity) {
                @Override
                public void onSuccess(String s) {
                    commentCount++;
                    dialog.dismiss();
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
        });
        dialog.setContentView(panel);
        dialog.show();
        if (withInput) {
            input.requestFocus();
        }
    }
}
