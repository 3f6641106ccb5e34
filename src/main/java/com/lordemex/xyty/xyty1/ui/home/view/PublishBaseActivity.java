/*
 * Finds the shared editor views, wires the back, publish, cover, insert and emoji buttons, and
 * requests the publish categories in initData. isVideo reads the launch intent on each call and
 * chooses both the submit path and the insert picker. Picked files are copied into the cache
 * directory. The cover's path stays in this class, while a picked video's path is written into the
 * subclass's PublishVideoDataBean. The title, cover, labels and categories are read back through
 * the getters when a post is built.
 */
package com.lordemex.xyty.xyty1.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordemex.xyty.baselib.widget.InfoPublishPopView;
import com.lordemex.xyty.baselib.widget.chat.EmojiLayout;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.rxjava.RxJavaUtils;
import com.lordemex.xyty.rxjava.task.RxAsyncTask;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.bean.IndexLableLetterBean;
import com.lordemex.xyty.xyty1.ui.home.bean.InfoPublishCategoryBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishVideoDataBean;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Base of the publishing editor: title, body frame, cover, images and emoji, the publish button
 * (an article, or a video when opened with publishType 1) and the publish categories. The screen
 * fills in the body and what publishing does.
 */
public abstract class PublishBaseActivity extends SystemBarActivity {
    /**
     * Joined to BaseHttpApi.getBaseUrl() in initData.
     */
    static final String categoriesUrl = "/info/publish/categories";
    /** Request of the body's image picker; 24 picks the cover, 25 the video. */
    static final int PICK_IMAGES = 23;
    static final int PICK_COVER = 24;
    static final int PICK_VIDEO = 25;

    protected EditText titleView;
    protected View titleTipView;
    protected View contentLayout;
    private TextView publishButton;
    private TextView lengthView;
    private ImageView coverView;
    private EmojiLayout emojiLayout;
    /**
     * Local path of the copied cover, null until a copy succeeds; a later failed copy sets it back
     * to null.
     */
    private String coverPath;
    /**
     * The same instance is handed out by getSelectedLabels, so callers change the labels in place.
     */
    private final ArrayList<IndexLableLetterBean> selectedLabels = new ArrayList<>();
    /**
     * Filled by initData; it stays empty if the request fails, since the error handler does
     * nothing.
     */
    private final List<InfoPublishCategoryBean> categoryList = new ArrayList<>();

    public abstract void submitArticle();

    protected abstract void submitVideo();

    protected abstract void setupEmojiLayout(EmojiLayout emojiLayout);

    public abstract void setEmptyImage(ImageView imageView);

    public abstract EditText getEditText();

    public abstract PublishVideoDataBean getVideoData();

    public abstract void initViews();

    public abstract void onExitRequested();

    /** 1: a video post; otherwise an article. */
    protected boolean isVideo() {
        return getIntent().getIntExtra(InfoPublishPopView.EXTRA_PUBLISH_TYPE, 0) == 1;
    }

    @Override
    protected void initView() {
        titleView = findView(R.id.et_title);
        titleTipView = findView(R.id.tv_title_tip);
        contentLayout = findView(R.id.ll_content);
        publishButton = findView(R.id.tv_publish);
        lengthView = findView(R.id.tv_content_length);
        coverView = findView(R.id.iv_cover);
        emojiLayout = findView(R.id.emoji_layout);
        // setEmptyImage runs before initViews, and updateContentLength(0) shows "0/5000" once
        // lengthView has been found.
        setEmptyImage(coverView);
        initViews();
        updateContentLength(0);
    }

