/*
 * Builds a retained component. Hilt supplies the saved-state holder, build() will not run without
 * it, and the result is tied to the application component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Collects the saved-state holder that Hilt hands over for one activity and builds that
 * activity's retained component.
 */
final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  private final AppComponentImpl component;

  private SavedStateHandleHolder savedStateHandleHolder;

  ActivityRetainedComponentBuilderImpl(AppComponentImpl componentParam) {
    this.component = componentParam;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    // A null holder is rejected at once with a NullPointerException.
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(component);
  }
}
