/*
 * Applies a refreshed draw-card page after a card claim: the one-key draw button is enabled only
 * while a card is still gettable, and the adapter rows are replaced with the new list.
 */
package app.util;

import androidx.annotation.NonNull;

import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.DrawEntity;

import app.api2.BaseObserver;

public class DrawListCallback extends BaseObserver<Paging<DrawEntity>> {
    public final DrawObtainCallback owner;

    public DrawListCallback(DrawObtainCallback drawObtainCallback) {
        this.owner = drawObtainCallback;
    }

    @Override
    public void onSuccess(Paging<DrawEntity> result) {
        owner.view.setEnabled(owner.manager.hasCanGetDraw(result.getData()));
        owner.adapter.setNewInstance(result.getData());
    }

    /**
     * A failed refresh is ignored, so the dialog keeps its previous rows and button state.
     */
    @Override
    public void onError(@NonNull Throwable error) {

    }
}
