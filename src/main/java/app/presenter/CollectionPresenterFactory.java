package app.presenter;

public final class CollectionPresenterFactory implements t4.a_2 {
  /** Proxies {@link CollectionPresenter#CollectionPresenter()}. */
  public static CollectionPresenter newCollectionPresenter() {
    return new CollectionPresenter();
  }
}
