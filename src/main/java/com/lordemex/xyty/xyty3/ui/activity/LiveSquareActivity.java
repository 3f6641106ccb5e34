package com.lordemex.xyty.xyty3.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The e-sports tips page: type 1 for tips inside the app, 2 for tips outside it.
 */
public class LiveSquareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setPadding(48, 48, 48, 48);
        title.setText(getIntent().getIntExtra("type", 1) == 1 ? "App内提示" : "App外提示");
        setContentView(title);
    }
}
