package app.di;

import com.oblavel.bitbak2024.app.App;

/**
 * A class extending {@link V.b_2} and implementing {@link O4.b_2} interface.
 */
public abstract class HiltApplicationBase extends V.b_2 implements O4.b_2 {
    /**
     * The internal generated component manager for managing the application component.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {
                        // Builds the application component with this Application as its context.
                        // componentManager decides when this runs.
                        @Override
                        public Object get() {
                            AppComponentBuilder builder = new AppComponentBuilder();
                            builder.applicationContextModule(new M4.a_2(HiltApplicationBase.this));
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
            AppInjector injector = (AppInjector) f();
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
    public final Object f() {
        return componentManager.f();
    }
}
