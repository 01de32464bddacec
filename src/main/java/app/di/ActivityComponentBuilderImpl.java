/*
 * Builds Hilt's activity component. It carries the application and retained components down, takes
 * the activity, and refuses to build until an activity has been given.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Takes the activity that Hilt's activity component manager hands over and builds its component.
 */
final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  private final AppComponentImpl component;

  private final ActivityRetainedComponentImpl retainedComponent;

  private Activity activity;

  ActivityComponentBuilderImpl(AppComponentImpl componentParam, ActivityRetainedComponentImpl retainedComponentParam) {
    this.component = componentParam;
    this.retainedComponent = retainedComponentParam;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity throws here, rather than later at build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Throws IllegalStateException if activity(...) was never called.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(component, retainedComponent);
  }
}
