package com.oblavel.bitbak2024.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewExtraBold extends AppCompatTextView {
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewExtraBold(Context context) {
        super(context);
    }

    public TextViewExtraBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
