package com.lordemex.xyty.xyty3.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen LoaderClassFactoryImpl names for one of its slots; nothing more of it is used. */
public class BlockListActivity extends AppCompatActivity {
}
