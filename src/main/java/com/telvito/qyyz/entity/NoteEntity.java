/*
 * Builds items of several kinds from one SelectBoxConfirmEntity for a multi-item list, where
 * getItemType returns the kind chosen at construction. getInstance copies the shared box fields
 * into every item, then copies only the one slice of data its type needs: filtered levels, goods,
 * coupons, pay options or the config object. The pay-option branch also sets each option's select
 * flag and records the default option in payData. After the switch, every item gets isShowCard
 * from the size of the card list, and the discount price.
 */
package com.telvito.qyyz.entity;

import app.store.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoteEntity implements MultiItemEntity {
    /**
     * Type codes returned by getItemType; getInstance switches on the literals 1 to 5 rather than
     * on these fields, so changing a constant's value does not change which branch runs.
     */
    public static int HEAD = 0;
    public static int BOX_STAR = 1;
    public static int BOX_LIST = 2;
    public static int BOX_COUPON = 3;
    public static int BOX_PAY     = 4;
    public static int BOX_RULE     = 5;
    /**
     * BOX_EMPTY, like HEAD, has no branch in getInstance, so such items carry only the shared box
     * fields, isShowCard and discountPrice.
     */
    public static int BOX_EMPTY     = 100;

    private String boxIcon;
    private String boxId;
    private String boxName;
    private String boxType;
    private String count;
    private String price;
    private String discountPrice;
    private String goodsVoListTopImage;

    private List<SelectBoxConfirmEntity.GoodsVoListDTO> goodsVoList;
    private List<SelectBoxConfirmEntity.LevelVoListDTO> levelVoList;
    private List<CouponEntity> mhUserConuponVoList;
    private SelectBoxConfirmEntity.SystemCofigVoDTO systemCofigVo;
    private List<SelectBoxConfirmEntity.PayListDTO> payList;

    /**
     * True when the source entity's card list has at least one element; set once in getInstance.
     */
    private boolean isShowCard;

    /**
     * Public and also reachable through setPayData, so it can change without going through
     * getInstance; it stays null when no pay option has isDefault "Y".
     */
    public SelectBoxConfirmEntity.PayListDTO payData;

    /**
     * The constructor always overwrites index, so this HEAD default never survives construction.
     */
    private int index = HEAD;

    public NoteEntity(int type){
        index = type;
    }

    /**
     * Needs a non-null entity whose getMhUserCardVoList() result is non-null, because size() is
     * called on that list for every type.
     */
    public static NoteEntity getInstance(int type, SelectBoxConfirmEntity entity){
        NoteEntity noteEntity = new NoteEntity(type);

        noteEntity.setBoxIcon(entity.getBoxIcon());
        noteEntity.setBoxId(entity.getBoxId());
        noteEntity.setBoxName(entity.getBoxName());
        noteEntity.setBoxType(entity.getBoxType());
        noteEntity.setCount(entity.getCount());
        noteEntity.setPrice(entity.getPrice());
        noteEntity.setGoodsVoListTopImage(entity.getGoodsVoListTopImage());

        // Only the branch for this type fills its list or object; the others stay null, though
        // getMhUserConuponVoList still returns an empty list.
        switch (type){
            case 1:
                List<SelectBoxConfirmEntity.LevelVoListDTO> levels = entity.getLevelVoList();
                List<SelectBoxConfirmEntity.LevelVoListDTO> renLevels = new ArrayList<>();
                // Builds a new list and keeps a level only when its showProbability is not exactly
                // the string "0": "0" is dropped but "0.0" or "5" is kept. showProbability must be
                // non-null, since equals is called on it.
                for (SelectBoxConfirmEntity.LevelVoListDTO d: levels){
                    if (!d.getShowProbability().equals("0")){
                        renLevels.add(d);
                    }
                }
                noteEntity.setLevelVoList(renLevels);
                break;
            case 2:
                noteEntity.setGoodsVoList(entity.getGoodsVoList());
                break;
            case 3:
                noteEntity.setMhUserConuponVoList(entity.getMhUserConuponVoList());
                break;
            case 5:
                // When AppPreferences.isSwitchLevel() is true, the config object's buyer agreement
                // is replaced with a value read from AppPreferences before the config is stored;
                // otherwise it is stored as received. In the switched branch the config must be
                // non-null, since a setter is called on it.
                if (AppPreferences.isSwitchLevel()){
                    SelectBoxConfirmEntity.SystemCofigVoDTO systemCofigVoDTO = entity.getSystemCofigVo();
                    systemCofigVoDTO.setBuyerAgreement(AppPreferences.getHuaWeiRule());
                    noteEntity.setSystemCofigVo(systemCofigVoDTO);
                } else {
                    noteEntity.setSystemCofigVo(entity.getSystemCofigVo());
                }
                break;
            case 4:
                List<SelectBoxConfirmEntity.PayListDTO> payListDTOS = entity.getPayList();
                // Each option's select flag mirrors whether its isDefault equals "Y" ignoring
                // case. If several options are "Y", payData keeps the last in list order; if none
                // are, payData stays null. isDefault must be non-null.
                for (SelectBoxConfirmEntity.PayListDTO payListDTO: payListDTOS){
                    if (payListDTO.getIsDefault().equalsIgnoreCase("Y")) {
                        noteEntity.setPayData(payListDTO);
                    }
                    payListDTO.setSelect(payListDTO.getIsDefault().equalsIgnoreCase("Y"));
                }
                // The same list object is stored, so the select flags set above are visible
                // through getPayList.
                noteEntity.setPayList(payListDTOS);
                break;
        }

        // Runs for every type after the switch: an empty card list gives false, one or more cards
        // give true.
        noteEntity.setIsShowCard(entity.getMhUserCardVoList().size() > 0 ? true: false);

        noteEntity.setDiscountPrice(entity.getDiscountPrice());
        return noteEntity;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxType() {
        return boxType;
    }

    public String getCount() {
        return count;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public List<SelectBoxConfirmEntity.GoodsVoListDTO> getGoodsVoList() {
        return goodsVoList;
    }

    public String getGoodsVoListTopImage() {
        return goodsVoListTopImage;
    }

    public boolean getIsShowCard() {
        return isShowCard;
    }

    @Override
    public int getItemType() {
        return index;
    }

    public List<SelectBoxConfirmEntity.LevelVoListDTO> getLevelVoList() {
        return levelVoList;
    }

    public List<CouponEntity> getMhUserConuponVoList() {
        // A null list yields a new empty ArrayList on each call, so anything added to that result
        // is not kept; use setMhUserConuponVoList to store a list.
        return mhUserConuponVoList == null ? new ArrayList<>() : mhUserConuponVoList;
    }

    public SelectBoxConfirmEntity.PayListDTO getPayData() {
        return payData;
    }

    public List<SelectBoxConfirmEntity.PayListDTO> getPayList() {
        return payList;
    }

    public String getPrice() {
        return price;
    }

    public SelectBoxConfirmEntity.SystemCofigVoDTO getSystemCofigVo() {
        return systemCofigVo;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGoodsVoList(List<SelectBoxConfirmEntity.GoodsVoListDTO> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public void setGoodsVoListTopImage(String goodsVoListTopImage) {
        this.goodsVoListTopImage = goodsVoListTopImage;
    }

    public void setIsShowCard(boolean isShowCard) {
        this.isShowCard = isShowCard;
    }

    public void setLevelVoList(List<SelectBoxConfirmEntity.LevelVoListDTO> levelVoList) {
        this.levelVoList = levelVoList;
    }

    public void setMhUserConuponVoList(List<CouponEntity> mhUserConuponVoList) {
        this.mhUserConuponVoList = mhUserConuponVoList;
    }

    public void setPayData(SelectBoxConfirmEntity.PayListDTO payData) {
        this.payData = payData;
    }

    public void setPayList(List<SelectBoxConfirmEntity.PayListDTO> payList) {
        this.payList = payList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSystemCofigVo(SelectBoxConfirmEntity.SystemCofigVoDTO systemCofigVo) {
        this.systemCofigVo = systemCofigVo;
    }

}
