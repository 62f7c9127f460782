/*
 * Turns one parcel-tracking response into the rows of a list for the view. Row 0 is a header built
 * from the response's carrier, courier and station fields. It is followed by the trace entries in
 * reverse of the order getTraces gives them. Each trace row is flagged as first or last, and for
 * actions 2 and 201 the code also decides whether a logo is shown.
 */
package app.presenter;

import app.api2.BaseObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.LogisticsContract;
import com.telvito.qyyz.entity.KdStateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LogisticsPresenter extends BasePresenter<LogisticsContract.View> implements LogisticsContract.Presenter {
    @Override
    public void getListData(String kd) {
        Map<String, String> map = getMap();
        // The kd argument is sent under the key orderId.
        map.put("orderId", kd);
        addObservable(dataManager.getKdState(map), new BaseObserver<KdStateEntity>(mView, 1) {
            @Override
            public void onSuccess(KdStateEntity kdStateEntity) {
                ArrayList<KdStateEntity.TracesBean> list = new ArrayList<>();
                KdStateEntity.TracesBean tracesBean = new KdStateEntity.TracesBean();
                // index 0 marks the header row and index 1 marks each trace row, which lets the
                // view tell the two kinds apart.
                tracesBean.index = 0;
                tracesBean.setAddress(kdStateEntity.getAddress());
                tracesBean.setDeliveryMan(kdStateEntity.getDeliveryMan());
                tracesBean.setDeliveryManTel(kdStateEntity.getDeliveryManTel());
                tracesBean.setEbusinessID(kdStateEntity.getEbusinessID());
                tracesBean.setLocations(kdStateEntity.getLocation());
                tracesBean.setLogisticCode(kdStateEntity.getLogisticCode());
                tracesBean.setReason(kdStateEntity.getReason());
                tracesBean.setShipperName(kdStateEntity.getShipperName());
                tracesBean.setShipperCode(kdStateEntity.getShipperCode());
                tracesBean.setShipperPhone(kdStateEntity.getShipperPhone());
                tracesBean.setState(kdStateEntity.getState());
                tracesBean.setStateEx(kdStateEntity.getStateEx());
                tracesBean.setStateName(kdStateEntity.getStateName());
                tracesBean.setStation(kdStateEntity.getStation());
                tracesBean.setStationTel(kdStateEntity.getStationTel());
                list.add(tracesBean);
                List<KdStateEntity.TracesBean> tracesBeans = kdStateEntity.getTraces();
                // Reverses, in place, the list that getTraces returns. If it is empty, only the
                // header row reaches the view.
                Collections.reverse(tracesBeans);
                for (int i = 0; i < tracesBeans.size(); i++) {
                    KdStateEntity.TracesBean tracesBean1 = tracesBeans.get(i);
                    tracesBean1.setEnter(i == 0);
                    tracesBean1.setLast(i == tracesBeans.size() - 1);
                    tracesBean1.index = 1;
                    // Example: reversed actions [201, 2, 3, 2] give i=0 enter=false and no logo;
                    // i=1 no logo, since the previous action is 201; i=2 is left as is; i=3 shows
                    // the logo, since the previous action is 3.
                    if (tracesBean1.getAction() == 2 || tracesBean1.getAction() == 201) {
                        if (i == 0) {
                            tracesBean1.setEnter(false);
                            tracesBean1.setShowLogo(false);
                        } else {
                            KdStateEntity.TracesBean tracesBean2 = tracesBeans.get(i - 1);
                            tracesBean1.setShowLogo(tracesBean2.getAction() == 2 || tracesBean2.getAction() == 3);

                        }
                    }
                    list.add(tracesBean1);
                }
                if (mView!=null){
                    mView.setListData(list);
                }
            }
        });
    }
}
