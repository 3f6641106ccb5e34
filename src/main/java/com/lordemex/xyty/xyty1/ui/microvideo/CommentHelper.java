/*
 * Builds a fresh comment dialog for one video on each show call, using the id, count and CommentVM
 * that setVideo must store first. List mode adds a scroll view that pages comments in through
 * getComments. Both modes send through sendComment: success raises the local count, closes the
 * dialog and posts the new count, while failure shows a toast. Each callback casts the activity to
 * FragmentActivity, so the activity must be one.
 */
package com.lordemex.xyty.xyty1.ui.microvideo;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentResBean;
import com.lordemex.xyty.xyty1.ui.home.vm.CommentVM;

import java.util.List;

/**
 * The comment panel of a short video: the count, the video's comments (list only, a page at a time), and an
 * input whose sent comment raises the count (posted as "KEY_MICVIDEO_COMMENT_COUNT").
 */
public class CommentHelper {

    private final Activity activity;
    private String videoId;
    private int commentCount;
    private CommentVM commentVm;
    private int commentPage;
    private boolean hasMoreComments;
    private boolean loadingComments;

    public CommentHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * This must run before either show method. commentCount seeds the title and is the base that a
     * successful send raises.
     */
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

    /**
     * Every call creates a new dialog and new views, so the title shows the count as it is at that
     * moment.
     */
    private void showPanel(boolean withInput) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setId(R.id.tvCommentTitle);
        title.setText(activity.getString(R.string.video_comment_count, commentCount));
        panel.addView(title);
        if (!withInput) {
            panel.addView(commentList());
        }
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
            // Text is trimmed first, so blank or whitespace-only input sends nothing and leaves
            // the dialog open.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            commentVm.sendComment(videoId, content, new LifecycleCallback<String>((FragmentActivity) activity) {
                @Override
                public void onSuccess(String s) {
                    // For example, a count of 7 becomes 8, and 8 is both posted and shown in the
                    // next panel's title.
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

    /**
     * The comments above the input: the first page now, the next one each time the list is scrolled to its end, or
     * as soon as an added page leaves the list too short to scroll.
     */
    private ScrollView commentList() {
        final ScrollView scroll = new ScrollView(activity);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels / 2));
        final LinearLayout list = new LinearLayout(activity);
        list.setId(R.id.llCommentList);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // Paging state is reset for every new list, so a reopened panel starts again from page 1.
        commentPage = 0;
        hasMoreComments = true;
        loadingComments = false;
        scroll.getViewTreeObserver().addOnScrollChangedListener(() -> loadAtEnd(scroll, list));
        loadComments(scroll, list);
        return scroll;
    }

    private void loadAtEnd(ScrollView scroll, LinearLayout list) {
        // canScrollVertically(1) is false both at the bottom and when the rows are shorter than
        // the half-screen height, so either case asks for a page.
        if (!scroll.canScrollVertically(1)) {
            loadComments(scroll, list);
        }
    }

    private void loadComments(final ScrollView scroll, final LinearLayout list) {
        // This stops overlapping requests while one is in flight, as well as requests past the
        // last page.
        if (loadingComments || !hasMoreComments) {
            return;
        }
        loadingComments = true;
        // Pages are asked for as commentPage + 1, so the first request is page 1.
        commentVm.getComments(videoId, commentPage + 1, new LifecycleCallback<List<PublishCommentResBean>>((FragmentActivity) activity) {
            @Override
            public void onSuccess(List<PublishCommentResBean> comments) {
                loadingComments = false;
                commentPage++;
                // A page shorter than CommentVM.PAGE_SIZE, including an empty one, ends paging. A
                // full page allows one more request, which may come back empty.
                hasMoreComments = comments.size() >= CommentVM.PAGE_SIZE;
                for (PublishCommentResBean comment : comments) {
                    TextView text = new TextView(activity);
                    text.setText(comment.getContent());
                    list.addView(text);
                }
                // The check is posted so that it runs after the new rows are laid out. If the list
                // still cannot scroll, the next page loads at once.
                scroll.post(() -> loadAtEnd(scroll, list));
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure leaves commentPage and hasMoreComments unchanged, so the next scroll
                // to the end retries the same page.
                loadingComments = false;
                ToastUtils.show(msg);
            }
        });
    }
}
