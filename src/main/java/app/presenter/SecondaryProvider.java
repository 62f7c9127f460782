package app.presenter;

/**
 * Creates a new SecondaryPresenter on every call; nothing is cached.
 */
public final class SecondaryProvider implements t4.a_2 {

  public static SecondaryPresenter get() {
    return new SecondaryPresenter();
  }
}
