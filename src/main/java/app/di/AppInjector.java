package app.di;

/**
 * What HiltApplicationBase calls on the application component to inject the application.
 */
public interface AppInjector {
  void injectApp();
}
