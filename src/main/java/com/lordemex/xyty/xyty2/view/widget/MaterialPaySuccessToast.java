package com.lordemex.xyty.xyty2.view.widget;

import android.app.Activity;
import android.widget.Toast;

/** Tells the reader a material was bought; type 1 is a purchase with the page's own currency. */
public class MaterialPaySuccessToast {

    public static void show(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, type == 1 ? "购买成功，已解锁推荐详情" : "购买成功", Toast.LENGTH_SHORT).show();
    }
}
