/*
 * Declares one inject method per custom view type. Each view's constructor looks up its view
 * component and calls the matching method, which fills the view's typeFace and typeFaceRTL fields.
 * The view then picks one of the two.
 */
package app.di;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A view component: injects the typefaces into the app's custom text views and buttons.
 */
public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent {
  public abstract void injectRegularFont(TextViewRegular textView);

  public abstract void injectMediumFont(TextViewMedium textView);

  public abstract void injectBoldFont(TextViewBold textView);

  public abstract void injectExtraBoldFont(TextViewExtraBold textView);

  public abstract void injectButtonFont(ButtonRegular button);
}
