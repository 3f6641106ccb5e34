package com.lordemex.xyty.xyty1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start a live broadcast in a circle. Stand-in: broadcasting needs a camera and a streaming
 * service, which are not rebuilt; the page shows the circle it would broadcast to.
 */
public class LivePKActivity extends AppCompatActivity {
    public static void start(Context context, long circleId, String circleName, String circleIcon) {
        Intent intent = new Intent(context, LivePKActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("circle_name", circleName);
        intent.putExtra("circle_icon", circleIcon);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setPadding(48, 48, 48, 48);
        title.setText(getIntent().getStringExtra("circle_name"));
        setContentView(title);
    }
}
