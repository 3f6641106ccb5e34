/*
 * Drives the rich-text article publish screen on top of PublishBaseActivity, wiring editor input,
 * image insertion, category choice, upload and publish to PublishArticleVM. bindEvent registers
 * the observers. Image insertion results arrive on a forever observer that onDestroy removes. A
 * list of files to upload opens a category picker, and choosing a category starts an image upload;
 * a successful upload rewrites the image URLs in the editor content and calls publishArticle. One
 * shared TextWatcher on every EditText inside the content layout keeps the editor's character
 * count in step, and publishing is enabled only with a cover and at most 5000 characters. Drafts
 * are saved on pause and, after confirmation, on exit.
 */
package com.lordemex.xyty.xyty1.ui.home.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.widget.chat.EmojiLayout;
import com.lordemex.xyty.common.dialog.CommonDialog;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.dialog.StringSelectDialog;
import com.lordemex.xyty.xyty1.ui.home.bean.IndexLableLetterBean;
import com.lordemex.xyty.xyty1.ui.home.bean.InfoPublishCategoryBean;
import com.lordemex.xyty.xyty1.ui.home.bean.InsertImageBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishVideoDataBean;
import com.lordemex.xyty.xyty1.ui.home.utils.EditDataUtil;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty1.ui.home.utils.ProgressDialogUtil;
import com.lordemex.xyty.xyty1.ui.home.vm.PublishArticleVM;
import com.lordemex.xyty.xyty1.ui.home.widget.bfrich.RichTextEditor;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类描述：发布帖子
 */
@Route
public class SearchResultActivity extends PublishBaseActivity {


    private RichTextEditor editor;

    private PublishArticleVM viewModel;

    private ProgressDialog progressDialog;

    private StringSelectDialog categoryDialog;

    /**
     * Set by image-insert state 4 and disposed in onDestroy if it is still active.
     */
    private Disposable disposable;

    /**
     * Kept so the forever observer can be removed in onDestroy, since observeForever is not bound
     * to the lifecycle.
     */
    private Observer<InsertImageBean> insertImageObserver;


    private void disposeIfNeeded(Disposable disposable) {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    /**
     * Removing before adding keeps one watcher per field when bindChildEditTexts scans again after
     * an image insert. A second copy would count every character twice in the editor length.
     */
    private void bindTextWatcher(EditText editText) {
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void observePublishResult() {
        viewModel.getPublishResult().observe(this, result -> onPublishResult(result));
    }

    private void observeImageInsert() {
        insertImageObserver = bean -> handleInsertImage(bean);
        // observeForever keeps delivering while the activity is stopped or closing, which is why
        // handleInsertImage checks isFinishing and isDestroyed first.
        viewModel.getInsertImageResult().observeForever(insertImageObserver);
    }

    private void observeLoading() {
        viewModel.getLoadingState().observe(this, b -> onLoadingChanged(b));
    }

    /**
     * 选择分类和上传文件
     */
    private void observeUploads() {
        // A true reset flag turns the submit state off, and a non-empty list of files to upload
        // opens the category picker through onCategoriesLoaded.
        viewModel.resetState.observe(this, b -> onFlagChanged(b));

        viewModel.getUploadFiles().observe(this, list -> onCategoriesLoaded(list));

        viewModel.getUploadResult().observe(this, new LiveDataObserver<PublishArticleUpFilePostBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.show(getString(R.string.upload_failed));
                hideDialogLoading();
            }

            @Override
            public void onSuccess(PublishArticleUpFilePostBean bean) {
                handleUploadResult(bean);
            }

            // Only a successful upload continues. Image URLs in the editor content are swapped
            // using imgUrlMap, and the article is published with the title, labels, cover and both
            // URL maps. A false success flag leads to nothing further here.
            private void handleUploadResult(PublishArticleUpFilePostBean bean) {
                boolean isSuccess = bean.isUpSuccess();
                if (isSuccess) {
                    Map<String, String> imgUrlMap = bean.getImgUrlMap();
                    Map<String, String> preImgUrlMap = bean.getPreImgUrlMap();
                    String content = EditDataUtil.replaceImageUrls(editor, imgUrlMap);
                    viewModel.publishArticle(getTitleText(), content, getSelectedLabels(), getCoverInfo(), preImgUrlMap, imgUrlMap);
                }
            }
        });
    }


