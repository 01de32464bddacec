/*
 * Builds the top of the component chain from three modules: the given application context module,
 * plus a new API module and a new retained-activity module.
 */
package app.di;

import com.oblavel.bitbak2024.data.remote.di.ApiModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import modules.ActivityRetainedModule;

/**
 * Builds the application component. The application context module must be set before build().
 */
public final class AppComponentBuilder {
  private ApplicationContextModule applicationContextModule;

  public AppComponentBuilder applicationContextModule(ApplicationContextModule module) {
    // A null module throws here. If this is never called, build() fails with
    // IllegalStateException.
    this.applicationContextModule = Preconditions.checkNotNull(module);
    return this;
  }

  public AppComponent build() {
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
    return new AppComponentImpl(new ApiModule(), applicationContextModule, new ActivityRetainedModule());
  }
}
