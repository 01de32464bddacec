/*
 * Takes the View that a view-scoped component is created for and builds a ViewComponentImpl tied
 * to the root component. build checks that a view was set, then creates the component with a fresh
 * ActivityRetainedModule.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

import modules.ActivityRetainedModule;

final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  private final AppComponentImpl component;

  private View view;

  ViewComponentBuilderImpl(AppComponentImpl componentParam,
      ActivityRetainedComponentImpl viewModelComponentModule,
      ActivityComponentImpl activityComponent) {
    this.component = componentParam;
  }

  @Override
  public final ViewComponentBuilder view(View view) {
    // getClass() throws NullPointerException for a null view before anything is stored.
    view.getClass();
    this.view=  view;
    return this;
  }

  @Override
  public final ViewComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl(
        component, new ActivityRetainedModule());
  }

}
