/*
 * Supplies the three view models, main, server and splash, keyed by class name. Each view model
 * provider is a plain SwitchingProvider without DoubleCheck, so every get() constructs a new view
 * model. The use cases passed in come from the root component's cached providers and are shared
 * across view models. getHiltViewModelMap is the lookup Hilt uses to find the provider for a
 * requested view model class.
 */
package app.di;

import com.oblavel.bitbak2024.app.ui.home.MainViewModel;
import com.oblavel.bitbak2024.app.ui.servers.ServerViewModel;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;

import java.util.Map;

import usecase.GetSmartOperatorsListUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;

final class ViewModelComponentImpl extends ViewModelComponentBase {
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<ServerViewModel> serverViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  ViewModelComponentImpl(AppComponentImpl componentParam,
      ActivityRetainedComponentImpl savedStateHandleModuleParam) {
      // These ids index this class's own switch and are unrelated to the ids in AppComponentImpl.
      mainViewModelProvider = new SwitchingProvider<>(componentParam, 0);
      serverViewModelProvider= new SwitchingProvider<>(componentParam, 1);
      splashViewModelProvider = new SwitchingProvider<>(componentParam, 2);



  }

  /**
   * Builds a fresh map on each call. LazyClassKeyMap stores entries under getName() strings and
   * matches a requested Class by that name.
   */
  @Override
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    int index = ViewModelConstants.index;
    return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(3)
        .put(MainViewModel.class.getName(), (Provider) mainViewModelProvider).put(ServerViewModel.class.getName(), (Provider) serverViewModelProvider).put(SplashViewModel.class.getName(), (Provider) splashViewModelProvider).build());
  }

  /**
   * Returns an empty map because no assisted view models are registered.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponentImpl component;

    private final int id;

    SwitchingProvider(AppComponentImpl componentParam, int idParam) {
      this.component = componentParam;
      this.id = idParam;
    }

    @Override
    public T get() {
      AppComponentImpl impl = component;
      int i = id;
      switch (i) {
        case 0:
          // Ids 0 and 1 draw on the same GetOperatorsListUseCase provider.
          return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.applicationContextModule),impl.operatorUseCaseProvider.get(),impl.settingUseCaseProvider.get());
        case 1:
          return (T) new ServerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.applicationContextModule),impl.operatorUseCaseProvider.get());


        case 2:
          // The first, third and fourth use cases come from ids 14, 22 and 23, which share one
          // SettingsConfigRepository.
          return (T) new SplashViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.applicationContextModule),impl.locationUseCaseProvider.get(),impl.settingsUseCaseProvider.get(),impl.getSettingUseCaseProvider.get(),impl.saveSettingUseCaseProvider.get());


        // Only ids 0 to 2 are wired; any other id throws AssertionError carrying that id.
        default:
          throw new AssertionError(i);
      }
    }
  }

  private static final class ViewModelConstants {
    public static final int index = 0;
  }
}