    /**
     * 退出确认弹窗
     */
    private void confirmExit() {
        // Leaves without a prompt when the title, content and labels are all empty; otherwise asks
        // whether to keep a draft.
        String title = getTitleText();
        String content = EditDataUtil.getDraftContent(editor);
        boolean hasContent = EditDataUtil.hasContent(content);
        ArrayList<IndexLableLetterBean> labels = getSelectedLabels();
        if (TextUtils.isEmpty(title) && !hasContent && (labels == null || labels.size() == 0)) {
            finish();
            return;
        }

        final CommonDialog commonDialog = new CommonDialog(this, "", getString(R.string.save_draft_tip));
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // Saves the content captured when the dialog was built, but reads the title,
                    // labels and cover again at tap time.
                    viewModel.saveDraft(getTitleText(), content, "", "", getSelectedLabels(), getDraftCover());
                    finish();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // Declining clears any stored draft before leaving.
                    viewModel.clearDraft();
                    finish();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText(getString(R.string.save_draft));
    }

    /**
     * Walks all views under contentLayout and, for each EditText, sets the cursor drawable and
     * attaches the shared length watcher.
     */
    private void bindChildEditTexts() {
        List<View> allChildView = NavigateToDetailUtil.getAllChildViews(contentLayout);
        if (allChildView != null) {
            for (View view : allChildView) {
                if (view instanceof EditText) {
                    Log.e("===z", "allChildView = " + view);
                    EditText editText = (EditText) view;
                    NavigateToDetailUtil.setCursorDrawable(editText, R.drawable.edit_cursor);
                    bindTextWatcher(editText);
                }
            }
        }
    }


