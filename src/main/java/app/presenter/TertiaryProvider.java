package app.presenter;

/**
 * Creates a new TertiaryPresenter on every call; nothing is cached.
 */
public final class TertiaryProvider implements t4.a_2 {

  public static TertiaryPresenter get() {
    return new TertiaryPresenter();
  }
}
