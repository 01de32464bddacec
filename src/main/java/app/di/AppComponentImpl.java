/*
 * Builds the app's object graph on demand: a disk cache, HTTP client, Retrofit and API service,
 * then data sources, repositories and the use cases that view models consume. Each dependency sits
 * behind one Provider field. Every field wraps a SwitchingProvider whose integer id picks a branch
 * in one switch, and DoubleCheck caches the first result, so each object is built at most once per
 * component. Resolving a use case pulls its whole chain lazily: id 0 asks for 1, which asks for 2
 * and 9; id 2 asks for 3 and 8, down to the cache at 6 and the base URL at 7. initialize runs in
 * the constructor before any get(), because branches read sibling provider fields directly.
 */
package app.di;

import android.content.Context;

import app.prefs.AppPrefs;

import api.ApiInterceptor;
import api.ApiService;

import com.oblavel.bitbak2024.data.remote.di.ApiModule;

import datasource.FcmLocalDataSource;
import datasource.FcmRemoteDataSource;
import datasource.LocationRemoteDataSource;
import datasource.OperatorRemoteDataSource;
import datasource.ResponseBodyMapper;
import datasource.SettingsConfigLocalDataSource;
import datasource.SettingsConfigRemoteDataSource;

import dispatcher.IoDispatcher;

import interceptor.InnerInterceptor;
import interceptor.OuterInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import local.LocationLocalDataSource;
import local.OperatorLocalDataSource;

import modules.ActivityRetainedModule;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import repository.FcmRepository;
import repository.LocationRepository;
import repository.OperatorRepository;
import repository.SettingsConfigRepository;

import usecase.SendFcmTokenToServerUseCase;
import usecase.GetSettingsConfigUseCase;
import usecase.GetOperatorsListUseCase;
import usecase.GetSmartOperatorsListUseCase;
import usecase.SaveSettingsConfigUseCase;
import usecase.SendAdvertiseInfoUseCase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root component; child builders receive this instance so they can reach its providers and module
 * fields.
 */
final class AppComponentImpl extends AppComponent {

  /**
   * Self-reference handed to every SwitchingProvider and child builder; it is the same object as
   * this.
   */
  private final AppComponentImpl app = this;

  /**
   * The data-layer branches only call getClass() on this module, which throws NullPointerException
   * if it was passed in as null.
   */
  private final ActivityRetainedModule activityRetainedModule;

  /**
   * The network branches, ids 3 to 7, use this module only for the same getClass() null check.
   */
  private final ApiModule apiModule;

  /**
   * Package-private so ViewComponentImpl and ViewModelComponentImpl can obtain the application
   * Context and Application from it.
   */
  final ApplicationContextModule applicationContextModule;

  private Provider<ApiService> apiServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Id 6: the OkHttp disk cache that the client at id 5 is built on.
   */
  private Provider<Cache> cacheProvider;

  /**
   * Id 7: the base URL read once from AppPrefs; because DoubleCheck caches it, later preference
   * changes do not reach the Retrofit instance of this component.
   */
  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<IoDispatcher> ioDispatcherProvider;

  private Provider<OperatorRemoteDataSource> operatorRemoteDataSourceProvider;

  private Provider<OperatorLocalDataSource> operatoralDataSourceProvider;

  private Provider<OperatorRepository> operatorRepositoryProvider;

  /**
   * The package-private use-case providers here and at 95, 103, 111, 113 and 115 are read by
   * ViewModelComponentImpl when it builds view models.
   */
  Provider<GetOperatorsListUseCase> operatorUseCaseProvider;

  private Provider<FcmRemoteDataSource> fcmRemoteDataSourceProvider;

  private Provider<FcmLocalDataSource> fcmLocDataSourceProvider;

  private Provider<FcmRepository> fcmRepositoryProvider;

  Provider<SendFcmTokenToServerUseCase> settingUseCaseProvider;

