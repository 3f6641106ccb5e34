package com.lordemex.xyty.common.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The screen the main screen opens for an install link found on the clipboard (its ua and url as extras). */
public class SecurityCenterActivity extends AppCompatActivity {

    public static final String EXTRA_UA = "ua";
    public static final String EXTRA_URL = "url";

    public static void P(Context context, String ua, String url) {
        context.startActivity(new Intent(context, SecurityCenterActivity.class).putExtra(EXTRA_UA, ua).putExtra(EXTRA_URL, url));
    }
}
