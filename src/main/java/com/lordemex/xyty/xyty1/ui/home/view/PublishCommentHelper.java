/*
 * Sends a comment, reply or topic post through a ViewModel and reports the outcome to an
 * OnPublishResultListener. Non-empty text first passes a content inspection. submitContent then
 * checks the length, and sendComment copies the held fields into one reused request bean. It then
 * picks a file upload, an image upload or a direct publish. Outcomes arrive on the two LiveData
 * streams observed from the constructor, which close the loading dialog, show a toast and forward
 * the data with result code 1001. The setters must run before submitWithInspection, because
 * sendComment reads the fields only at send time.
 */
package com.lordemex.xyty.xyty1.ui.home.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.dialog.LoadingDialog;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.ui.home.bean.InfoPublishImgBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentReqBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentResBean;
import com.lordemex.xyty.xyty1.ui.home.vm.PublishCommentVM;
import com.lordemex.xyty.xyty1.ui.home.vm.TopicPublishCommentVM;
import com.lordemex.xyty.xyty1.utils.CheckInspectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentHelper {
    private final AppCompatActivity activity;
    private LoadingDialog loadingDialog;
    private OnPublishResultListener resultListener;
    private final PublishCommentVM viewModel;
    private String commentId, commentType, createdBy, createdDate;
    private String lastModifiedBy, lastModifiedDate;
    private String likeCount, mainCommentId, nickName, userId;
    private String newsId;
    private String type;
    private String replyId;
    private final List<InfoPublishImgBean> imageList = new ArrayList<>();
    private final List<File> fileList = new ArrayList<>();
    /**
     * The publish type given to the constructor. Value 1 selects PublishCommentVM and any other
     * value selects TopicPublishCommentVM; it is also passed to checkContent.
     */
    private final int mode;
    private int resultCode;
    /**
     * Set to true right before sendComment runs, and cleared again by onSubmitError and
     * onCommentSuccess.
     */
    private boolean publishing = false;
    /**
     * One bean per helper, refilled from the fields on every send, so a field not changed since
     * the last send is sent again with its old value.
     */
    private final PublishCommentReqBean requestBean;

    public PublishCommentHelper(AppCompatActivity activity, int publishType) {
        this.activity = activity;
        this.mode = publishType;
        // 根据publishType决定用哪个子类
        if (publishType != 1) {
            viewModel = createViewModel(TopicPublishCommentVM.class);
        } else {
            viewModel = createViewModel(PublishCommentVM.class);
        }
        requestBean = new PublishCommentReqBean();
        // Observers are registered once here with the activity as lifecycle owner, so results are
        // delivered only while the activity is active.
        observeResults();
    }

    /**
     * Content of 1 to 5000 characters is sent; 5001 characters shows a toast and sends nothing.
     * Empty or null content is sent as an empty string only when imageList or fileList holds an
     * entry; otherwise an empty-content toast is shown.
     */
    private void submitContent(String content) {
        int size = imageList.size();
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 5000) {
                ToastUtils.show(activity.getString(R.string.content_too_long));
            } else {
                publishing = true;
                sendComment(content);
            }
        } else {
            if (size > 0 || fileList.size() > 0) {
                publishing = true;
                sendComment("");
            } else {
                ToastUtils.show(AppUtils.getString(R.string.content_empty));
            }
        }
    }

    /**
     * Fills the request bean and sets it on the ViewModel, then picks one path. With two or more
     * files it uploads the first two together; with any picked images it uploads their files;
     * otherwise it publishes the bean directly. Every path that sends shows the loading dialog
     * first.
     */
    private void sendComment(String content) {
        requestBean.setId(commentId);
        requestBean.setCommentType(commentType);
        requestBean.setContent(content);
        requestBean.setCreatedBy(createdBy);
        requestBean.setCreatedDate(createdDate);
        requestBean.setLastModifiedBy(lastModifiedBy);
        requestBean.setLastModifiedDate(lastModifiedDate);
        requestBean.setLikeCount(likeCount);
        requestBean.setMainCommentId(mainCommentId);
        requestBean.setNickName(nickName);
        requestBean.setUserId(userId);
        requestBean.setNewsId(newsId);
        requestBean.setReplyId(replyId);
        requestBean.setType(type);
        this.viewModel.setRequest(requestBean);
        if (this.fileList.size() > 1) {
            File imgFile = this.fileList.get(1);
            // Reject the second file if it is larger than 50 MB
            if (imgFile != null && imgFile.exists() && imgFile.length() > 50 * 1024 * 1024) {
                ToastUtils.show(this.activity.getString(R.string.file_too_large));
                // Returns before showLoading, so no dialog is opened for the rejected file.
                return;
            } else {
                showLoading();
                // Only the first two entries of fileList are passed on; any further entries are
                // not uploaded.
                this.viewModel.uploadFiles(this.fileList.get(0), this.fileList.get(1), "image");
            }
        } else if (this.imageList.size() > 0) {
            // Images with an empty or null path are skipped. If none has a path, the method
            // returns without showing loading or sending anything.
            List<File> selectedFiles = new ArrayList<>();
            for (InfoPublishImgBean infoPublishImgBean : this.imageList) {
                String path = infoPublishImgBean.getPath();
                if (!TextUtils.isEmpty(path)) {
                    selectedFiles.add(new File(path));
                }
            }
            if (selectedFiles.size() == 0) {
                return;
            }
            showLoading();
            this.viewModel.uploadImages(selectedFiles, "image");
        } else {
            showLoading();
            // With no files and no images, the request goes straight to publishComment.
            this.viewModel.publishComment(this.requestBean, null);
        }

        // Logs each picked image path after the upload or publish has been started.
        if (imageList.size() != 0) {
            for (InfoPublishImgBean bean : imageList) {
                Logan.log("===z", "mListPhotoData path = " + bean.getPath());
            }
        }
    }

    /**
     * 订阅结果
     */
    protected void observeResults() {
        // 观察评论发布成功或失败
        viewModel.commentResult.observe(activity, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                onSubmitError(errCode, errMsg);
            }

            @Override
            public void onSuccess(PublishCommentResBean bean) {
                onCommentSuccess(bean);
            }
        });
        // 观察发布话题成功
        viewModel.postResult.observe(activity, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onError(int code, String message) {
                onSubmitError(code, message);
            }

            @Override
            public void onSuccess(CommunityPost data) {
                onTopicSuccess(data);
            }
        });
    }


    /**
     * 创建ViewModel
     */
    protected <T extends ViewModel> T createViewModel(Class<T> clazz) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()));
        return viewModelProvider.get(clazz);
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets this run even after the activity has saved its state,
            // which can happen when a result arrives while the screen is in the background.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        showDefaultLoading();
    }

    /**
     * 提交信息失败
     */
    public void onSubmitError(int errCode, String errMsg) {
        dismissLoading();
        publishing = false;
        switch (errCode) {
            case 0:
                ToastUtils.show(errMsg);
                break;
            case 1:
                ToastUtils.show(activity.getString(R.string.publish_failed));
                break;
        }
    }

    /**
     * 发布话题成功
     */
    public void onTopicSuccess(CommunityPost data) {
        dismissLoading();
        ToastUtils.show(activity.getString(R.string.publish_success));
        if (resultListener != null) {
            resultListener.onPublishResult(resultCode, 1001, data);
        }
    }


    /**
     * 发布评论成功
     */
    public void onCommentSuccess(PublishCommentResBean commentResBean) {
        // Posts newsId on the KEY_NEWS_COLLECTION event bus before any UI work, so subscribers are
        // told even when no listener is set.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        // Dismiss loading indicator
        dismissLoading();
        publishing = false;
        // Show a success toast message
        ToastUtils.show(activity.getString(R.string.publish_success));
        // Notify the listener of the successful comment submission
        if (resultListener != null) {
            resultListener.onPublishResult(resultCode, 1001, commentResBean);
        }

    }

    // 提交
    public void submitWithInspection(String content) {
        // Only non-empty text goes through checkContent, and the submit then happens in the
        // callback only when it reports 200. Empty text skips the check and goes to submitContent,
        // which allows it only when files or images are attached.
        if (!TextUtils.isEmpty(content)) {
            viewModel.checkContent(mode, content, activity, new CheckInspectionManager.InsCallBack() {
                @Override
                public void onResult(int rtCode) {
                    // Exceptions thrown while submitting inside the callback are logged and not
                    // rethrown.
                    try {
                        if (rtCode == 200) {
                            submitContent(content);
                        } else {
                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    } catch (Exception e) {
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }

                @Override
                public void onSensitiveText(SpannableString spannableString) {
                }
            });
        } else {
            submitContent(content);
        }
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * Sent back to the listener as the requestCode argument of onPublishResult.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void showDefaultLoading() {
        showLoadingDialog("", 0);
    }

    /**
     * A single dialog is created lazily and reused. It is made non-dismissible so the user cannot
     * close it while a send is running; within this class only dismissLoading closes it.
     */
    protected void showLoadingDialog(String content, @DrawableRes int drawableRes) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDismissible(false);
        }
        loadingDialog.setMessage(content)
                .setIconRes(drawableRes)
                .showDialog(activity.getSupportFragmentManager());
    }

    /**
     * 回调接口
     */
    public void setOnPublishResultListener(OnPublishResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * data is a PublishCommentResBean for comments or a CommunityPost for topic posts.
     */
    public interface OnPublishResultListener {
        void onPublishResult(int requestCode, int resultCode, Object data);
    }
}
