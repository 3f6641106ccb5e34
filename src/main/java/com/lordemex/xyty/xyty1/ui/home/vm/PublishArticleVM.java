/*
 * Steps of publishing, linked by the screen rather than by this class. prepareArticle checks the
 * title and body and posts the files to upload, cover first. uploadImages sends them one by one
 * and posts two URL maps through uploadResult, and publishArticle builds the JSON that send posts.
 * publishVideo chains the video upload, the cover upload and the publish itself. coverPath is
 * shared from prepareArticle to uploadImages, and editor comes from bindEditor, so bindEditor and
 * then prepareArticle must run before uploadImages. Drafts live as one Gson string under
 * DRAFT_KEY.
 */
package com.lordemex.xyty.xyty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.xyty1.http.InforMationHttpApi;
import com.lordemex.xyty.xyty1.ui.home.bean.FileDataBean;
import com.lordemex.xyty.xyty1.ui.home.bean.IndexLableLetterBean;
import com.lordemex.xyty.xyty1.ui.home.bean.InsertImageBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishVideoDataBean;
import com.lordemex.xyty.xyty1.ui.home.utils.EditDataUtil;
import com.lordemex.xyty.xyty1.ui.home.view.PublishBaseActivity;
import com.lordemex.xyty.xyty1.ui.home.widget.bfrich.RichTextEditor;
import com.player.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * The publishing editor's work: checking and uploading an article's images (its cover and those in
 * its body), publishing the article or a video, putting picked images into the body, and keeping
 * the draft (title, body, labels, cover) until it is published or discarded.
 */
public class PublishArticleVM extends BaseViewModel {
    static final String articleUrl = "/info/article/publish";
    static final String videoUrl = "/info/video/publish";
    /**
     * A single key holds the draft, so each saveDraft replaces the previous one.
     */
    static final String DRAFT_KEY = "info_publish_article_draft";

    public MutableLiveData<Boolean> resetState = new MutableLiveData<>();
    private final LiveDataWrap<String> publishResult = new LiveDataWrap<>();
    private final MutableLiveData<InsertImageBean> insertImageResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Posted by prepareArticle; uploadImages takes a list like this but is not called from within
     * this class.
     */
    private final MutableLiveData<List<File>> uploadFiles = new MutableLiveData<>();
    private final LiveDataWrap<PublishArticleUpFilePostBean> uploadResult = new LiveDataWrap<>();
    /**
     * One instance for the life of the view model; getVideoData hands it out, so callers change it
     * in place.
     */
    private final PublishVideoDataBean videoData = new PublishVideoDataBean();

    private String categoryId;
    /**
     * Set by prepareArticle and read by uploadImages to tell the cover's URL from the body's, so
     * prepareArticle must run first.
     */
    private String coverPath;
    /** Published, or its draft discarded: nothing of this editor is kept any more. */
    private boolean finished;

    /** What a draft holds. */
    static class Draft {
        /**
         * Gson writes and reads these fields by name, so renaming one loses that field in drafts
         * already stored.
         */
        String title;
        String content;
        String videoPath;
        String videoCover;
        List<IndexLableLetterBean> labels;
        String cover;
    }

    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<String> getPublishResult() {
        return publishResult;
    }

