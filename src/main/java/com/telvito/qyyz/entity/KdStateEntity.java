/*
 * Models a parcel tracking result: the shipment's courier, station, delivery contact and state
 * fields at the top level, plus a list of TracesBean steps. Each TracesBean carries the same kind
 * of shipment fields, along with an accept time, station text and an int action code. getIcon maps
 * that code to either a drawable resource or a one-character text label. TracesBean is also a
 * multi-type list item whose layout type is its public index field, HEAD or BODY, so list code can
 * mix header and body rows. The isEnter, isLast and isShowLogo flags are set by callers and only
 * stored here.
 */
package com.telvito.qyyz.entity;

import com.telvito.qyyz.gdw.R;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>KdStateEntity</p>
 * <p> 物流状态 实体对象 </p>
 */
public class KdStateEntity implements Serializable {

    private String address;
    private String deliveryMan;
    private String deliveryManTel;
    private String ebusinessID;
    private String location;
    private String logisticCode;
    private String reason;
    private String shipperCode;
    private String shipperName;
    private String shipperPhone;
    /**
     * state, stateEx and stateName are stored as strings, and no mapping between the code and its
     * name is done here.
     */
    private String state;
    private String stateEx;
    private String stateName;
    private String station;
    private String stationTel;
    private boolean success;
    /**
     * Null until setTraces is called; getTraces returns the same list reference it was given, so
     * changes made through either side are shared.
     */
    private List<TracesBean> traces;

    public String getAddress() {
        return address;
    }

    public String getDeliveryMan() {
        return deliveryMan;
    }

    public String getDeliveryManTel() {
        return deliveryManTel;
    }

    public String getEbusinessID() {
        return ebusinessID;
    }

