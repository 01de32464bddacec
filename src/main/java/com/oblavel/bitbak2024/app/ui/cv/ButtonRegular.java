package com.oblavel.bitbak2024.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonRegular extends AppCompatButton {
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public ButtonRegular(Context context) {
        super(context);
    }

    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