    /**
     * 显示分类选择弹窗
     */
    private void showCategoryDialog() {
        // Does nothing if the dialog was never built; the soft keyboard is hidden so it does not
        // cover the picker.
        if (categoryDialog != null) {
            hideSoftInput();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * The name and id lists are read from the same category list, and the picker position indexes
     * ids, so both lists must keep the same order and length. Choosing an entry stores its id as a
     * String and uploads the given files as images.
     */
    private void showCategorySelect(List<InfoPublishCategoryBean> idList, List<File> coverImages) {
        List<String> nameList = getCategoryNames(idList);
        List ids = getCategoryIds(idList);
        (categoryDialog = new StringSelectDialog())
                .setItems(nameList)
                .setTitle(getResources().getString(R.string.select_category))
                .setOnSelectListener(new StringSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        viewModel.setCategoryId((String) ids.get(position));
                        viewModel.uploadImages(coverImages, "image");
                    }
                });
        showCategoryDialog();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTextListeners() {
        // Sets the initial publish state from the editor text. It is enabled only when the text is
        // non-empty, a cover is chosen and the text has at most 5000 characters, so 5001
        // characters disables it.
        boolean hasCover = isCoverSelected();
        String content = EditDataUtil.getText(editor);
        if (!TextUtils.isEmpty(content)) {
            updateContentLength(content.length());
            boolean isLengthValid = content.length() <= 5000;

            if (hasCover && isLengthValid) {
                setPublishEnabled(true);
            } else {
                setPublishEnabled(false);
            }
        } else {
            setPublishEnabled(false);
        }
        if (titleView != null) {
            titleView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String titleStr = editable.toString();
                    // The title tip hides once the title reaches 5 characters; nothing here shows
                    // it again if the title gets shorter.
                    if (titleStr.length() >= 5) {
                        if (titleTipView.getVisibility() == View.VISIBLE) {
                            titleTipView.setVisibility(View.GONE);
                        }
                    }
                    // The limit uses the tracked editor length, not the title length, so a
                    // 3-character title with 5001 content characters still leaves publishing
                    // disabled.
                    int contentLength = editor.getLength();
                    updateContentLength(contentLength);
                    boolean isCoverSelected = isCoverSelected();
                    boolean isContentSuitable = contentLength <= 5000;
                    if (!TextUtils.isEmpty(editable.toString()) && isCoverSelected && isContentSuitable) {
                        setPublishEnabled(true);
                    } else {
                        setPublishEnabled(false);
                    }
                }

            });
        }


        if (editor.getEditText() != null) {
            editor.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClick();
                }
            });
        }
    }

    /**
     * 处理图片选择
     */
    private void onImageSelected(Intent data) {
        // The progress dialog stays up until handleInsertImage receives state 3, state 4 or a
        // failure.
        progressDialog = ProgressDialogUtil.showProgress(this, getString(R.string.image_loading));
        viewModel.handleSelectedImages(data);
    }

    /**
     * 处理发布结果
     */
    private void onPublishResult(LiveDataResult result) {
        // On success the draft is cleared and REFRESH_MISSION_AUTHOR_LIST is posted before the
        // activity finishes. On failure the server message is shown and the screen stays open.
        hideDialogLoading();
        if (result.isSuccess()) {
            ToastUtils.show(getString(R.string.publish_success));
            viewModel.clearDraft();
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.show(result.getMessage());
        }
    }


    /**
     * 处理图片插入结果
     */
    private void handleInsertImage(InsertImageBean bean) {
        // Results that arrive while the activity is closing are dropped here.
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        switch (bean.getState()) {
            case 1:
                // State 1 measures the editor so that state 2 can size the inserted image to its
                // measured width.
                editor.measure(0, 0);
                break;
            case 2:
                String finalPath = (String) bean.getData();
                editor.insertImage(finalPath, editor.getMeasuredWidth(), false);
                break;
            case 3:
                ProgressDialogUtil.dismiss(progressDialog);
                // State 3 closes the progress dialog, focuses the editor's second text field and
                // rescans the content, so any EditText added since the last scan gets the cursor
                // and length watcher.
                setFocusEditText(editor.getEditText2());
                bindChildEditTexts();
                break;
            case 4:
                // State 4 carries a Disposable, which onDestroy disposes.
                disposable = (Disposable) bean.getData();
                ProgressDialogUtil.dismiss(progressDialog);
                break;
            default:
                // Any other state is treated as a failure.
                ProgressDialogUtil.dismiss(progressDialog);
                ToastUtils.show(getString(R.string.insert_image_failed));
                Throwable e = (Throwable) bean.getData();
                break;
        }
    }

    /**
     * 加载状态回调处理
     */
    private void onLoadingChanged(Boolean loading) {
        // Only shows the dialog; it is hidden again in onPublishResult and in the upload error
        // handler.
        if (loading) {
            showDialogLoading();
        }
    }

    private void onFlagChanged(Boolean flag) {
        if (flag) {
            setSubmitState(false);
        }
    }

    /**
     * 待上传文件就绪后弹出分类选择
     */
    private void onCategoriesLoaded(List<File> list) {
        // Does nothing when either the file list or the category list is empty, so no picker
        // opens.
        if (list == null || list.size() == 0) {
            return;
        }
        List<InfoPublishCategoryBean> idList = getCategoryList();
        if (idList == null || idList.size() == 0) {
            return;
        }
        showCategorySelect(idList, list);
    }

    // Keeps the editor's total text length in sync as its child EditTexts change
    private TextWatcher textWatcher = new TextWatcher() {
        // With a tracked length of 10, selecting 3 characters and pasting 2 moves it to 7 here and
        // then to 9 in onTextChanged.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The replaced characters are subtracted here: removing 3 characters subtracts 3.
            // A replacement is counted as this removal plus the insertion in onTextChanged.
            if (count > 0) {
                editor.setLength(editor.getLength() - count);
                updateContentLength(editor.getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The inserted characters are added here: typing "ab" into an empty field adds 2.
            if (count > 0) {
                editor.setLength(editor.getLength() + count);
                updateContentLength(editor.getLength());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the title watcher, this check ignores whether the title is empty and enables
            // publishing on cover and length alone. Any exception here is printed and swallowed.
            try {
                boolean isCoverSelected = isCoverSelected();
                String content = s.toString();
                int editorLength = editor.getLength();
                boolean isContentValid = editorLength <= 5000;
                if (isCoverSelected && isContentValid) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 插入表情
     */
    private void insertEmoji(EditText editText, String emoji) {
        // When the title field lacks focus, the emoji goes into the editor's first text field at
        // its cursor; otherwise it goes into the title at its cursor. The delete listener in
        // setupEmojiLayout uses the same rule.
        if (!editText.hasFocus()) {
            int index = editor.getEditText().getSelectionStart();
            Editable editable = editor.getEditText().getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        } else {
            int index = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        }
    }

    /**
     * 发布图文
     */
    @Override
    public void submitArticle() {
        // Only hands the content to the ViewModel; the rest of the publish flow runs in the
        // observers set up in observeUploads and observePublishResult.
        viewModel.prepareArticle(this, EditDataUtil.getContent(editor));
    }

    /**
     * 发布视频
     */
    @Override
    protected void submitVideo() {
        viewModel.publishVideo(getVideoInfo(), getTitleEditText(), editor, this, getTitleText(), EditDataUtil.getContent(editor), getSelectedLabels(), getCoverInfo());
    }

    /**
     * 表情管理
     */
    @Override
    protected void setupEmojiLayout(EmojiLayout emojiLayout) {
        EditText editText = getTitleEditText();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editText.hasFocus()) {
                    deleteEmoji(editor.getEditText());
                } else {
                    deleteEmoji(editText);
                }
            }
        });
        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(editText, emoji));
    }

    @Override
    public void setEmptyImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.empty_image);
    }

    @Override
    protected void bindEvent() {
        // Runs the base setup first, then sets the initial publish state and registers the
        // observers.
        super.bindEvent();
        setupTextListeners();
        observeImageInsert();
        observeLoading();
        observeUploads();
        observePublishResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_article;
    }

    @Override
    public EditText getEditText() {
        return editor != null ? editor.getEditText() : null;
    }

    @Override
    public PublishVideoDataBean getVideoData() {
        return viewModel.getVideoData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 with RESULT_OK and non-null data starts image insertion.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 23) {
                    onImageSelected(data);
                }
            }
        }
    }

    @Override
    public void initViews() {
        // The editor is bound to the ViewModel before the first scan of its child EditTexts, and
        // publishing starts disabled.
        editor = (RichTextEditor) findView(R.id.et_new_content);
        this.viewModel.bindEditor(this.editor);
        setPublishEnabled(false);
        bindChildEditTexts();
    }

    @Override
    protected void initVM() {
        super.initVM();
        viewModel = getViewModel(PublishArticleVM.class);
    }

    @Override
    public void onBackPressed() {
        // Back press goes through the same draft prompt as other exit requests instead of closing
        // directly.
        confirmExit();
    }

    @Override
    public void onExitRequested() {
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposeIfNeeded(disposable);
        // The forever observer has to be removed here, because it is not tied to the lifecycle.
        if (insertImageObserver != null) {
            viewModel.getInsertImageResult().removeObserver(insertImageObserver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        /* 自动保存 */
        if (!viewModel.isPublished()) {
            String title = getTitleText();
            String content = EditDataUtil.getDraftContent(editor);
            boolean hasContent = EditDataUtil.hasContent(content);
            ArrayList<IndexLableLetterBean> labels = getSelectedLabels();
            if (TextUtils.isEmpty(title) && !hasContent && (labels == null || labels.size() == 0)) {
                return;
            }
            viewModel.saveDraft(getTitleText(), content, "", "", getSelectedLabels(), getDraftCover());
        }

    }
}
