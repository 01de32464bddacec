package app.di;

import android.view.View;

import modules.ActivityRetainedModule;

final class ViewComponentBuilderImpl implements K4.c_2 {
  private final AppComponentImpl component;

  private View view;

  ViewComponentBuilderImpl(AppComponentImpl componentParam,
      ViewModelComponentModule viewModelComponentModule,
      ActivityComponentImpl activityComponent) {
    this.component = componentParam;
  }

  @Override
  public final K4.c_2 a(View view) {
    // getClass() throws NullPointerException on a null view, so a null is rejected here rather
    // than at build().
    view.getClass();
    this.view=  view;
    return this;
  }

  @Override
  public final J4.c_2 build() {
    y2.a_2.g(View.class, view);
    // Each build creates a new ActivityRetainedModule.
    return new ViewComponentImpl(
        component, new ActivityRetainedModule());
  }

}
