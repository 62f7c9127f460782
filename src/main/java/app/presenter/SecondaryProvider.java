/*
 * Returns a new SecondaryPresenter on every call; nothing is cached.
 */
package app.presenter;

public final class SecondaryProvider {

  public static SecondaryPresenter get() {
    return new SecondaryPresenter();
  }
}
