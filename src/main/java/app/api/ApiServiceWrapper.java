package app.api;

import com.telvito.qyyz.core.http.BaseResponse;
import com.telvito.qyyz.entity.AllMoneyReturnEntity;
import com.telvito.qyyz.entity.BeanExchangeListEntity;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CancelOrderEntity;
import com.telvito.qyyz.entity.CardBoxIdEntity;
import com.telvito.qyyz.entity.CardRuleEntity;
import com.telvito.qyyz.entity.ChessAwardEntity;
import com.telvito.qyyz.entity.ChoiceRepeatGoodsVoEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.DrawGroupBookingAwardEntity;
import com.telvito.qyyz.entity.FloatWinDataEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.GroupAwardListEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.HotSearchEntity;
import com.telvito.qyyz.entity.KdStateEntity;
import com.telvito.qyyz.entity.LoginImageEntity;
import com.telvito.qyyz.entity.LuckyRouletteAwardEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.LuckyRouletteRecordEntity;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.MenuEntity;
import com.telvito.qyyz.entity.MhBeanExchangeEntity;
import com.telvito.qyyz.entity.MhChessCombinationVoEntity;
import com.telvito.qyyz.entity.MhGroupActivityVo;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.entity.NewPlayerBoxAfterNextEntity;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.OpenBoxShowGoods;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.OrderEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.ProblemEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.SelectBoxConfirmEntity;
import com.telvito.qyyz.entity.SellGoodsEntity;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.SwitchReYunEntity;
import com.telvito.qyyz.entity.WishEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.BoxResponse;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.CancellationEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.CollectionEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.MallListTypeEntity;
import com.telvito.qyyz.entity.response.MatchEntity;
import com.telvito.qyyz.entity.response.NoticeEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.PunchEntity;
import com.telvito.qyyz.entity.response.RankEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.api2.ApiService2;

import io.reactivex.rxjava3.core.Observable;

import app.helper.DataHelper;

/**
 * 将所有请求转发给 {@link ApiService2} 的包装类
 */
public class ApiServiceWrapper implements ApiService2, DataHelper {
    /**
     * Every method below hands its arguments to this instance unchanged and returns its result as
     * is, so a null here only fails when a request method is first called.
     */
    public final ApiService2 api;

    // the DataHelper argument is not kept
    public ApiServiceWrapper(ApiService2 api, DataHelper apiTk) {
        // This is the only state the wrapper holds, so two wrappers around the same service send
        // identical requests.
        this.api = api;
    }

