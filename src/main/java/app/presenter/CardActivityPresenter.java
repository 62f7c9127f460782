/*
 * Fetches the card rules through dataManager.getCardRule() and passes only the card-bag rule from
 * the response to the view's setCardRelu.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CardActivityContract;
import com.telvito.qyyz.entity.CardRuleEntity;

import app.api2.BaseObserver;

public class CardActivityPresenter extends BasePresenter<CardActivityContract.View>
        implements CardActivityContract.Presenter {

    @Override
    public void getCardRelu() {
        addObservable(dataManager.getCardRule(), new BaseObserver<CardRuleEntity>(mView) {
            @Override
            public void onSuccess(CardRuleEntity cardRuleEntity) {
                // When no view is attached by the time the response arrives, the result is
                // dropped.
                if (mView == null) {
                    return;
                }
                mView.setCardRelu(cardRuleEntity.getCardBagRule());
            }
        });
    }
}
