/*
 * Shows a title and a value as one long toast, joined by a space, through the application context
 * so that no activity is needed; d returns the single shared instance.
 */
package com.lordemex.xyty.widget.pushView;

import android.widget.Toast;

import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.im.PushMemberBean;

/** Shows member-level pushes to the user (on the main thread). */
public class NoticeManager {

    private static final NoticeManager INSTANCE = new NoticeManager();

    public static NoticeManager d() {
        return INSTANCE;
    }

    public void h(String title, String value) {
        Toast.makeText(AppContext.getContext(), title + " " + value, Toast.LENGTH_LONG).show();
    }

    public void i(PushMemberBean bean) {
        // Concatenating with an empty string turns whatever c() returns into text before h joins
        // it to the title.
        h(bean.d(), "" + bean.c());
    }
}
