package app.presenter;

/**
 * Dependency-injection provider that returns a new RushPresenter on every call, with no caching.
 */
public final class RushPresenterFactory implements javax.inject.Provider {
  public static RushPresenter newInstance() {
    return new RushPresenter();
  }

  @Override
  public RushPresenter get() {
    return newInstance();
  }
}
