package app.di;

import com.oblavel.bitbak2024.app.ui.home.MainViewModel;
import com.oblavel.bitbak2024.app.ui.servers.ServerViewModel;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;

import java.util.Map;

import usecase.FcmUseCase;
import usecase.GetSmartOperatorsListUseCase;

/**
 * Supplies providers for MainViewModel, ServerViewModel and SplashViewModel. These providers are
 * used unwrapped, so every get() builds a new view model. The use cases they need come from the
 * application component's providers.
 */
final class ViewModelComponentImpl extends ViewModelComponentBase {
  private P4.c_2<MainViewModel> mainViewModelProvider;

  private P4.c_2<ServerViewModel> serverViewModelProvider;

  private P4.c_2<SplashViewModel> splashViewModelProvider;

  ViewModelComponentImpl(AppComponentImpl componentParam,
      ViewModelComponentModule savedStateHandleModuleParam) {
      mainViewModelProvider = new SwitchingProvider<>(componentParam, 0);
      serverViewModelProvider= new SwitchingProvider<>(componentParam, 1);
      splashViewModelProvider = new SwitchingProvider<>(componentParam, 2);



  }

  @Override
  public final P4.b_2 a() {
    int index = ViewModelConstants.index;
    // The list order is main, server, splash, matching ids 0, 1 and 2.
    return P4.b_2.a(
        com.google.common.collect.i_2.g(mainViewModelProvider,serverViewModelProvider,splashViewModelProvider));
  }

  @Override
  public final Map<Class<?>, Object> b() {
    return com.google.common.collect.i_2.f();
  }

  private static final class SwitchingProvider<T> implements P4.c_2<T> {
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
          // Ids 0 and 1 draw on the same GetSmartOperatorsListUseCase provider.
          return (T) new MainViewModel(M4.b_2.a(impl.applicationContextModule),(GetSmartOperatorsListUseCase)impl.operatorUseCaseProvider.get(),(FcmUseCase)impl.settingUseCaseProvider.get());
        case 1:
          return (T) new ServerViewModel(M4.b_2.a(impl.applicationContextModule),(GetSmartOperatorsListUseCase)impl.operatorUseCaseProvider.get());


        case 2:
          return (T) new SplashViewModel(M4.b_2.a(impl.applicationContextModule),impl.locationUseCaseProvider.get(),impl.settingsUseCaseProvider.get(),impl.getSettingUseCaseProvider.get(),impl.saveSettingUseCaseProvider.get());


        default:
          throw new AssertionError(i);
      }
    }
  }

  private static final class ViewModelConstants {
    public static final int index = 0;
  }
}