    public String getLocation() {
        return location;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getReason() {
        return reason;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public String getState() {
        return state;
    }

    public String getStateEx() {
        return stateEx;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStation() {
        return station;
    }

    public String getStationTel() {
        return stationTel;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeliveryMan(String deliveryMan) {
        this.deliveryMan = deliveryMan;
    }

    public void setDeliveryManTel(String deliveryManTel) {
        this.deliveryManTel = deliveryManTel;
    }

    public void setEbusinessID(String ebusinessID) {
        this.ebusinessID = ebusinessID;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateEx(String stateEx) {
        this.stateEx = stateEx;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setStationTel(String stationTel) {
        this.stationTel = stationTel;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * Serializable like the outer class, so its elements don't block Java serialization of a
     * KdStateEntity holding them. MultiItemEntity lets an adapter of the chad multi-item library
     * ask getItemType for the row type.
     */
    public static class TracesBean  implements MultiItemEntity, Serializable {

        /**
         * 列表项类型 (HEAD / BODY)
         * */
        public int index = 0;
        /**
         * These are the values allowed for index; because index starts at 0, a step is a HEAD row
         * until a caller assigns BODY.
         */
        public static final int HEAD = 0;
        public static final int BODY = 1;
        /**
         * 是否入驻网点
         * */
        private boolean isEnter = false;
        /**
         * 是否是最后一条物流信息
         * */
        private boolean isLast = false;

        /**
         * 是否显示logo
         * */
        private boolean isShowLogo;
        /**
         * The step's station text and time are kept as raw strings, and no parsing or formatting
         * of the time happens here.
         */
        private String acceptStation;
        private String acceptTime;
        /**
         * Action code read by getIcon to pick the step's icon; codes not listed there produce no
         * drawable.
         */
        private int action;
        private String actionName;
        private String address;
        private String deliveryMan;
        private String deliveryManTel;
        private String ebusinessID;
        private String location;
        private String locations;
        private String logisticCode;
        private String reason;
        private String shipperCode;
        private String shipperName;
        private String shipperPhone;
        private String state;
        private String stateEx;
        private String stateName;
        private String station;
        private String stationTel;
        private boolean success;
        // 图标资源id，-1 表示使用文字图标 mIcon
        private int icon;
        /**
         * Text label paired with icon, filled by getIcon or setmIcon; an empty string means the
         * drawable in icon is used instead.
         */
        private String mIcon;

        /**
         * Recomputes icon and mIcon from action on every call and returns icon. icon is first
         * reset to -1, so any value from setIcon is lost. Only codes 3, 4, 301, 302, 304 and 311
         * yield a drawable id. Other listed codes return -1 and set a text label, while unlisted
         * codes leave mIcon unchanged. Call this before getmIcon, because the label is only
         * refreshed here. Example: action 202 gives -1 with a one-character label; action 304
         * gives R.drawable.qianshou_icon with an empty label.
         */
        public int getIcon() {
            icon = -1;
            switch (action) {
                // -1 and 0 map to the same label.
                case -1:
                    mIcon = "下";
                    break;
                case 0:
                    mIcon = "下";
                    break;
                case 1:
                    mIcon = "揽";
                    break;
                case 2:
                    mIcon = "运";
                    break;
                // Drawable case: mIcon is cleared so that only the image id carries the icon.
                case 3:
                    icon = R.drawable.qianshou_icon;
                    mIcon = "";
                    break;
                // The only code that selects error_icon.
                case 4:
                    icon = R.drawable.error_icon;
                    mIcon = "";
                    break;
                case 10:
                    mIcon = "发";
                    break;
                case 211:
                    mIcon = "取";
                    break;
                // 301, 302, 304 and 311 all reuse the same drawable as code 3.
                case 301:
                    icon = R.drawable.qianshou_icon;
                    mIcon = "";
                    break;
                case 302:
                    icon = R.drawable.qianshou_icon;
                    mIcon = "";
                    break;
                case 304:
                    icon = R.drawable.qianshou_icon;
                    mIcon = "";
                    break;
                case 311:
                    icon = R.drawable.qianshou_icon;
                    mIcon = "";
                    break;
                // 201 shares its label with code 2.
                case 201:
                    mIcon = "运";
                    break;
                case 202:
                    mIcon = "派";
                    break;
                // Unlisted codes keep icon at -1 and leave mIcon as it was, which is null if
                // neither getIcon nor setmIcon has set it before.
                default:
                    break;
            }
            return icon;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public int getAction() {
            return action;
        }

        public String getActionName() {
            return actionName;
        }

        public String getAddress() {
            return address;
        }

        public String getDeliveryMan() {
            return deliveryMan;
        }

        public String getDeliveryManTel() {
            return deliveryManTel;
        }

        public String getEbusinessID() {
            return ebusinessID;
        }

        public int getIndex() {
            return index;
        }

        public String getLocation() {
            return location;
        }

        public String getLocations() {
            return locations;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getReason() {
            return reason;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getState() {
            return state;
        }

        public String getStateEx() {
            return stateEx;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStation() {
            return station;
        }

        public String getStationTel() {
            return stationTel;
        }

        public boolean isShowLogo() {
            return isShowLogo;
        }

        /**
         * Returns whatever the last getIcon or setmIcon call stored. It does not read action
         * itself, so without a prior getIcon call it may be null, or out of date after setAction.
         */
        public String getmIcon() {
            return mIcon;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        /**
         * Changing the action does not update icon or mIcon until getIcon runs again.
         */
        public void setAction(int action) {
            this.action = action;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDeliveryMan(String deliveryMan) {
            this.deliveryMan = deliveryMan;
        }

        public void setDeliveryManTel(String deliveryManTel) {
            this.deliveryManTel = deliveryManTel;
        }

        public void setEbusinessID(String ebusinessID) {
            this.ebusinessID = ebusinessID;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLocations(String locations) {
            this.locations = locations;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public void setShipperPhone(String shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateEx(String stateEx) {
            this.stateEx = stateEx;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public void setStationTel(String stationTel) {
            this.stationTel = stationTel;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * isEnter and isLast are only stored; nothing in this class derives them from the trace
         * list, so the code that builds the list must set them.
         */
        public void setEnter(boolean enter) {
            this.isEnter = enter;
        }

        public void setLast(boolean last) {
            this.isLast = last;
        }

        /**
         * Overwritten by the next getIcon call, which always resets icon from action.
         */
        public void setIcon(int icon) {
            this.icon = icon;
        }

        /**
         * The logo flag is independent of icon and stays false unless set.
         */
        public void setShowLogo(boolean isShowLogo) {
            this.isShowLogo = isShowLogo;
        }

        /**
         * Overwritten by getIcon for any listed action code.
         */
        public void setmIcon(String mIcon) {
            this.mIcon = mIcon;
        }

        public boolean isEnter() {
            return isEnter;
        }

        public boolean isLast() {
            return isLast;
        }

        /**
         * Returns the public index field, HEAD (0) or BODY (1) by convention; the value is not
         * checked, so any int set on index is passed through.
         */
        @Override
        public int getItemType() {
            return index;
        }
    }
}
