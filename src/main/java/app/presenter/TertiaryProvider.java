/*
 * Returns a new TertiaryPresenter on every call; nothing is cached.
 */
package app.presenter;

public final class TertiaryProvider {

  public static TertiaryPresenter get() {
    return new TertiaryPresenter();
  }
}
