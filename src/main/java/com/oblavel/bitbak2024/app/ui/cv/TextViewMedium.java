/*
 * Sets a medium text view's typeface once, at construction. Each constructor calls inject(), which
 * gets the view component for the view's context from ViewComponentManager and has it fill both
 * typeface fields. inject() then picks one by layout direction.
 */
package com.oblavel.bitbak2024.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.di.ViewComponentBase;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public class TextViewMedium extends AppCompatTextView {
    /**
     * Both fields are read only inside inject(), so setting them later changes nothing on screen.
     */
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewMedium(Context context) {
        super(context);
        inject();
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    /**
     * Takes both typefaces from the activity's view component and shows the right-to-left one when
     * the layout runs right to left.
     */
    private void inject() {
        ((ViewComponentBase) new ViewComponentManager(this, false).generatedComponent()).injectMediumFont(this);
        boolean rtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        setTypeface(rtl ? typeFaceRTL : typeFace);
    }
}
