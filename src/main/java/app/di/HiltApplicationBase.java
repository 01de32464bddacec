package app.di;

import android.app.Application;

import com.oblavel.bitbak2024.app.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class extending {@link Application} and implementing {@link GeneratedComponentManager} interface.
 */
public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * The internal generated component manager for managing the application component.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        // Builds the application component with this Application as its context.
                        // componentManager decides when this runs.
                        @Override
                        public Object get() {
                            AppComponentBuilder builder = new AppComponentBuilder();
                            builder.applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this));
                            return builder.build();
                        }
                    });

    /**
     * A flag indicating whether the application has been injected.
     */
    private boolean injected = false;

    /**
     * Overrides the onCreate method to inject the application.
     */
    @Override
    public void onCreate() {
        // The flag limits injection to one pass, even if onCreate is reached again.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            // The cast throws ClassCastException unless this instance is an App, so App must be
            // the concrete class.
            App app = (App) this;
            injector.injectApp();
        }
        // Injection runs before the superclass onCreate.
        super.onCreate();
    }

    /**
     * Returns the generated component for the application.
     * @return The generated component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
