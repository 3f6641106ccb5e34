/*
 * Drives the publish editor in SearchResultActivity for articles and videos under Robolectric with
 * NewsServer canned replies. pickImage and pick act as a picker: they click a view, take the
 * activity-for-result intent it started and return RESULT_OK with a file or content uri. The tests
 * then await uploads or UI changes and assert on the JSON body sent to the publish endpoint, on
 * toasts, on the draft kept between starts and on the body length counter. One test also checks
 * which thread reads a picked video. tearDown shuts down each test's server.
 */
package com.lordemex.xyty.xyty1;

import static com.lordemex.xyty.xyty2.NewsServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.xyty.xyty1.ui.dialog.StringSelectDialog;
import com.lordemex.xyty.xyty1.ui.home.view.SearchResultActivity;
import com.lordemex.xyty.xyty1.ui.home.widget.bfrich.RichTextEditor;
import com.lordemex.xyty.xyty2.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PublishEditorTest {
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        // Every test assigns server, so this shutdown never sees null.
        server.shutdown();
    }

    /** Answers the picker the tap on view opened with a picked image file. */
    private static void pickImage(Activity activity, int viewId) throws Exception {
        // Writes three bytes so the picked file exists and is not empty.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        pick(activity, viewId, Uri.fromFile(file));
    }

    /** Answers the picker the tap on view opened with the uri. */
    private static void pick(Activity activity, int viewId, Uri uri) {
        activity.findViewById(viewId).performClick();
        // The click must have started an activity for result, otherwise this is null and the next
        // line throws.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric matches the result to the request code of the start that used this intent,
        // so onActivityResult sees the picked uri.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void articleWithCoverAndImageIsUploadedAndPublishedUnderTheChosenCategory() throws Exception {
        // One upload reply serves both the cover and the inserted image, so both end up as the
        // same URL in the body.
        server = new NewsServer().ok("/info/publish/categories", "[{\"id\":\"c1\",\"name\":\"足球\"}]")
                .ok("/info/upload/image", "{\"imgUrl\":\"http://img/1.png\"}").ok("/info/article/publish", "\"a1\"");
        SearchResultActivity activity = NewsServer.start(SearchResultActivity.class, new Intent());
        RichTextEditor editor = activity.findViewById(R.id.et_new_content);
        pickImage(activity, R.id.iv_cover);
        ((EditText) activity.findViewById(R.id.et_title)).setText("德比前瞻分析");
        editor.getEditText().setText("主队必胜");
        pickImage(activity, R.id.tv_insert_image);
        // Inserting an image finishes asynchronously, so the test waits until the editor lists its
        // path.
        await(() -> editor.getImagePaths().size() == 1);
        // The category list must have loaded before publish is clicked, because publishing shows
        // those categories in a dialog.
        await(() -> server.last("/info/publish/categories") != null);

        activity.findViewById(R.id.tv_publish).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != null);
        // The click on child 1 of the dialog content's first child chooses category c1, the only
        // one offered.
        StringSelectDialog dialog = (StringSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog");
        ((ViewGroup) ((ViewGroup) dialog.getDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        await(() -> server.last("/info/article/publish") != null);
        String body = server.last("/info/article/publish").getBody().readUtf8();
        // The body text is followed by an img tag for the uploaded image, with its quotes escaped
        // inside the JSON string.
        assertTrue(body, body.contains("\"categoryId\":\"c1\"") && body.contains("\"cover\":\"http://img/1.png\"")
                && body.contains("德比前瞻分析") && body.contains("主队必胜<img src=\\\"http://img/1.png\\\"/>"));
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTitleOrBodyIsRefusedAndTheDraftIsKeptOrDiscarded() throws Exception {
        server = new NewsServer();
        // startController returns the controller so the test can pause this activity later.
        // Pausing keeps the draft that the next start restores.
        ActivityController<SearchResultActivity> first = NewsServer.startController(SearchResultActivity.class, new Intent());
        SearchResultActivity activity = first.get();
        pickImage(activity, R.id.iv_cover);
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("德比前瞻分析");
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
        // A cover was picked, but no upload happened, because the empty body was refused first.
        assertNull(server.last("/info/upload/image"));

        ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getEditText().setText("主队必胜");
        // Pausing here saves the title and body as the draft.
        first.pause();
        SearchResultActivity again = NewsServer.start(SearchResultActivity.class, new Intent());
        assertEquals("德比前瞻分析", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        assertEquals("主队必胜", ((RichTextEditor) again.findViewById(R.id.et_new_content)).getEditText().getText().toString());

        // Back asks whether to keep the draft. dialog_cancel discards it and finishes, so a new
        // start shows an empty title.
        again.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_cancel).performClick();
        assertTrue(again.isFinishing());
        SearchResultActivity empty = NewsServer.start(SearchResultActivity.class, new Intent());
        assertEquals("", ((EditText) empty.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void aFailedImageInsertClosesItsProgressAndTheCounterKeepsTheBodyLengthAfterATitleEdit() throws Exception {
        server = new NewsServer();
        SearchResultActivity activity = NewsServer.start(SearchResultActivity.class, new Intent());
        activity.findViewById(R.id.tv_insert_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The uri points to a file that does not exist, so the insert fails. The editor must show
        // the failure toast and dismiss its progress dialog.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/missing/pick.png"))));
        await(() -> activity.getString(R.string.insert_image_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getEditText().setText("主队必胜");
        ((EditText) activity.findViewById(R.id.et_title)).setText("德比前瞻分析");
        // The counter shows only the body: its four characters out of 5000, not the six characters
        // of the title typed after it.
        assertEquals("4/5000", ((TextView) activity.findViewById(R.id.tv_content_length)).getText().toString());
    }

    @Test
    public void videoPostSendsTheUploadedCoverUrl() throws Exception {
        server = new NewsServer().ok("/info/upload/image", "{\"imgUrl\":\"http://img/1.png\"}").ok("/info/video/publish", "\"v1\"");
        // EXTRA_PUBLISH_TYPE 1 opens the editor in video mode, where the pick behind
        // tv_insert_image supplies the video.
        SearchResultActivity activity = NewsServer.start(SearchResultActivity.class,
                new Intent().putExtra(com.lordemex.xyty.baselib.widget.InfoPublishPopView.EXTRA_PUBLISH_TYPE, 1));
        pickImage(activity, R.id.iv_cover);
        pickImage(activity, R.id.tv_insert_image);
        // The video path is set only once the picked file is copied, so the test waits for it
        // before filling in the title.
        await(() -> activity.getVideoInfo().getVideoPath() != null);
        ((EditText) activity.findViewById(R.id.et_title)).setText("德比集锦");
        activity.findViewById(R.id.tv_publish).performClick();
        await(() -> server.last("/info/video/publish") != null);
        String body = server.last("/info/video/publish").getBody().readUtf8();
        assertTrue(body, body.contains("\"cover\":\"http://img/1.png\""));
    }

    @Test
    public void aPickedVideoIsCopiedOffTheMainThread() throws Exception {
        server = new NewsServer();
        SearchResultActivity activity = NewsServer.start(SearchResultActivity.class,
                new Intent().putExtra(com.lordemex.xyty.baselib.widget.InfoPublishPopView.EXTRA_PUBLISH_TYPE, 1));
        // A content uri with no file behind it, so the editor can only read the video through the
        // content resolver.
        Uri video = Uri.parse("content://media/external/video/media/7");
        boolean[] readOnMainThread = {false};
        // The registered stream answers reads for this uri. Overriding read records whether any
        // read ran on the main looper's thread.
        shadowOf(activity.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[]{4, 5, 6}) {
            @Override
            public synchronized int read(byte[] buffer, int offset, int length) {
                // The flag is combined with or, so it stays true once any single read ran on the
                // main thread.
                readOnMainThread[0] |= Looper.myLooper() == Looper.getMainLooper();
                return super.read(buffer, offset, length);
            }
        });
        pick(activity, R.id.tv_insert_image, video);

        await(() -> activity.getVideoInfo().getVideoPath() != null);
        assertFalse(readOnMainThread[0]);
        // A length of 3 shows the copy holds exactly the three registered bytes.
        assertEquals(3, new File(activity.getVideoInfo().getVideoPath()).length());
    }
}
