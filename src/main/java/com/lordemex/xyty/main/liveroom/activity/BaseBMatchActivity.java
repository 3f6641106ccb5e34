package com.lordemex.xyty.main.liveroom.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen LoaderClassFactoryImpl names for one of its slots; nothing more of it is used. */
public class BaseBMatchActivity extends AppCompatActivity {
}
