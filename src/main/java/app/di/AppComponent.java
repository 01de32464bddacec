package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component: the object HiltApplicationBase builds and hands to Hilt as the
 * application's generated component, where Hilt's activity managers find the retained-component
 * builder through their entry point.
 */
public abstract class AppComponent
    implements AppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