    @Override
    protected void bindEvent() {
        findView(R.id.iv_publish_back).setOnClickListener(v -> onExitRequested());
        // The branch is chosen at each tap, so the same button submits a video or an article
        // according to the launch intent.
        publishButton.setOnClickListener(v -> {
            if (isVideo()) {
                submitVideo();
            } else {
                submitArticle();
            }
        });
        coverView.setOnClickListener(v -> pick("image/*", PICK_COVER));
        // For a video post the insert button opens a video picker (request 25); otherwise it opens
        // an image picker (23).
        findView(R.id.tv_insert_image).setOnClickListener(v -> pick(isVideo() ? "video/*" : "image/*",
                isVideo() ? PICK_VIDEO : PICK_IMAGES));
        findView(R.id.tv_emoji).setOnClickListener(v -> {
            // The keyboard is hidden before the panel toggles between VISIBLE and GONE.
            hideSoftInput();
            emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        setupEmojiLayout(emojiLayout);
    }

    /** The categories an article may be published under. */
    @Override
    protected void initData() {
        BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + categoriesUrl))
                .r(InfoPublishCategoryBean.class)
                .as(RxLife.d(this))
                .b(list -> {
                    // Clear-then-add replaces the whole list with the newest response; a failure
                    // leaves the previous list as it was.
                    categoryList.clear();
                    categoryList.addAll(list);
                }, e -> {
                });
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type);
        if (requestCode == PICK_IMAGES) {
            // Only the body's image picker allows several files; the cover and video pickers ask
            // for one.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a single data Uri are dropped; PICK_IMAGES is not
        // handled in this method.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PICK_COVER) {
            // This copy runs on the main thread; on failure coverPath becomes null and the old
            // preview and button state remain.
            coverPath = copy(data.getData(), "cover");
            if (coverPath != null) {
                ImgLoadUtil.load(this, coverPath, coverView);
                setPublishEnabled(true);
            }
        } else if (requestCode == PICK_VIDEO) {
            // a video may be large: it is copied off the main thread
            RxJavaUtils.runAsync(new RxAsyncTask<Uri, String>(data.getData()) {
                @Override
                public String doInThread(Uri uri) {
                    // Runs off the main thread; copy reports any error as a toast and returns
                    // null.
                    return copy(uri, "video");
                }

                @Override
                public void doInUIThread(String path) {
                    // A failed copy stores null as the video path.
                    getVideoData().setVideoPath(path);
                }
            });
        }
    }

    /** A copy of the picked file among the app's files (so that it can be uploaded). */
    private String copy(Uri uri, String name) {
        // The millisecond suffix gives each pick its own file with no extension, e.g. "cover_"
        // plus the current millis; earlier copies stay in the cache.
        File file = new File(getCacheDir(), name + "_" + System.currentTimeMillis());
        // try-with-resources closes both streams even when the copy fails; a null stream from
        // openInputStream also ends in the catch.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // The toast is posted to the UI thread because for videos this method runs on a worker
            // thread.
            runOnUiThread(() -> showToastMsgShort(e.getMessage()));
            return null;
        }
    }

    public String getTitleText() {
        // Trimmed, so a title of only spaces counts as empty in the view model's check.
        return titleView.getText().toString().trim();
    }

    public EditText getTitleEditText() {
        return titleView;
    }

    public ArrayList<IndexLableLetterBean> getSelectedLabels() {
        return selectedLabels;
    }

    /** The cover's local path, or null while none is picked. */
    public String getCoverInfo() {
        return coverPath;
    }

    public String getDraftCover() {
        return coverPath;
    }

    public boolean isCoverSelected() {
        // A cover counts as selected only after a successful copy.
        return coverPath != null;
    }

    public PublishVideoDataBean getVideoInfo() {
        return getVideoData();
    }

    public List<InfoPublishCategoryBean> getCategoryList() {
        return categoryList;
    }

    /**
     * Names and ids come out in the list's order, so index i in both lists refers to the same
     * category.
     */
    public List<String> getCategoryNames(List<InfoPublishCategoryBean> list) {
        List<String> names = new ArrayList<>();
        for (InfoPublishCategoryBean category : list) {
            names.add(category.getName());
        }
        return names;
    }

    public List<String> getCategoryIds(List<InfoPublishCategoryBean> list) {
        List<String> ids = new ArrayList<>();
        for (InfoPublishCategoryBean category : list) {
            ids.add(category.getId());
        }
        return ids;
    }

    public void setPublishEnabled(boolean enabled) {
        publishButton.setEnabled(enabled);
        // A disabled button is drawn at half opacity.
        publishButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /** false while a submit may not be sent again. */
    public void setSubmitState(boolean enabled) {
        setPublishEnabled(enabled);
    }

    public void updateContentLength(int length) {
        // Shows the count against 5000, e.g. 120 gives "120/5000"; nothing here enforces that
        // limit.
        lengthView.setText(length + "/5000");
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Deletes the character (or emoji) before the cursor. */
    public void deleteEmoji(EditText editText) {
        int end = editText.getSelectionStart();
        Editable text = editText.getText();
        if (end > 0) {
            // offsetByCodePoints steps back one code point, so a surrogate-pair emoji in chars 3
            // and 4 with the cursor at 5 is deleted whole (3 to 5); a selected range is not
            // deleted, only what is before its start.
            text.delete(Character.offsetByCodePoints(text, end, -1), end);
        }
    }

    /** A tap on the body closes the emoji panel. */
    public void onContentClick() {
        emojiLayout.setVisibility(View.GONE);
    }

    public void setFocusEditText(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            // The cursor goes to the end of the existing text.
            editText.setSelection(editText.getText().length());
        }
    }
}
