package app.presenter;

/**
 * Factory for CommodityPreviewPresenter; each call returns a new instance.
 */
public final class CommodityPreviewPresenterFactory implements t4.a_2 {

    public static CommodityPreviewPresenter create() {
        return new CommodityPreviewPresenter();
    }
}
