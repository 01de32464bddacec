/*
 * Collects the SavedStateHandle and ViewModelLifecycle for one view-model scope and builds a
 * ViewModelComponentImpl from the root and retained components. build requires both values:
 * Dagger's checkBuilderRequirement throws IllegalStateException naming the missing type, and the
 * handle is checked first.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  /**
   * Holds the ViewModelLifecycle set by viewModelLifecycle; lifecycleOwner below holds the
   * SavedStateHandle.
   */
  private ViewModelLifecycle savedStateHolder;
  private SavedStateHandle lifecycleOwner;
  private final AppComponentImpl component;

  private final ActivityRetainedComponentImpl savedStateHandleModule;

  ViewModelComponentBuilderImpl(AppComponentImpl componentParam,
      ActivityRetainedComponentImpl savedStateHandleModuleParam) {
    this.component = componentParam;
    this.savedStateHandleModule = savedStateHandleModuleParam;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateHolderParam) {
    this.savedStateHolder = savedStateHolderParam;
    return this;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle lifecycleOwnerParam) {
    this.lifecycleOwner = lifecycleOwnerParam;
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(savedStateHolder, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(component, savedStateHandleModule);
  }
}