    @Override
    public Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int i, int i2, String str) {
        return api.getDiscountPage(i, i2, str);
    }

    @Override
    public Observable<BaseResponse<List<MenuEntity>>> getMenuList() {
        return api.getMenuList();
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(Map<String, String> map) {
        return api.getBoxDetails(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(String str, boolean z) {
        return api.getOrderBoxes(str, z);
    }

    @Override
    public Observable<BaseResponse<String>> submitRequest(Map<String, String> map) {
        return api.submitRequest(map);
    }

    @Override
    public Observable<BaseResponse<String>> removeItem(int i) {
        return api.removeItem(i);
    }

    /**
     * The map is passed through without a copy, so changes the caller makes before the request is
     * built can still reach it.
     */
    @Override
    public Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@QueryMap Map<String, String> map) {
        return api.getNoticeDetails(map);
    }

    @Override
    public Observable<BaseResponse<String>> deleteItems(List<Integer> list) {
        return api.deleteItems(list);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStock(Map<String, String> map) {
        return api.getStock(map);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> map) {
        return api.getRecommend(map);
    }

    @Override
    public Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupActivityPage(@QueryMap Map<String, String> map) {
        return api.getGroupActivityPage(map);
    }

    @Override
    public Observable<BaseResponse<String>> updateItem(int i, String str) {
        return api.updateItem(i, str);
    }

    @Override
    public Observable<BaseResponse<MhBeanExchangeEntity>> getBeanExchange(@Body Map<String, String> map) {
        return api.getBeanExchange(map);
    }

    /**
     * The four strings go on in the same order they came in, so callers must match the parameter
     * order of ApiService2.
     */
    @Override
    public Observable<BaseResponse<SecResponse>> verifySecurity(String str, String str2, String str3, String str4) {
        return api.verifySecurity(str, str2, str3, str4);
    }

    @Override
    public Observable<BaseResponse<NewPlayerBoxAfterNextEntity>> getNewPlayerBox() {
        return api.getNewPlayerBox();
    }

    @Override
    public Observable<BaseResponse<SecResponse>> checkSecurity(String str, String str2, String str3) {
        return api.checkSecurity(str, str2, str3);
    }

    @Override
    public Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingDetail(@Query("roomCode") String str) {
        return api.getGroupBookingDetail(str);
    }

    @Override
    public Observable<BaseResponse<List<RushEntity>>> getRushList(int i, int i2) {
        return api.getRushList(i, i2);
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteInfoEntity>> fetchRouletteInfo() {
        return api.fetchRouletteInfo();
    }

    /**
     * The map holds Object values, unlike the String maps elsewhere, and it is passed through
     * unconverted.
     */
    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByFlag(Map<String, Object> map, boolean z) {
        return api.getOrderBoxesByFlag(map, z);
    }

    @Override
    public Observable<BaseResponse<ChoiceRepeatGoodsVoEntity>> getRepeatGoods(@Body Map<String, Object> map) {
        return api.getRepeatGoods(map);
    }

    @Override
    public Observable<BaseResponse<BoxResponse>> getBoxResponse(int i, int i2, Integer num, String str) {
        return api.getBoxResponse(i, i2, num, str);
    }

    @Override
    public Observable<BaseResponse<String>> cancelAccount(CancellationEntity cancellationEntity) {
        return api.cancelAccount(cancellationEntity);
    }

    @Override
    public Observable<BaseResponse<String>> removeCommodities(List<Integer> list) {
        return api.removeCommodities(list);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPay(Map<String, String> map) {
        return api.getZsPay(map);
    }

    @Override
    public Observable<BaseResponse<String>> submitFeedback(int i, String str, String str2) {
        return api.submitFeedback(i, str, str2);
    }

    @Override
    public Observable<BaseResponse<Integer>> fetchCounter() {
        return api.fetchCounter();
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkStatus() {
        return api.checkStatus();
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getGiftList(int i) {
        return api.getGiftList(i);
    }

    @Override
    public Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> map) {
        return api.getHotSearch(map);
    }

    @Override
    public Observable<BaseResponse<Paging<WishEntity>>> getWishPage(@QueryMap Map<String, String> map) {
        return api.getWishPage(map);
    }

    @Override
    public Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupPage(@QueryMap Map<String, String> map) {
        return api.getGroupPage(map);
    }

    @Override
    public Observable<BaseResponse<ByGoodsContEntity>> getByGoodsContent() {
        return api.getByGoodsContent();
    }

    @Override
    public Observable<BaseResponse<String>> submitPayment(@Body Map<String, String> map) {
        return api.submitPayment(map);
    }

    @Override
    public Observable<BaseResponse<String>> fetchText(@QueryMap Map<String, String> map) {
        return api.fetchText(map);
    }

    @Override
    public Observable<BaseResponse<SelectBoxConfirmEntity>> selectBoxConfirm(Map<String, Object> map) {
        return api.selectBoxConfirm(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> listOrderBoxes(OrderBoxEntity orderBoxEntity) {
        return api.listOrderBoxes(orderBoxEntity);
    }

    @Override
    public Observable<BaseResponse<KdStateEntity>> getKdState(Map<String, String> map) {
        return api.getKdState(map);
    }

    @Override
    public Observable<BaseResponse<String>> sellGoods(SellGoodsEntity sellGoodsEntity) {
        return api.sellGoods(sellGoodsEntity);
    }

    @Override
    public Observable<BaseResponse<List<AreaEntity>>> getAreaList(int i) {
        return api.getAreaList(i);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBox(OrderBoxEntity orderBoxEntity) {
        return api.openBox(orderBoxEntity);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity addressEntity) {
        return api.addNewAddress(addressEntity);
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFreeExtract() {
        return api.getFreeExtract();
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payWithZs(Map<String, String> map) {
        return api.payWithZs(map);
    }

    @Override
    public Observable<BaseResponse<String>> getStatusText() {
        return api.getStatusText();
    }

    @Override
    public Observable<BaseResponse<Paging<LuckyRouletteRecordEntity>>> getRouletteRecords(@QueryMap Map<String, String> map) {
        return api.getRouletteRecords(map);
    }

    @Override
    public Observable<BaseResponse<String>> cancelCommodity(int i) {
        return api.cancelCommodity(i);
    }

    @Override
    public Observable<BaseResponse<String>> changeNotify(int i, int i2) {
        return api.changeNotify(i, i2);
    }

    @Override
    public Observable<BaseResponse<String>> checkCanGroupBooking(@Query("roomId") String str) {
        return api.checkCanGroupBooking(str);
    }

    @Override
    public Observable<BaseResponse<VersionEntity>> checkVersion(String str, String str2) {
        return api.checkVersion(str, str2);
    }

    @Override
    public Observable<BaseResponse<String>> collectCommodity(int i) {
        return api.collectCommodity(i);
    }

    /**
     * The list and the five strings are forwarded positionally, so swapping two same-typed
     * arguments at the call site compiles but sends the wrong fields.
     */
    @Override
    public Observable<BaseResponse<String>> commitSheet(String str, String str2, String str3, String str4, List<String> list, String str5) {
        return api.commitSheet(str, str2, str3, str4, list, str5);
    }

    @Override
    public Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> map) {
        return api.getMyCards(map);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> fetchBoxDetails(Map<String, String> map) {
        return api.fetchBoxDetails(map);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> fetchRecommend(Map<String, String> map) {
        return api.fetchRecommend(map);
    }

    @Override
    public Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int i) {
        return api.getHomeBoxParams(i);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity addressEntity) {
        return api.editAddress(addressEntity);
    }

    @Override
    public Observable<BaseResponse<MhChessCombinationVoEntity>> getChessCombination() {
        return api.getChessCombination();
    }

    @Override
    public Observable<BaseResponse<SwitchReYunEntity>> getSwitchReYun() {
        return api.getSwitchReYun();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponPage(Map<String, String> map) {
        return api.getCouponPage(map);
    }

    @Override
    public Observable<BaseResponse<OrderEntity>> getOrderDetail(Map<String, String> map) {
        return api.getOrderDetail(map);
    }

    @Override
    public Observable<BaseResponse<List<BoxEntity>>> getBox(String str) {
        return api.getBox(str);
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getBoxList(int i) {
        return api.getBoxList(i);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCardCount() {
        return api.getCardCount();
    }

    @Override
    public Observable<BaseResponse<CommodityEntity>> getCommodity(int i) {
        return api.getCommodity(i);
    }

    @Override
    public Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String str) {
        return api.getCommodityPrice(str);
    }

    @Override
    public Observable<BaseResponse<ConfigEntity>> getConfig() {
        return api.getConfig();
    }

    @Override
    public Observable<BaseResponse<Integer>> getCouponCount() {
        return api.getCouponCount();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int i, int i2, int i3) {
        return api.getCouponList(i, i2, i3);
    }

    @Override
    public Observable<BaseResponse<String>> getDayDayImage() {
        return api.getDayDayImage();
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getDefaultAddress() {
        return api.getDefaultAddress();
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFirstLevel() {
        return api.getFirstLevel();
    }

    @Override
    public Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int i, int i2) {
        return api.getHistoryNotice(i, i2);
    }

    @Override
    public Observable<BaseResponse<List<LanternEntity>>> getLanternData() {
        return api.getLanternData();
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getLocationData(int i) {
        return api.getLocationData(i);
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteAwardEntity>> getLuckyRouletteAward() {
        return api.getLuckyRouletteAward();
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteInfoEntity>> getLuckyRouletteInfo() {
        return api.getLuckyRouletteInfo();
    }

    @Override
    public Observable<BaseResponse<String>> getMediaData(String str) {
        return api.getMediaData(str);
    }

    @Override
    public Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod() {
        return api.getPaymentMethod();
    }

    @Override
    public Observable<BaseResponse<String>> getPlayInstructions() {
        return api.getPlayInstructions();
    }

    @Override
    public Observable<BaseResponse<List<PointEntity>>> getPointData() {
        return api.getPointData();
    }

    @Override
    public Observable<BaseResponse<String>> getPostageByAddress(int i) {
        return api.getPostageByAddress(i);
    }

    @Override
    public Observable<BaseResponse<ClockEntity>> getPunchClockData() {
        return api.getPunchClockData();
    }

    @Override
    public Observable<BaseResponse<List<RankEntity>>> getRankData() {
        return api.getRankData();
    }

    @Override
    public Observable<BaseResponse<DiscountEntity>> getShareGift() {
        return api.getShareGift();
    }

    @Override
    public Observable<BaseResponse<Boolean>> getShareInfo() {
        return api.getShareInfo();
    }

    @Override
    public Observable<BaseResponse<CaseEntity>> getTargetBox(int i) {
        return api.getTargetBox(i);
    }

    @Override
    public Observable<BaseResponse<TreasureEntity>> getUserTreasure() {
        return api.getUserTreasure();
    }

    @Override
    public Observable<BaseResponse<Paging<DrawEntity>>> getDrawPage(int i, int i2) {
        return api.getDrawPage(i, i2);
    }

    @Override
    public Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> map) {
        return api.getCardBoxIds(map);
    }

    @Override
    public Observable<BaseResponse<List<DurationEntity>>> getDurations() {
        return api.getDurations();
    }

    @Override
    public Observable<BaseResponse<Paging<ManageEntity>>> getManagePage(int i, int i2) {
        return api.getManagePage(i, i2);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStockInfo(Map<String, String> map) {
        return api.getStockInfo(map);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrder(CancelOrderEntity cancelOrderEntity) {
        return api.cancelOrder(cancelOrderEntity);
    }

    @Override
    public Observable<BaseResponse<FloatWinDataEntity>> getFloatWinData() {
        return api.getFloatWinData();
    }

    @Override
    public Observable<BaseResponse<CardRuleEntity>> getCardRule() {
        return api.getCardRule();
    }

    @Override
    public Observable<BaseResponse<String>> postAction(@Body Map<String, String> map) {
        return api.postAction(map);
    }

    @Override
    public Observable<BaseResponse<String>> postRecord(@Body Map<String, String> map) {
        return api.postRecord(map);
    }

    /**
     * Both login methods take two strings of the same type, so argument order is the only thing
     * that tells them apart.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> loginByCode(String str, String str2) {
        return api.loginByCode(str, str2);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPwd(String str, String str2) {
        return api.loginByPwd(str, str2);
    }

    @Override
    public Observable<BaseResponse<String>> postUpdate(@Body Map<String, String> map) {
        return api.postUpdate(map);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrderByEntity(CancelOrderEntity cancelOrderEntity) {
        return api.cancelOrderByEntity(cancelOrderEntity);
    }

    @Override
    public Observable<BaseResponse<String>> modify(String str, String str2, String str3) {
        return api.modify(str, str2, str3);
    }

    @Override
    public Observable<BaseResponse<DrawGroupBookingAwardEntity>> getGroupDrawAward(@Body Map<String, String> map) {
        return api.getGroupDrawAward(map);
    }

    @Override
    public Observable<BaseResponse<CollectionEntity>> getCollection(int i, int i2) {
        return api.getCollection(i, i2);
    }

    @Override
    public Observable<BaseResponse<List<LoginImageEntity>>> getLoginImages() {
        return api.getLoginImages();
    }

    @Override
    public Observable<BaseResponse<Paging<BeanExchangeListEntity>>> getBeanExchangeList(@QueryMap Map<String, String> map) {
        return api.getBeanExchangeList(map);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int orderId) {
        return api.openBoxByOrderId(orderId);
    }

    @Override
    public Observable<BaseResponse<AllMoneyReturnEntity>> getAllMoneyReturn() {
        return api.getAllMoneyReturn();
    }

    @Override
    public Observable<BaseResponse<List<ProblemEntity>>> getProblems() {
        return api.getProblems();
    }

    /**
     * orderNo is a long while the other numeric arguments are ints, and none are range-checked
     * here.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> pay(int orderId, int payType, long orderNo, int totalFee, String tradeType) {
        return api.pay(orderId, payType, orderNo, totalFee, tradeType);
    }

    @Override
    public Observable<BaseResponse<ChessAwardEntity>> postChessAward(@Body MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO mhPlayChessAndAwardVoListDTO) {
        return api.postChessAward(mhPlayChessAndAwardVoListDTO);
    }

    @Override
    public Observable<BaseResponse<String>> postPlayChess(@Body MhChessCombinationVoEntity.ActivityTaskVoListDTO activityTaskVoListDTO) {
        return api.postPlayChess(activityTaskVoListDTO);
    }

    @Override
    public Observable<BaseResponse<PunchEntity>> punchTheClock() {
        return api.punchTheClock();
    }

    @Override
    public Observable<BaseResponse<String>> fetchTextByIndex(int index) {
        return api.fetchTextByIndex(index);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayResult(Map<String, String> map) {
        return api.getZsPayResult(map);
    }

    @Override
    public Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter() {
        return api.getWelfareCenter();
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderListByMap(@Body Map<String, String> map) {
        return api.getOrderListByMap(map);
    }

    /**
     * register and reset share the phone, pwd, code order, and it must be kept when either is
     * called.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> register(String phone, String pwd, String code) {
        return api.register(phone, pwd, code);
    }

    @Override
    public Observable<BaseResponse<String>> removeAddress(int id) {
        return api.removeAddress(id);
    }

    @Override
    public Observable<BaseResponse<String>> reset(String phone, String pwd, String code) {
        return api.reset(phone, pwd, code);
    }

    @Override
    public Observable<BaseResponse<List<GroupAwardListEntity>>> getGroupAwards(@QueryMap Map<String, String> map) {
        return api.getGroupAwards(map);
    }

    @Override
    public Observable<BaseResponse<BoxEntity>> getBoxInfo() {
        return api.getBoxInfo();
    }

    @Override
    public Observable<BaseResponse<String>> sendCode(String phone, String type) {
        return api.sendCode(phone, type);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> requestZsPay(Map<String, String> map) {
        return api.requestZsPay(map);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> fetchRecommendList(Map<String, String> map) {
        return api.fetchRecommendList(map);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getFlag(Map<String, String> map) {
        return api.getFlag(map);
    }

    @Override
    public Observable<BaseResponse<List<MallListTypeEntity>>> getMallTypes() {
        return api.getMallTypes();
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteAwardEntity>> fetchRouletteAward() {
        return api.fetchRouletteAward();
    }

    @Override
    public Observable<BaseResponse<OpenBoxShowGoods>> getOpenBoxShowGoods(@Query("boxId") String boxId) {
        return api.getOpenBoxShowGoods(boxId);
    }

    @Override
    public Observable<BaseResponse<NoticeEntity>> getNotice() {
        return api.getNotice();
    }

    @Override
    public Observable<BaseResponse<String>> postValueText(@Body Map<String, String> map) {
        return api.postValueText(map);
    }

    @Override
    public Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingByOrder(@Query("orderId") String orderId) {
        return api.getGroupBookingByOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPhone(String phone) {
        return api.loginByPhone(phone);
    }

    @Override
    public Observable<BaseResponse<String>> fetchStatus(@QueryMap Map<String, String> map) {
        return api.fetchStatus(map);
    }

    /**
     * Five same-typed strings are forwarded in the order token, code, phone, type, userId.
     */
    @Override
    public Observable<BaseResponse<SecResponse>> verifyWithSecurity(String token, String code, String phone, String type, String userId) {
        return api.verifyWithSecurity(token, code, phone, type, userId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkFlag(Map<String, String> map) {
        return api.checkFlag(map);
    }

    @Override
    public Observable<BaseResponse<String>> postIndexedText(int index, String text) {
        return api.postIndexedText(index, text);
    }

}
