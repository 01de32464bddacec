/*
 * Sits at the bottom of the chain that runs from the application component to the retained
 * component to this one. It answers Hilt's view-model factory with two things: the set of
 * view-model classes Hilt may build, and a builder for their component that shares this
 * component's parents. It also builds the view components that the custom views inject from, and
 * passes itself to them as their parent.
 */
package app.di;

import com.oblavel.bitbak2024.app.ui.ActionCallback;
import com.oblavel.bitbak2024.app.ui.ConnectionStateListener;
import com.oblavel.bitbak2024.app.ui.faq.FAQInjector;
import com.oblavel.bitbak2024.app.ui.home.HomeAction;
import com.oblavel.bitbak2024.app.ui.home.MainViewModel;
import com.oblavel.bitbak2024.app.ui.perapp.PerAppEntryPoint;
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyEntryPoint;
import com.oblavel.bitbak2024.app.ui.servers.ServerInjector;
import com.oblavel.bitbak2024.app.ui.servers.ServerViewModel;
import com.oblavel.bitbak2024.app.ui.setting.SettingActivityInjector;
import com.oblavel.bitbak2024.app.ui.smartsplash.SplashInjector;
import com.oblavel.bitbak2024.app.ui.splash.ActivityInjector;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * One activity's component. Each screen's Hilt base casts it to its own injector and calls it once;
 * the screens have no injected members, so those calls do nothing. Hilt's view-model factory and
 * the custom views' component come from here.
 */
final class ActivityComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
    HomeAction, ActionCallback, ConnectionStateListener, FAQInjector, PerAppEntryPoint, PrivacyEntryPoint,
    ServerInjector, SettingActivityInjector, SplashInjector, ActivityInjector, GeneratedComponent {
  private final AppComponentImpl component;

  private final ActivityRetainedComponentImpl retainedComponent;

  ActivityComponentImpl(AppComponentImpl componentParam, ActivityRetainedComponentImpl retainedComponentParam) {
    this.component = componentParam;
    this.retainedComponent = retainedComponentParam;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Hilt's factory builds a view model through the view-model component only when its class is
    // among these keys. Any other class goes to the default factory.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  /** The view models that Hilt builds: the keys of ViewModelComponentImpl's map. */
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The map is keyed by class name in a LazyClassKeyMap, so a class is only resolved when it is
    // looked up. Each of the three entries maps to true.
    return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(3).put(MainViewModel.class.getName(), true)
        .put(ServerViewModel.class.getName(), true).put(SplashViewModel.class.getName(), true).build());
  }

  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Makes a new builder on each call. It holds the same application and retained components as
    // this one.
    return new ViewModelComponentBuilderImpl(component, retainedComponent);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Passing this lets each view component reach the activity component it belongs to.
    return new ViewComponentBuilderImpl(component, retainedComponent, this);
  }

  @Override
  public void onAction() {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onStateChanged() {
  }

  @Override
  public void inject() {
  }
}
