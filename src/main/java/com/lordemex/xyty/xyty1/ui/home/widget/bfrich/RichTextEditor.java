package com.lordemex.xyty.xyty1.ui.home.widget.bfrich;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lordemex.xyty.common.utils.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A body of text blocks and images: it starts with one text field; each inserted image is
 * followed by a new text field. The screen keeps the running text length in it.
 */
public class RichTextEditor extends ScrollView {
    private static final String IMG_START = "<img src=\"";
    private static final String IMG_END = "\"/>";

    private final LinearLayout allLayout;
    private final EditText firstEdit;
    private EditText lastEdit;
    private int length;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        firstEdit = addEdit();
        lastEdit = firstEdit;
    }

    private EditText addEdit() {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        allLayout.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    public EditText getEditText() {
        return firstEdit;
    }

    /** The text field after the last image (the first one while there is no image). */
    public EditText getEditText2() {
        return lastEdit;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /** Adds the image at path, width pixels wide, and a text field after it. */
    public void insertImage(String path, int width, boolean fromDraft) {
        ImageView image = new ImageView(getContext());
        image.setTag(path);
        image.setAdjustViewBounds(true);
        allLayout.addView(image, new LinearLayout.LayoutParams(width > 0 ? width : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ImgLoadUtil.load(getContext(), path, image);
        lastEdit = addEdit();
        if (!fromDraft) {
            lastEdit.requestFocus();
        }
    }

    /** The body: text blocks as they are, images as img tags with their path (or the URL in urls). */
    public String getContent(java.util.Map<String, String> urls) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                content.append(((EditText) child).getText());
            } else if (child instanceof ImageView) {
                String path = (String) child.getTag();
                String url = urls == null ? null : urls.get(path);
                content.append(IMG_START).append(url == null ? path : url).append(IMG_END);
            }
        }
        return content.toString();
    }

    /** The paths of the images, in order. */
    public List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (allLayout.getChildAt(i) instanceof ImageView) {
                paths.add((String) allLayout.getChildAt(i).getTag());
            }
        }
        return paths;
    }

    /** Puts a body written by getContent back: its text blocks and images. */
    public void setContent(String content) {
        allLayout.removeViews(1, allLayout.getChildCount() - 1);
        lastEdit = firstEdit;
        String rest = content == null ? "" : content;
        int start = rest.indexOf(IMG_START);
        firstEdit.setText(start < 0 ? rest : rest.substring(0, start));
        while (start >= 0) {
            int end = rest.indexOf(IMG_END, start);
            if (end < 0) {
                break;
            }
            insertImage(rest.substring(start + IMG_START.length(), end), 0, true);
            rest = rest.substring(end + IMG_END.length());
            start = rest.indexOf(IMG_START);
            lastEdit.setText(start < 0 ? rest : rest.substring(0, start));
        }
        length = getText().length();
    }

    /** All the text, without the images. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (allLayout.getChildAt(i) instanceof EditText) {
                text.append(((EditText) allLayout.getChildAt(i)).getText());
            }
        }
        return text.toString();
    }
}
