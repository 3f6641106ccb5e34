package com.lordemex.xyty.xyty1.ui.detail;

import androidx.appcompat.app.AppCompatActivity;

/** A screen LoaderClassFactoryImpl names for one of its slots; nothing more of it is used. */
public class TenBMatchActivity extends AppCompatActivity {
}
