/*
 * Sets font fields on custom text views and buttons. Each inject method loads two Typefaces from
 * the application's assets, one into typeFace and one into typeFaceRTL, using the root component's
 * application context. Nothing is cached: every call reads the asset files again, so each injected
 * view gets its own Typeface objects.
 */
package app.di;

import android.content.Context;
import android.graphics.Typeface;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import modules.ActivityRetainedModule;

final class ViewComponentImpl extends ViewComponentBase {
  private final AppComponentImpl component;

  /**
   * Used only for a getClass() null check before each asset load.
   */
  private final ActivityRetainedModule module;

  ViewComponentImpl(AppComponentImpl componentParam, ActivityRetainedModule moduleParam) {
    this.component = componentParam;
    this.module = moduleParam;

  }

  /**
   * Delegates to the two private loaders that injectButtonFont also uses, so regular text views
   * and buttons receive the same pair of assets.
   */
  @Override
  public final void injectRegularFont(TextViewRegular textView) {
    textView.typeFace = gilroyRegularFont();
    textView.typeFaceRTL = yekanRegularFont();
  }



  @Override
  public void injectMediumFont(TextViewMedium textView) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
    module.getClass();
    // createFromAsset throws a RuntimeException if the asset path is not packaged with the app, so
    // a renamed font file fails when a view is injected.
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Gilroy-Medium.ttf");
    U5.l_2.e("createFromAsset(...)", typeface);
    textView.typeFace = typeface;
    // The context is fetched again from the same application context module rather than reusing
    // the local variable.
    Typeface typeFaceRtl = Typeface.createFromAsset(
        ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule).getAssets(), "fonts/yekan_bakh_light.ttf");
    U5.l_2.e("createFromAsset(...)", typeFaceRtl);
    textView.typeFaceRTL = typeFaceRtl;
  }

  @Override
  public void injectBoldFont(TextViewBold textView) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
    module.getClass();
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Gilroy-Bold.ttf");
    U5.l_2.e("createFromAsset(...)", typeface);
    textView.typeFace = typeface;
    Typeface typeFaceRtl = Typeface.createFromAsset(
        ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule).getAssets(), "fonts/yekan_bakh_bold.ttf");
    U5.l_2.e("createFromAsset(...)", typeFaceRtl);
    textView.typeFaceRTL = typeFaceRtl;
  }

  @Override
  public final void injectExtraBoldFont(TextViewExtraBold textView) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
    module.getClass();
    // Loads the same two asset files as injectBoldFont.
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Gilroy-Bold.ttf");
    U5.l_2.e("createFromAsset(...)", typeface);
    textView.typeFace = typeface;
    Typeface typeFaceRtl = Typeface.createFromAsset(
        ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule).getAssets(), "fonts/yekan_bakh_bold.ttf");
    U5.l_2.e("createFromAsset(...)", typeFaceRtl);
    textView.typeFaceRTL = typeFaceRtl;
  }


  @Override
  public final void injectButtonFont(ButtonRegular button) {
    button.typeFace = gilroyRegularFont();
    button.typeFaceRTL = yekanRegularFont();
  }

  /**
   * Shared by injectRegularFont and injectButtonFont; each call returns a newly loaded Typeface.
   */
  private Typeface gilroyRegularFont() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
    module.getClass();
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Gilroy-Regular.ttf");
    U5.l_2.e("createFromAsset(...)", typeface);
    return typeface;
  }

  /**
   * The right-to-left counterpart of gilroyRegularFont, shared by the same two callers and
   * likewise uncached.
   */
  private Typeface yekanRegularFont() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
    module.getClass();
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/yekan_bakh_regular.ttf");
    U5.l_2.e("createFromAsset(...)", typeface);
    return typeface;
  }

}
