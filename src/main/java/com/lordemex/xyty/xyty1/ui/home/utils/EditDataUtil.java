package com.lordemex.xyty.xyty1.ui.home.utils;

import android.text.TextUtils;

import com.lordemex.xyty.xyty1.ui.home.widget.bfrich.RichTextEditor;

import java.util.Map;

/** Reads the publishing editor's body: as content to publish or to keep as a draft, or as plain text. */
public class EditDataUtil {

    /** The body with its images as img tags holding their local paths. */
    public static String getContent(RichTextEditor editor) {
        return editor == null ? "" : editor.getContent(null);
    }

    public static String getDraftContent(RichTextEditor editor) {
        return getContent(editor);
    }

    /** The text alone. */
    public static String getText(RichTextEditor editor) {
        return editor == null ? "" : editor.getText();
    }

    /** Whether a body holds more than blanks. */
    public static boolean hasContent(String content) {
        return !TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim());
    }

    /** The body with each uploaded image's path replaced by its URL. */
    public static String replaceImageUrls(RichTextEditor editor, Map<String, String> imgUrlMap) {
        return editor == null ? "" : editor.getContent(imgUrlMap);
    }
}
