/*
 * Fetches and acts on group-booking data. It loads details by group number or by order id, checks
 * whether an order can join a group booking, and claims the award for a group room. Every request
 * goes through the inherited addObservable, with an observer that forwards the result to the view
 * only while mView is set.
 */
package app.presenter;

import app.api2.BaseObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.PKGroupBookingContract;
import com.telvito.qyyz.entity.DrawGroupBookingAwardEntity;
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity;

import java.util.HashMap;
import java.util.Map;

public class PKGroupBookingPresenter extends BasePresenter<PKGroupBookingContract.View> implements PKGroupBookingContract.Presenter {


    @Override
    public void getApiData(String groupNo) {
        addObservable(dataManager.getGroupBookingDetail(groupNo),new BaseObserver<GroupBookingDetailEntity>(){
            @Override
            public void onSuccess(GroupBookingDetailEntity groupBookingDetailEntity) {
                if(mView != null){
                    mView.loadApiData(groupBookingDetailEntity);
                }
            }
        });
    }

    @Override
    public void checkCanGroupBooking(String orderNo) {
        addObservable(dataManager.checkCanGroupBooking(orderNo),new BaseObserver<String>(){
            @Override
            public void onSuccess(String o) {
                if(mView != null){
                    // Success and failure both reach the same view callback. On success the
                    // argument is an empty string; on failure it is the exception's message.
                    mView.checkCanGroupBooking("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call super.onError, so the view callback alone handles
                // the failure. Note that e.getMessage() can be null.
                if (mView != null)
                    mView.checkCanGroupBooking(e.getMessage());
            }
        });
    }

    @Override
    public void drawGroupBookingAward(String groupRoomNo) {
        Map<String,String> map = new HashMap<>();
        // The award request takes a map holding only the room number, under the groupRoomNo key.
        map.put("groupRoomNo",groupRoomNo);

        addObservable(dataManager.getGroupDrawAward(map),new BaseObserver<DrawGroupBookingAwardEntity>(){
            @Override
            public void onSuccess(DrawGroupBookingAwardEntity object) {
                if (mView != null)
                    mView.drawGroupBookingAward(object,"");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void getApiDataByOrderId(String orderId) {
        addObservable(dataManager.getGroupBookingByOrder(orderId), new BaseObserver<GroupBookingDetailEntity>(){
            @Override
            public void onSuccess(GroupBookingDetailEntity groupBookingDetailEntity) {
                if(mView != null){
                    mView.loadApiDataByOrderId(groupBookingDetailEntity);
                }
            }
        });
    }
}