    public MutableLiveData<InsertImageBean> getInsertImageResult() {
        return insertImageResult;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<List<File>> getUploadFiles() {
        return uploadFiles;
    }

    public LiveDataWrap<PublishArticleUpFilePostBean> getUploadResult() {
        return uploadResult;
    }

    public PublishVideoDataBean getVideoData() {
        return videoData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Checks the article has a title and a body, then hands out the images to upload: the cover
     * first, then those of the body.
     */
    public void prepareArticle(Activity activity, String content) {
        // The cast requires a PublishBaseActivity; any other activity throws ClassCastException.
        PublishBaseActivity page = (PublishBaseActivity) activity;
        // getTitleText is trimmed, so an all-space title stops here with a toast.
        if (TextUtils.isEmpty(page.getTitleText())) {
            ToastUtils.show("请输入标题");
            return;
        }
        // hasContent also rejects a body of only blanks.
        if (!EditDataUtil.hasContent(content)) {
            ToastUtils.show("请输入正文");
            return;
        }
        List<File> files = new ArrayList<>();
        // Stored in the field because uploadImages compares each uploaded path with it.
        coverPath = page.getCoverInfo();
        if (!TextUtils.isEmpty(coverPath)) {
            files.add(new File(coverPath));
        }
        // With no bound editor only the cover is listed.
        for (String path : editor == null ? new ArrayList<String>() : editor.getImagePaths()) {
            files.add(new File(path));
        }
        // The list may be empty when there is neither a cover nor body images; it is posted
        // anyway, ordered cover first.
        uploadFiles.setValue(files);
    }

    /** Uploads the files in turn; the cover's URL goes to the pre map, the body's to the other. */
    public void uploadImages(List<File> files, String type) {
        // Set true before the first upload starts.
        loadingState.setValue(true);
        // concatMap uploads one file at a time in list order, and toList gathers every [path, url]
        // pair into one list, so a single failed upload fails the whole batch and is reported to
        // uploadResult.
        onScopeStart(Observable.fromIterable(files)
                .concatMap(file -> BaseHttpApi.getUpApi(RxHttp.w(BaseHttpApi.getUpBaseUrl() + InforMationHttpApi.uploadImageUrl))
                        .a("type", type).f("file", file).q(FileDataBean.class)
                        .map(bean -> new String[]{file.getPath(), bean.getImgUrl()}))
                .toList().toObservable()
                .as(RxLife.d(null))
                .b(pairs -> {
                    Map<String, String> imgUrlMap = new HashMap<>();
                    Map<String, String> preImgUrlMap = new HashMap<>();
                    for (String[] pair : pairs) {
                        (pair[0].equals(coverPath) ? preImgUrlMap : imgUrlMap).put(pair[0], pair[1]);
                    }
                    uploadResult.setSuccess(new PublishArticleUpFilePostBean(true, imgUrlMap, preImgUrlMap));
                }, e -> fail(uploadResult, e)));
    }

    public void publishArticle(String title, String content, ArrayList<IndexLableLetterBean> labels, String coverInfo,
                               Map<String, String> preImgUrlMap, Map<String, String> imgUrlMap) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("content", content);
        // categoryId stays null until setCategoryId; addProperty with a null String stores a JSON
        // null.
        body.addProperty("categoryId", categoryId);
        // Label ids are joined by commas, e.g. labels 3 and 8 give "3,8", and no labels give "".
        body.addProperty("labelIds", labelIds(labels));
        // The cover's URL is looked up by its local path in the pre map; no map or no match gives
        // a null cover.
        body.addProperty("cover", preImgUrlMap == null ? null : preImgUrlMap.get(coverInfo));
        send(articleUrl, body);
    }

    /** Uploads the picked video and its cover (as an article's images), then publishes it with their URLs, title, text and labels. */
    public void publishVideo(PublishVideoDataBean video, EditText titleEdit, RichTextEditor editor, Activity activity,
                             String title, String content, ArrayList<IndexLableLetterBean> labels, String coverInfo) {
        // Checks run video first, then title; the first failure shows its toast and nothing is
        // uploaded.
        if (video == null || TextUtils.isEmpty(video.getVideoPath())) {
            ToastUtils.show("请选择视频");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            return;
        }
        loadingState.setValue(true);
        // Without a cover, Observable.just(new FileDataBean()) takes the cover upload's place, so
        // urls[1] is whatever getImgUrl returns for an empty bean.
        Observable<FileDataBean> cover = TextUtils.isEmpty(coverInfo) ? Observable.just(new FileDataBean())
                : BaseHttpApi.getUpApi(RxHttp.w(BaseHttpApi.getUpBaseUrl() + InforMationHttpApi.uploadImageUrl))
                .a("type", "image").f("file", new File(coverInfo)).q(FileDataBean.class);
        // The video goes first and the cover upload starts only after it succeeds; both URLs then
        // travel together as [videoUrl, coverUrl], and a failure in either reaches publishResult.
        onScopeStart(BaseHttpApi.getUpApi(RxHttp.w(BaseHttpApi.getUpBaseUrl() + InforMationHttpApi.uploadImageUrl))
                .a("type", "video").f("file", new File(video.getVideoPath())).q(FileDataBean.class)
                .concatMap(bean -> cover.map(coverBean -> new String[]{bean.getImgUrl(), coverBean.getImgUrl()}))
                .as(RxLife.d(null))
                .b(urls -> {
                    // The bean keeps its uploaded URL even if the publish request that follows
                    // fails.
                    video.setVideoUrl(urls[0]);
                    JsonObject body = new JsonObject();
                    body.addProperty("title", title);
                    body.addProperty("content", content);
                    body.addProperty("videoUrl", urls[0]);
                    body.addProperty("labelIds", labelIds(labels));
                    body.addProperty("cover", urls[1]);
                    // The publish request starts from inside the upload's handler, and its outcome
                    // reaches publishResult through send.
                    send(videoUrl, body);
                }, e -> fail(publishResult, e)));
    }

    private void send(String url, JsonObject body) {
        onScopeStart(BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + url))
                .C(body.toString())
                .q(String.class)
                .as(RxLife.d(null))
                .b(id -> {
                    // finished is set before publishResult is posted, so an observer reacting to
                    // the success already sees isPublished() true.
                    finished = true;
                    publishResult.setSuccess(id);
                }, e -> fail(publishResult, e)));
    }

    private static String labelIds(List<IndexLableLetterBean> labels) {
        List<String> ids = new ArrayList<>();
        if (labels != null) {
            for (IndexLableLetterBean label : labels) {
                ids.add(label.getId());
            }
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Copies the picked images into the app's files and hands out the steps of putting them in:
     * the work (4), measure (1), each image (2), done (3); a failure is state 0 with its cause.
     */
    public void handleSelectedImages(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // A multi-select pick returns ClipData and a single pick may give only getData; with
        // neither, uris stays empty and only states 1 and 3 are posted.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // copy runs on an io thread and states 2, 0 and 3 are posted on the main thread; state 1
        // is posted on the calling thread when the subscription starts, and setValue requires that
        // to be the main thread. An error posts 0 with the exception and ends the rest.
        Disposable work = Observable.fromIterable(uris)
                .map(this::copy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> insertImageResult.setValue(new InsertImageBean(1, null)))
                .subscribe(path -> insertImageResult.setValue(new InsertImageBean(2, path)),
                        e -> insertImageResult.setValue(new InsertImageBean(0, e)),
                        () -> insertImageResult.setValue(new InsertImageBean(3, null)));
        onScopeStart(work);
    }

    private String copy(Uri uri) throws Exception {
        File dir = new File(getApplication().getCacheDir(), "publish");
        // An existing folder is fine here; the result of mkdirs is not checked.
        dir.mkdirs();
        // Millis prefix plus the Uri's last segment with slashes made underscores, e.g. segment
        // "image:42" becomes "<millis>_image:42"; a null segment becomes "null".
        File file = new File(dir, System.currentTimeMillis() + "_" + String.valueOf(uri.getLastPathSegment()).replace('/', '_'));
        try (InputStream in = getApplication().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // The path is returned only after both streams close, so the file is complete when state 2
        // carries it.
        return file.getPath();
    }

    public void saveDraft(String title, String content, String videoPath, String videoCover,
                          ArrayList<IndexLableLetterBean> labels, String cover) {
        Draft draft = new Draft();
        draft.title = title;
        draft.content = content;
        draft.videoPath = videoPath;
        draft.videoCover = videoCover;
        draft.labels = labels;
        draft.cover = cover;
        // Gson writes the whole Draft, labels included, and leaves null fields out of the JSON.
        SpUtil.putString(DRAFT_KEY, new Gson().toJson(draft));
    }

    /** Drops the draft; nothing is kept for this editor after it. */
    public void clearDraft() {
        // finished is set as on publishing, so isPublished() is true after a discard too.
        finished = true;
        // Stored as an empty string, which bindEditor treats as no draft.
        SpUtil.putString(DRAFT_KEY, "");
    }

    public boolean isPublished() {
        return finished;
    }

    /**
     * Set by bindEditor; prepareArticle reads the body's image paths from it.
     */
    private RichTextEditor editor;

    /** The editor of the page; a kept draft is put back into it (body) and the page (title). */
    public void bindEditor(RichTextEditor editor) {
        this.editor = editor;
        String json = SpUtil.getString(DRAFT_KEY);
        // No stored draft, or one cleared to "", leaves the editor untouched.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Only content and title are put back; the video, label and cover fields stay in the
        // stored JSON, and a missing content field passes null to setContent.
        Draft draft = new Gson().fromJson(json, Draft.class);
        editor.setContent(draft.content);
        // The title is set only when the editor sits in a PublishBaseActivity and the draft has a
        // title.
        if (editor.getContext() instanceof PublishBaseActivity && draft.title != null) {
            ((PublishBaseActivity) editor.getContext()).getTitleEditText().setText(draft.title);
        }
    }

    private static void fail(LiveDataWrap<?> target, Throwable e) {
        ErrorInfo error = new ErrorInfo(e);
        target.setFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
