/*
 * Provider that returns a new CommodityPreviewPresenter each time get() is called.
 */
package app.presenter;

public final class CommodityPreviewPresenterFactory implements javax.inject.Provider {

    public static CommodityPreviewPresenter create() {
        return new CommodityPreviewPresenter();
    }

    @Override
    public CommodityPreviewPresenter get() {
        return create();
    }
}
