package com.oblavel.bitbak2024.app.base;

import androidx.appcompat.app.AppCompatActivity;

/** The common base of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