  /**
   * Holds the SettingsConfigRemoteDataSource (id 16); the next two fields carry the rest of that
   * chain, ids 17 and 15.
   */
  private Provider<SettingsConfigRemoteDataSource> locationRemoteDataSourceProvider;

  private Provider<SettingsConfigLocalDataSource> locationalDataSourceProvider;

  private Provider<SettingsConfigRepository> locationRepositoryProvider;

  Provider<SendAdvertiseInfoUseCase> locationUseCaseProvider;

  /**
   * Holds the LocationRemoteDataSource (id 20); the fields through 109 carry ids 21 and 19 of that
   * chain.
   */
  private Provider<LocationRemoteDataSource> settingRemoteDataSourceProvider;

  private Provider<LocationLocalDataSource> settingslDataSourceProvider;

  private Provider<LocationRepository> settingRepositoryProvider;

  Provider<GetSmartOperatorsListUseCase> settingsUseCaseProvider;

  Provider<GetSettingsConfigUseCase> getSettingUseCaseProvider;

  Provider<SaveSettingsConfigUseCase> saveSettingUseCaseProvider;

  /**
   * Module fields are stored before initialize runs, so they are set before any provider can be
   * resolved.
   */
  AppComponentImpl(ApiModule apiModuleParam, ApplicationContextModule applicationContextModuleParam,
      ActivityRetainedModule activityRetainedModuleParam) {
    this.activityRetainedModule = activityRetainedModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.apiModule = apiModuleParam;
    initialize(apiModuleParam, applicationContextModuleParam, activityRetainedModuleParam);

  }

