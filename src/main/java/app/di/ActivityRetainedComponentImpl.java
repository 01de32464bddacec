/*
 * Forms the middle of the component chain. It keeps the application component and a single
 * ActivityRetainedLifecycle created with it. It hands out activity-component builders that
 * reference both, and returns that lifecycle to Hilt's retained-component manager.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

/**
 * One activity's retained component: it outlives configuration changes and owns the lifecycle
 * that Hilt clears when the activity finishes.
 */
final class ActivityRetainedComponentImpl
    implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
  final AppComponentImpl component;

  /**
   * Created once per retained component, so every activity instance that reuses this component
   * across configuration changes sees the same lifecycle.
   */
  private final ActivityRetainedLifecycle lifecycle =
      ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

  ActivityRetainedComponentImpl(AppComponentImpl componentParam) {
    this.component = componentParam;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Makes a new builder on each call. The activity components it builds all share this retained
    // component.
    return new ActivityComponentBuilderImpl(component, this);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }
}
