/*
 * Hands out a new CollectionPresenter on every get() call, through a static method that callers
 * can also invoke directly.
 */
package app.presenter;

public final class CollectionPresenterFactory implements javax.inject.Provider {
  /** Proxies {@link CollectionPresenter#CollectionPresenter()}. */
  public static CollectionPresenter newCollectionPresenter() {
    return new CollectionPresenter();
  }

  @Override
  public CollectionPresenter get() {
    return newCollectionPresenter();
  }
}
