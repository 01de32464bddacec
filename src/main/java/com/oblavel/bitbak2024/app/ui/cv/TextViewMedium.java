package com.oblavel.bitbak2024.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMedium extends AppCompatTextView {
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewMedium(Context context) {
        super(context);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
