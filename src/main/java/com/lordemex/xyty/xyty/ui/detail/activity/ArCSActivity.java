package com.lordemex.xyty.xyty.ui.detail.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen LoaderClassFactoryImpl names for one of its slots; nothing more of it is used. */
public class ArCSActivity extends AppCompatActivity {
}
