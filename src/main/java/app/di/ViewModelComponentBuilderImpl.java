package app.di;

import androidx.lifecycle.y;

/**
 * Collects the lifecycle owner and saved-state holder for one view-model component. Each setter
 * overwrites any earlier value and returns this for chaining.
 */
final class ViewModelComponentBuilderImpl implements K4.d_2 {
  private I4.b_2 savedStateHolder;
  private y lifecycleOwner;
  private final AppComponentImpl component;

  private final ViewModelComponentModule savedStateHandleModule;

  ViewModelComponentBuilderImpl(AppComponentImpl componentParam,
      ViewModelComponentModule savedStateHandleModuleParam) {
    this.component = componentParam;
    this.savedStateHandleModule = savedStateHandleModuleParam;
  }

  @Override
  public final K4.d_2 a(L4.e_2 savedStateHolderParam) {
    this.savedStateHolder = savedStateHolderParam;
    return this;
  }

  @Override
  public final K4.d_2 b(y lifecycleOwnerParam) {
    this.lifecycleOwner = lifecycleOwnerParam;
    return this;
  }

  @Override
  public final J4.d_2 build() {
    y2.a_2.g(y.class, lifecycleOwner);
    y2.a_2.g(I4.b_2.class, savedStateHolder);
    return new ViewModelComponentImpl(component, savedStateHandleModule);
  }
}