  /**
   * The order of assignment here does not matter, because a SwitchingProvider reads sibling fields
   * only inside get(). What matters is that all 24 fields, ids 0 to 23, are set before the first
   * get(); a field left null would fail when a dependent id is resolved.
   */
  @SuppressWarnings("rawtypes")
  private void initialize(final ApiModule apiModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final ActivityRetainedModule activityRetainedModuleParam) {

    // DoubleCheck.provider memoizes thread-safely. The first get() runs the switch branch, and
    // later calls return that same instance.
    this.cacheProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 6));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 5));
    this.baseUrlProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 7));
    this.retrofitProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 4));
    this.apiServiceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 3));
    this.ioDispatcherProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 8));
    this.operatorRemoteDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 2));
    this.operatoralDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 9));
    this.operatorRepositoryProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 1));
    this.operatorUseCaseProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 0));
    this.fcmRemoteDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 12));
    this.fcmLocDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(app, 13));
    this.fcmRepositoryProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 11));
    this.settingUseCaseProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 10));
    this.locationRemoteDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 16));
    this.locationalDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 17));
    this.locationRepositoryProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 15));
    this.locationUseCaseProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 14));
    this.settingRemoteDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 20));
    this.settingslDataSourceProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 21));
    this.settingRepositoryProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 19));
    this.settingsUseCaseProvider = DoubleCheck.provider(new app.di.AppComponentImpl.SwitchingProvider<>(app, 18));
    this.getSettingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(app, 22));
    this.saveSettingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(app, 23));
  }

  @Override
  public final void injectApp() {

  }

  /**
   * Returns a new builder on each call. The builder keeps this component, so activity-retained
   * scopes share its cached singletons.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(app);
  }

  /**
   * One provider class serves all 24 bindings, and id selects the branch. It does no caching
   * itself: every get() builds a new object, so a single instance depends on the DoubleCheck
   * wrapping done in initialize.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponentImpl component;

    private final int id;

    SwitchingProvider(AppComponentImpl componentParam, int idParam) {
      this.component = componentParam;
      this.id = idParam;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Branches fetch dependencies through impl's memoized fields, so a shared object such as the
      // ApiService at id 3 is reused by ids 2, 12, 16 and 20 instead of being rebuilt.
      AppComponentImpl impl = component;
      int i = id;
      switch (i) {
        case 0:
          ActivityRetainedModule activityRetainedModuleParam = impl.activityRetainedModule;
          OperatorRepository operatorRepositoryParam = impl.operatorRepositoryProvider.get();

          // Calling getClass() throws NullPointerException if the module reference is null. Every
          // branch below repeats this pattern before constructing its object.
          activityRetainedModuleParam.getClass();
          U5.l_2.f("locationRepository", operatorRepositoryParam);
          return (T) new GetOperatorsListUseCase(operatorRepositoryParam);
        case 1:
          activityRetainedModuleParam = impl.activityRetainedModule;
          OperatorRemoteDataSource operatorRemoteDataSourceProvider = impl.operatorRemoteDataSourceProvider.get();
          OperatorLocalDataSource operatoralDataSourceProvider = impl.operatoralDataSourceProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("operatorRemoteDataSourceImpl", operatorRemoteDataSourceProvider);
          U5.l_2.f("operatorLocalDataSourceImpl", operatoralDataSourceProvider);
          // The operator repository combines the remote source at id 2 with the local source at id
          // 9.
          return (T) new OperatorRepository(operatorRemoteDataSourceProvider, operatoralDataSourceProvider);
        case 2:
          activityRetainedModuleParam = impl.activityRetainedModule;
          ApiService apiServiceProvider = impl.apiServiceProvider.get();
          IoDispatcher ioDispatcherProvider = impl.ioDispatcherProvider.get();

          // A new ResponseBodyMapper is made for every OperatorRemoteDataSource built by id 2.
          ResponseBodyMapper mapperParam = new ResponseBodyMapper();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("apiService", apiServiceProvider);
          U5.l_2.f("ioDispatcher", ioDispatcherProvider);
          return (T) new OperatorRemoteDataSource(apiServiceProvider, ioDispatcherProvider, mapperParam);
        case 3:
          ApiModule apiModuleParam = impl.apiModule;
          Retrofit retrofitProvider = impl.retrofitProvider.get();

          apiModuleParam.getClass();
          U5.l_2.f("retrofit", retrofitProvider);
          // Retrofit.create returns a dynamic proxy implementing ApiService; its methods issue
          // HTTP requests through the Retrofit built at id 4.
          Object res = retrofitProvider.create(ApiService.class);
          U5.l_2.e("create(...)", res);
          return (T) res;
        case 4:
          apiModuleParam = impl.apiModule;
          OkHttpClient okHttpClientProvider = impl.provideOkHttpClientProvider.get();
          String baseUrlProvider = impl.baseUrlProvider.get();

          apiModuleParam.getClass();
          U5.l_2.f("okHttpClient", okHttpClientProvider);
          U5.l_2.f("baseUrl", baseUrlProvider);
          // baseUrl throws IllegalArgumentException if the stored value is not a valid HTTP(S) URL
          // or its path does not end in "/". A bad preference therefore fails here, on first
          // resolution of the API service.
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(okHttpClientProvider);
          builder.baseUrl(baseUrlProvider);
          // Gson converts request and response bodies, and the RxJava3 adapter lets ApiService
          // methods return Rx types. Retrofit consults factories in the order they are added.
          builder.addConverterFactory(GsonConverterFactory.create());
          builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
          Retrofit retrofit = builder.build();
          return (T) retrofit;
        case 5:
          apiModuleParam = impl.apiModule;
          Cache cacheProvider = impl.cacheProvider.get();

          apiModuleParam.getClass();
          U5.l_2.f("cache", cacheProvider);
          // Interceptors see requests in the order added, Outer, then Inner, then ApiInterceptor,
          // and see responses in reverse. Only the connect timeout is raised to 30 s; read and
          // write timeouts keep OkHttp's 10 s defaults. Host lookups go through ApiModule.ApiDns.
          OkHttpClient client = new OkHttpClient.Builder()
              .cache(cacheProvider)
              .connectTimeout(30, TimeUnit.SECONDS)
              .dns(new ApiModule.ApiDns())
              .addInterceptor(new OuterInterceptor())
              .addInterceptor(new InnerInterceptor())
              .addInterceptor(new ApiInterceptor())
              .build();
          if (client == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          return (T) client;
        case 6:
          apiModuleParam = impl.apiModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule);

          apiModuleParam.getClass();
          // getDir creates the directory if it is absent, prefixes its name with "app_", and keeps
          // it private to the app.
          File cache = context.getDir("chulkvpn_okhttp_cache", Context.MODE_PRIVATE);
          U5.l_2.c(cache);
          // The maximum size is 1024 × 1024 × 1024 = 1,073,741,824 bytes (1 GiB). The cast makes
          // the multiplication long, although this product would also fit in an int.
          return (T) new Cache(cache, ((long) 1024) * 1024 * 1024);
        case 7:
          apiModuleParam = impl.apiModule;

          apiModuleParam.getClass();
          String preferedUrl = AppPrefs.getBaseUrl();
          U5.l_2.c(preferedUrl);

          return (T) preferedUrl;
        case 8:
          activityRetainedModuleParam = impl.activityRetainedModule;

          activityRetainedModuleParam.getClass();
          // Because of DoubleCheck, one IoDispatcher is shared by the remote sources at ids 2, 16
          // and 20.
          return (T) new IoDispatcher();
        case 9:
          activityRetainedModuleParam = impl.activityRetainedModule;

          activityRetainedModuleParam.getClass();
          return (T) new OperatorLocalDataSource();
        case 10:
          activityRetainedModuleParam = impl.activityRetainedModule;
          FcmRepository fcmRepositoryProvider = impl.fcmRepositoryProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("fcmRepositoryImpl", fcmRepositoryProvider);
          return (T) new SendFcmTokenToServerUseCase(fcmRepositoryProvider);
        case 11:
          activityRetainedModuleParam = impl.activityRetainedModule;
          FcmRemoteDataSource fcmRemoteDataSourceProvider = impl.fcmRemoteDataSourceProvider.get();
          FcmLocalDataSource fcmLocDataSourceProvider = impl.fcmLocDataSourceProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("fcmRemoteDataSourceImpl", fcmRemoteDataSourceProvider);
          U5.l_2.f("fcmLocalDataSourceImpl", fcmLocDataSourceProvider);
          // The FCM repository is built from the remote source at id 12 and the local source at id
          // 13.
          return (T) new FcmRepository(fcmRemoteDataSourceProvider, fcmLocDataSourceProvider);
        case 12:
          activityRetainedModuleParam = impl.activityRetainedModule;
          apiServiceProvider = impl.apiServiceProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("apiService", apiServiceProvider);
          // Unlike the other remote sources, this one takes only the ApiService, with no
          // dispatcher or mapper.
          return (T) new FcmRemoteDataSource(apiServiceProvider);

        case 13:
          activityRetainedModuleParam = impl.activityRetainedModule;

          activityRetainedModuleParam.getClass();
          return (T) new FcmLocalDataSource();
        case 14:
          activityRetainedModuleParam = impl.activityRetainedModule;
          SettingsConfigRepository locationRepositoryProvider = impl.locationRepositoryProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("settingsConfigRepositoryImpl", locationRepositoryProvider);
          // The repository at id 15 used here is the same instance later given to ids 22 and 23.
          return (T) new SendAdvertiseInfoUseCase(locationRepositoryProvider);
        case 15:
          activityRetainedModuleParam = impl.activityRetainedModule;
          SettingsConfigRemoteDataSource locationRemoteDataSourceProvider = impl.locationRemoteDataSourceProvider.get();
          SettingsConfigLocalDataSource locationalDataSourceProvider = impl.locationalDataSourceProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("settingsConfigRemoteDataSourceImpl", locationRemoteDataSourceProvider);
          U5.l_2.f("settingsConfigLocalDataSourceImpl", locationalDataSourceProvider);
          return (T) new SettingsConfigRepository(locationRemoteDataSourceProvider, locationalDataSourceProvider);
        case 16:
          activityRetainedModuleParam = impl.activityRetainedModule;
          apiServiceProvider = impl.apiServiceProvider.get();
          ioDispatcherProvider = impl.ioDispatcherProvider.get();

          // A fresh ActivityRetainedModule is constructed and passed to the data source.
          // impl.activityRetainedModule is used only for the null check below.
          ActivityRetainedModule activityRetainedModule = new ActivityRetainedModule();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("apiService", apiServiceProvider);
          U5.l_2.f("ioDispatcher", ioDispatcherProvider);
          return (T) new SettingsConfigRemoteDataSource(apiServiceProvider, ioDispatcherProvider, activityRetainedModule);
        case 17:
          activityRetainedModuleParam = impl.activityRetainedModule;

          activityRetainedModuleParam.getClass();
          return (T) new SettingsConfigLocalDataSource();
        case 18:
          activityRetainedModuleParam = impl.activityRetainedModule;
          LocationRepository settingRepositoryProvider = impl.settingRepositoryProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("locationRepository", settingRepositoryProvider);
          // Id 18 wraps the LocationRepository from id 19, not the operator repository.
          return (T) new GetSmartOperatorsListUseCase(settingRepositoryProvider);
        case 19:
          activityRetainedModuleParam = impl.activityRetainedModule;
          LocationRemoteDataSource settingRemoteDataSourceProvider = impl.settingRemoteDataSourceProvider.get();
          LocationLocalDataSource settingslDataSourceProvider = impl.settingslDataSourceProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("operatorRemoteDataSourceImpl", settingRemoteDataSourceProvider);
          U5.l_2.f("operatorLocalDataSourceImpl", settingslDataSourceProvider);
          return (T) new LocationRepository(settingRemoteDataSourceProvider, settingslDataSourceProvider);
        case 20:
          activityRetainedModuleParam = impl.activityRetainedModule;
          apiServiceProvider = impl.apiServiceProvider.get();
          ioDispatcherProvider = impl.ioDispatcherProvider.get();

          // A new ResponseBodyMapper is made for each LocationRemoteDataSource built by id 20.
          ResponseBodyMapper settingRemoteDatasourceHelper = new ResponseBodyMapper();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("apiService", apiServiceProvider);
          U5.l_2.f("ioDispatcher", ioDispatcherProvider);
          return (T) new LocationRemoteDataSource(apiServiceProvider, ioDispatcherProvider, settingRemoteDatasourceHelper);
        case 21:
          activityRetainedModuleParam = impl.activityRetainedModule;

          activityRetainedModuleParam.getClass();
          return (T) new LocationLocalDataSource();

        case 22:
          activityRetainedModuleParam = impl.activityRetainedModule;
          SettingsConfigRepository settingRepositoryProvider2 = impl.locationRepositoryProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("settingsConfigRepositoryImpl", settingRepositoryProvider2);
          // Ids 22 and 23 both read locationRepositoryProvider, so the get and save use cases work
          // on one SettingsConfigRepository.
          return (T) new GetSettingsConfigUseCase(settingRepositoryProvider2);

        case 23:
          activityRetainedModuleParam = impl.activityRetainedModule;
          SettingsConfigRepository settingRepositoryProvider3 = impl.locationRepositoryProvider.get();

          activityRetainedModuleParam.getClass();
          U5.l_2.f("settingsConfigRepositoryImpl", settingRepositoryProvider3);
          return (T) new SaveSettingsConfigUseCase(settingRepositoryProvider3);

        default:
          // Only ids 0 to 23 are wired; any other id throws AssertionError carrying that id.
          throw new AssertionError(i);
      }
    }
  }
}
