/*
 * Implements ApiService2 by handing every call to another ApiService2 held in the api field.
 * Arguments pass through unchanged, in the same order, and the Observable the delegate returns
 * goes straight back to the caller. No method caches, transforms, subscribes to or inspects the
 * BaseResponse results, so request building, threading, retries and error behaviour all come from
 * the delegate. A caller builds one wrapper around a delegate and can then use it wherever an
 * ApiService2 or a DataHelper is expected.
 */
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
     * The delegate that every override forwards to. It is final and set once in the constructor,
     * so all calls on one wrapper reach the same instance. Because it is public, callers can also
     * call the delegate directly and bypass the wrapper.
     */
    public final ApiService2 api;

    // the DataHelper argument is not kept
    public ApiServiceWrapper(ApiService2 api, DataHelper apiTk) {
        // There is no null check here. A null api is stored without complaint, and every forwarded
        // call then throws NullPointerException when it is invoked, not when the wrapper is built.
        this.api = api;
    }

    /**
     * currentPage, pageSize and keyword keep their positions. Whether pages count from 0 or 1, and
     * what a null keyword means, is decided by the delegate, not here.
     */
    @Override
    public Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int currentPage, int pageSize, String keyword) {
        // The wrapper does not subscribe, so no work starts here. Whatever the delegate's
        // Observable does on subscription happens only when the caller subscribes.
        return api.getDiscountPage(currentPage, pageSize, keyword);
    }

    @Override
    public Observable<BaseResponse<List<MenuEntity>>> getMenuList() {
        return api.getMenuList();
    }

    /**
     * This is a separate interface method from fetchBoxDetails, even though both take a String map
     * and return BoxDetailsEntity. Neither is routed to the other, so changing one leaves the
     * other untouched.
     */
    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(Map<String, String> map) {
        return api.getBoxDetails(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(String orderId, boolean flag) {
        // The boolean flag is forwarded as given. Its meaning is set by the delegate and by the
        // Map-based variant getOrderBoxesByFlag.
        return api.getOrderBoxes(orderId, flag);
    }

    @Override
    public Observable<BaseResponse<String>> postArticle(Map<String, String> map) {
        return api.postArticle(map);
    }

    /**
     * Takes a single int id. payByHstyH5 instead takes an orderId plus an orderType, so the two
     * must not be swapped.
     */
    @Override
    public Observable<BaseResponse<String>> payHstyH5Postage(int id) {
        return api.payHstyH5Postage(id);
    }

    @Override
    public Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@QueryMap Map<String, String> map) {
        return api.getNoticeDetails(map);
    }

    @Override
    public Observable<BaseResponse<String>> postCard(List<Integer> ids) {
        // The list reference is passed on as is, not copied by this wrapper. Any changes the
        // caller makes to it before the delegate reads it are visible there.
        return api.postCard(ids);
    }

    /**
     * A sibling of getStockInfo with the same parameter and return types. Each forwards only to
     * its own delegate method.
     */
    @Override
    public Observable<BaseResponse<StockEntity>> getStock(Map<String, String> body) {
        return api.getStock(body);
    }

    /**
     * One of three recommend calls, alongside fetchRecommend and fetchRecommendList. All three
     * take a String map and return RecommendEntity, yet each maps to a distinct delegate method.
     */
    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> body) {
        return api.getRecommend(body);
    }

    /**
     * Returns the same paging type as getGroupPage. The two stay separate delegate calls, and this
     * one does not fall back to the other.
     */
    @Override
    public Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupActivityPage(@QueryMap Map<String, String> body) {
        return api.getGroupActivityPage(body);
    }

    @Override
    public Observable<BaseResponse<String>> payPostage(int orderId, String payType) {
        // orderId comes first and payType second. This matches payOrder's order without its
        // orderType argument.
        return api.payPostage(orderId, payType);
    }

    @Override
    public Observable<BaseResponse<MhBeanExchangeEntity>> getBeanExchange(@Body Map<String, String> map) {
        // The @Body marker is informational here. The map is forwarded as a Java reference and is
        // not serialised by this class.
        return api.getBeanExchange(map);
    }

    /**
     * All four arguments are Strings, so swapping any two still compiles. The wrapper keeps them
     * in the order boxId, count, userCouponId, isMultiOpen, and callers must follow that order
     * too.
     */
    @Override
    public Observable<BaseResponse<SecResponse>> saveBoxOrder(String boxId, String count, String userCouponId, String isMultiOpen) {
        return api.saveBoxOrder(boxId, count, userCouponId, isMultiOpen);
    }

    @Override
    public Observable<BaseResponse<NewPlayerBoxAfterNextEntity>> getNewPlayerBox() {
        return api.getNewPlayerBox();
    }

    @Override
    public Observable<BaseResponse<SecResponse>> getSeckillBox(String boxId, String activityId, String segmentId) {
        // Three same-typed strings are forwarded in the order boxId, activityId, segmentId.
        return api.getSeckillBox(boxId, activityId, segmentId);
    }

    @Override
    public Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingDetail(@Query("roomCode") String str) {
        // The roomCode name appears only in the annotation on this parameter. The wrapper passes
        // str positionally.
        return api.getGroupBookingDetail(str);
    }

    @Override
    public Observable<BaseResponse<List<RushEntity>>> getRushList(int page, int pageSize) {
        return api.getRushList(page, pageSize);
    }

    /**
     * This is distinct from getLuckyRouletteInfo, which returns the same entity type. Both forward
     * straight to their own delegate methods.
     */
    @Override
    public Observable<BaseResponse<LuckyRouletteInfoEntity>> fetchRouletteInfo() {
        return api.fetchRouletteInfo();
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByFlag(Map<String, Object> map, boolean flag) {
        // Takes an Object-valued map, unlike getOrderBoxes, which takes an orderId string. The
        // flag is forwarded alongside it untouched.
        return api.getOrderBoxesByFlag(map, flag);
    }

    /**
     * Object-valued map entries are passed on without any conversion to strings.
     */
    @Override
    public Observable<BaseResponse<ChoiceRepeatGoodsVoEntity>> getRepeatGoods(@Body Map<String, Object> map) {
        return api.getRepeatGoods(map);
    }

    /**
     * userCouponId is a boxed Integer and may be null. It is forwarded without unboxing, so a null
     * reaches the delegate instead of failing here. boxId and count are primitives and can never
     * be null.
     */
    @Override
    public Observable<BaseResponse<BoxResponse>> getBoxResponse(int boxId, int count, Integer userCouponId, String isMultiOpen) {
        return api.getBoxResponse(boxId, count, userCouponId, isMultiOpen);
    }

    @Override
    public Observable<BaseResponse<String>> cancelAccount(CancellationEntity cancellationEntity) {
        // The CancellationEntity is passed by reference. Any validation of its fields happens in
        // the delegate, not here.
        return api.cancelAccount(cancellationEntity);
    }

    @Override
    public Observable<BaseResponse<String>> postCoupon(List<Integer> ids) {
        return api.postCoupon(ids);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payCmb(Map<String, String> map) {
        // Returns a ZSPayEntity, as do payCmbPostage, payHstyAliPay and payHstyAliPayPostage. Each
        // of them forwards to its own delegate method.
        return api.payCmb(map);
    }

    @Override
    public Observable<BaseResponse<String>> payOrder(int orderId, String orderType, String payType) {
        // Three arguments are kept in the order orderId, orderType, payType. payByHstyH5 takes
        // only the first two.
        return api.payOrder(orderId, orderType, payType);
    }

    @Override
    public Observable<BaseResponse<Integer>> fetchCounter() {
        // This is an Integer result separate from getCardCount and getCouponCount. None of the
        // three share data inside this wrapper.
        return api.fetchCounter();
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkStatus() {
        return api.checkStatus();
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getSeckillBoxDetail(int id) {
        // This is an int-keyed detail call and returns a list of GiftEntity, as getBoxList does.
        return api.getSeckillBoxDetail(id);
    }

    @Override
    public Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> map) {
        return api.getHotSearch(map);
    }

    @Override
    public Observable<BaseResponse<Paging<WishEntity>>> getWishPage(@QueryMap Map<String, String> map) {
        // The map reaches the delegate as the same instance. Paging keys, if any, must already be
        // in it.
        return api.getWishPage(map);
    }

    @Override
    public Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupPage(@QueryMap Map<String, String> map) {
        return api.getGroupPage(map);
    }

    @Override
    public Observable<BaseResponse<ByGoodsContEntity>> getOrderCountByGroup() {
        // Takes no arguments, so the request depends only on what the delegate adds itself.
        return api.getOrderCountByGroup();
    }

    @Override
    public Observable<BaseResponse<String>> updateHeaderUrl(@Body Map<String, String> map) {
        return api.updateHeaderUrl(map);
    }

    @Override
    public Observable<BaseResponse<String>> excludeUnBindDevice(@QueryMap Map<String, String> body) {
        // Forwards the query map for device exclusion exactly as received.
        return api.excludeUnBindDevice(body);
    }

    @Override
    public Observable<BaseResponse<SelectBoxConfirmEntity>> selectBoxConfirm(Map<String, Object> map) {
        return api.selectBoxConfirm(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> listOrderBoxes(OrderBoxEntity entity) {
        // The same OrderBoxEntity type serves as input here and in openBox. It is handed over by
        // reference.
        return api.listOrderBoxes(entity);
    }

    @Override
    public Observable<BaseResponse<KdStateEntity>> getKdState(Map<String, String> map) {
        return api.getKdState(map);
    }

    @Override
    public Observable<BaseResponse<String>> sellGoods(SellGoodsEntity entity) {
        // The SellGoodsEntity is forwarded unchanged. Any result beyond the String status comes
        // only from the delegate.
        return api.sellGoods(entity);
    }

    @Override
    public Observable<BaseResponse<List<AreaEntity>>> getAreaList(int pid) {
        // pid is a primitive int, so callers always supply a value. What 0 or a negative number
        // means is decided by the delegate.
        return api.getAreaList(pid);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBox(OrderBoxEntity entity) {
        // This is the entity-based way to open a box. openBoxByOrderId takes only an int orderId,
        // but both return OrderBoxEntity.
        return api.openBox(entity);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity entity) {
        // Both addNewAddress and editAddress take an AddressEntity and return ManageEntity. Which
        // one runs depends only on the method the caller picks.
        return api.addNewAddress(entity);
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFreeExtract() {
        return api.getFreeExtract();
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payHstyAliPayPostage(Map<String, String> map) {
        // This is the postage variant of payHstyAliPay, with the same map-in, ZSPayEntity-out
        // shape.
        return api.payHstyAliPayPostage(map);
    }

    @Override
    public Observable<BaseResponse<String>> getWxWelfareImage() {
        return api.getWxWelfareImage();
    }

    @Override
    public Observable<BaseResponse<Paging<LuckyRouletteRecordEntity>>> getRouletteRecords(@QueryMap Map<String, String> map) {
        // The QueryMap-annotated map is passed along, and the roulette record page comes back
        // unchanged.
        return api.getRouletteRecords(map);
    }

    @Override
    public Observable<BaseResponse<String>> cancelCommodity(int collect_id) {
        // collectCommodity takes goods_id, but this call takes collect_id. Passing one id kind
        // where the other is expected still compiles, because both are ints.
        return api.cancelCommodity(collect_id);
    }

    @Override
    public Observable<BaseResponse<String>> changeNotify(int id, int segmentId) {
        // id comes first and segmentId second. Both are ints, so their order matters.
        return api.changeNotify(id, segmentId);
    }

    @Override
    public Observable<BaseResponse<String>> checkCanGroupBooking(@Query("roomId") String str) {
        // The roomId name lives only in the annotation. getGroupBookingDetail uses roomCode for
        // its own String parameter.
        return api.checkCanGroupBooking(str);
    }

    @Override
    public Observable<BaseResponse<VersionEntity>> checkVersion(String ver, String appName) {
        // ver comes before appName. Both are Strings, so reversing them would compile silently.
        return api.checkVersion(ver, appName);
    }

    @Override
    public Observable<BaseResponse<String>> collectCommodity(int goods_id) {
        // Takes goods_id, the same kind of id that getCommodity and checkGoodsCollected take.
        return api.collectCommodity(goods_id);
    }

    @Override
    public Observable<BaseResponse<String>> commitSheet(String contacts, String contactsDetails, String content, String orderNo, List<String> files, String type) {
        // Six arguments keep the order contacts, contactsDetails, content, orderNo, files, type.
        // The files list is forwarded by reference.
        return api.commitSheet(contacts, contactsDetails, content, orderNo, files, type);
    }

    @Override
    public Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> body) {
        // The card page map is passed through, and the result is left for the caller to unwrap.
        return api.getMyCards(body);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> fetchBoxDetails(Map<String, String> map) {
        // This is a separate delegate method from getBoxDetails, although the signatures match.
        return api.fetchBoxDetails(map);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> fetchRecommend(Map<String, String> body) {
        // This is the middle one of the three recommend calls. Its map is forwarded unchanged.
        return api.fetchRecommend(body);
    }

    @Override
    public Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int boxId) {
        // The boxId int is forwarded, and a list of home box parameters comes back.
        return api.getHomeBoxParams(boxId);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity entity) {
        return api.editAddress(entity);
    }

    @Override
    public Observable<BaseResponse<MhChessCombinationVoEntity>> getChessCombination() {
        // The result type nests the DTOs that postChessAward and postPlayChess later take as
        // bodies.
        return api.getChessCombination();
    }

    @Override
    public Observable<BaseResponse<SwitchReYunEntity>> getSwitchReYun() {
        return api.getSwitchReYun();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponPage(Map<String, String> body) {
        // This is the map-based coupon page. getCouponList builds the same paging type from status
        // and page numbers instead.
        return api.getCouponPage(body);
    }

    @Override
    public Observable<BaseResponse<OrderEntity>> getOrderDetail(Map<String, String> body) {
        return api.getOrderDetail(body);
    }

    @Override
    public Observable<BaseResponse<List<BoxEntity>>> getBox(String season) {
        // The season string is forwarded exactly as the caller gives it.
        return api.getBox(season);
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getBoxList(int box_id) {
        // box_id is an int. The same GiftEntity list type also comes back from
        // getSeckillBoxDetail.
        return api.getBoxList(box_id);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCardCount() {
        return api.getCardCount();
    }

    @Override
    public Observable<BaseResponse<CommodityEntity>> getCommodity(int goods_id) {
        return api.getCommodity(goods_id);
    }

    @Override
    public Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String json) {
        // json is a raw String. The wrapper neither builds nor checks JSON, so a malformed value
        // reaches the delegate as is.
        return api.getCommodityPrice(json);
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
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int status, int currentPage, int pageSize) {
        // status comes before currentPage and pageSize. All three are ints, so their order is the
        // only guard.
        return api.getCouponList(status, currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> getDayDayImage() {
        return api.getDayDayImage();
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getDefaultAddress() {
        // Takes no arguments. getLocationData asks for a specific address by its id instead.
        return api.getDefaultAddress();
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFirstLevel() {
        return api.getFirstLevel();
    }

    @Override
    public Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int currentPage, int pageSize) {
        // This is paged like getDrawPage and getManagePage, taking currentPage and then pageSize.
        return api.getHistoryNotice(currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<LanternEntity>>> getLanternData() {
        return api.getLanternData();
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getLocationData(int addressId) {
        // addressId is the int that getPostageByAddress and removeAddress also take as their own
        // id parameter.
        return api.getLocationData(addressId);
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteAwardEntity>> getLuckyRouletteAward() {
        // Returns the same type as fetchRouletteAward, but the two forward to different delegate
        // methods.
        return api.getLuckyRouletteAward();
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteInfoEntity>> getLuckyRouletteInfo() {
        return api.getLuckyRouletteInfo();
    }

    @Override
    public Observable<BaseResponse<String>> getMediaData(String id) {
        // The id here is a String, unlike most other id parameters in this class.
        return api.getMediaData(id);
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
    public Observable<BaseResponse<String>> getPostageByAddress(int id) {
        // Returns postage as a String and does no numeric parsing here.
        return api.getPostageByAddress(id);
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
    public Observable<BaseResponse<CaseEntity>> getTargetBox(int id) {
        // The int id is forwarded, and a CaseEntity comes back unchanged.
        return api.getTargetBox(id);
    }

    @Override
    public Observable<BaseResponse<TreasureEntity>> getUserTreasure() {
        return api.getUserTreasure();
    }

    @Override
    public Observable<BaseResponse<Paging<DrawEntity>>> getDrawPage(int currentPage, int pageSize) {
        return api.getDrawPage(currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> map) {
        // This map is annotated QueryMap, like the other paged or filtered calls.
        return api.getCardBoxIds(map);
    }

    @Override
    public Observable<BaseResponse<List<DurationEntity>>> getDurations() {
        return api.getDurations();
    }

    @Override
    public Observable<BaseResponse<Paging<ManageEntity>>> getManagePage(int currentPage, int pageSize) {
        return api.getManagePage(currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStockInfo(Map<String, String> body) {
        // This is a separate call from getStock, with the same signature.
        return api.getStockInfo(body);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrder(CancelOrderEntity entity) {
        // confirmReceive takes the same CancelOrderEntity type, so the method name alone decides
        // which action runs.
        return api.cancelOrder(entity);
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
    public Observable<BaseResponse<String>> updateNickName(@Body Map<String, String> map) {
        return api.updateNickName(map);
    }

    @Override
    public Observable<BaseResponse<String>> deleteOrder(@Body Map<String, String> body) {
        // A body-annotated map, passed on as given.
        return api.deleteOrder(body);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByCode(String phone, String code) {
        // Three login paths forward here. loginByCode takes phone and code, loginByPwd takes phone
        // and pwd, and loginByPhone takes a single token. Each returns LoginEntity directly from
        // the delegate.
        return api.loginByCode(phone, code);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPwd(String phone, String pwd) {
        return api.loginByPwd(phone, pwd);
    }

    @Override
    public Observable<BaseResponse<String>> addWishPool(@Body Map<String, String> map) {
        return api.addWishPool(map);
    }

    @Override
    public Observable<BaseResponse<String>> confirmReceive(CancelOrderEntity entity) {
        return api.confirmReceive(entity);
    }

    @Override
    public Observable<BaseResponse<String>> modify(String phone, String pwd, String code) {
        // modify, register and reset all take phone, pwd and code in that order. Because the types
        // are identical, a caller who mixes up the methods or the argument order still compiles.
        return api.modify(phone, pwd, code);
    }

    @Override
    public Observable<BaseResponse<DrawGroupBookingAwardEntity>> getGroupDrawAward(@Body Map<String, String> body) {
        // The body map is forwarded, and the group draw award comes back unchanged.
        return api.getGroupDrawAward(body);
    }

    @Override
    public Observable<BaseResponse<CollectionEntity>> getCollection(int currentPage, int pageSize) {
        // Returns CollectionEntity directly rather than a Paging wrapper, even though it takes
        // page numbers.
        return api.getCollection(currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<LoginImageEntity>>> getFunctionBoxImages() {
        return api.getFunctionBoxImages();
    }

    @Override
    public Observable<BaseResponse<Paging<BeanExchangeListEntity>>> getBeanExchangeList(@QueryMap Map<String, String> body) {
        return api.getBeanExchangeList(body);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int orderId) {
        // Takes only the order id. Compare openBox, which takes a full OrderBoxEntity.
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

    @Override
    public Observable<BaseResponse<PayEntity>> pay(int addressId, int count, long skuId, int type, String remark) {
        // pay mixes int, long and String arguments. skuId is a long, while addressId, count and
        // type are ints, so an int sku value widens automatically.
        return api.pay(addressId, count, skuId, type, remark);
    }

    @Override
    public Observable<BaseResponse<ChessAwardEntity>> postChessAward(@Body MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO dto) {
        // The nested award DTO from MhChessCombinationVoEntity is passed by reference.
        return api.postChessAward(dto);
    }

    @Override
    public Observable<BaseResponse<String>> postPlayChess(@Body MhChessCombinationVoEntity.ActivityTaskVoListDTO dto) {
        // Takes the task DTO nested in the same combination entity used by postChessAward.
        return api.postPlayChess(dto);
    }

    @Override
    public Observable<BaseResponse<PunchEntity>> punchTheClock() {
        return api.punchTheClock();
    }

    @Override
    public Observable<BaseResponse<String>> checkGoodsCollected(int index) {
        // The int is forwarded as is, whatever kind of index the caller means by it.
        return api.checkGoodsCollected(index);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payCmbPostage(Map<String, String> body) {
        // This is the postage counterpart of payCmb. Its status is checked through queryPayCmb.
        return api.payCmbPostage(body);
    }

    @Override
    public Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter() {
        return api.getWelfareCenter();
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderListByMap(@Body Map<String, String> map) {
        // The order box list comes from a body map here, rather than from the flag or entity
        // variants above.
        return api.getOrderListByMap(map);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> register(String phone, String pwd, String code) {
        return api.register(phone, pwd, code);
    }

    @Override
    public Observable<BaseResponse<String>> removeAddress(int mailAddrId) {
        // mailAddrId is the address id and is forwarded unchanged.
        return api.removeAddress(mailAddrId);
    }

    @Override
    public Observable<BaseResponse<String>> reset(String phone, String pwd, String code) {
        return api.reset(phone, pwd, code);
    }

    @Override
    public Observable<BaseResponse<List<GroupAwardListEntity>>> getGroupAwards(@QueryMap Map<String, String> body) {
        return api.getGroupAwards(body);
    }

    @Override
    public Observable<BaseResponse<BoxEntity>> getBoxInfo() {
        return api.getBoxInfo();
    }

    @Override
    public Observable<BaseResponse<String>> sendCode(String phone, String type) {
        // phone comes before type. Both are Strings, so reversing them would compile silently.
        return api.sendCode(phone, type);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payHstyAliPay(Map<String, String> body) {
        // Pairs with queryPayHsty, which returns a Boolean status for the same payment family.
        return api.payHstyAliPay(body);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> fetchRecommendList(Map<String, String> body) {
        // This is the third recommend call. It is distinct from getRecommend and fetchRecommend.
        return api.fetchRecommendList(body);
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryPayHsty(Map<String, String> body) {
        // Returns a Boolean wrapped in BaseResponse. An unwrapped null value can only come from
        // the delegate.
        return api.queryPayHsty(body);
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
        // boxId is a String here, while most box calls take an int.
        return api.getOpenBoxShowGoods(boxId);
    }

    @Override
    public Observable<BaseResponse<NoticeEntity>> getNotice() {
        return api.getNotice();
    }

    @Override
    public Observable<BaseResponse<String>> chooseChoice2to1(@Body Map<String, String> map) {
        // The body map is forwarded, and the String result comes back unchanged.
        return api.chooseChoice2to1(map);
    }

    @Override
    public Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingByOrder(@Query("orderId") String orderId) {
        // Returns the same detail type as getGroupBookingDetail, but it is keyed by orderId
        // instead of a room code.
        return api.getGroupBookingByOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPhone(String token) {
        return api.loginByPhone(token);
    }

    @Override
    public Observable<BaseResponse<String>> deleteWishPool(@QueryMap Map<String, String> map) {
        // Removal is driven only by the query map the caller builds.
        return api.deleteWishPool(map);
    }

    /**
     * Five same-typed strings are forwarded in the order groupActivityId, isLeader, roomId, type,
     * activityAwardId.
     */
    @Override
    public Observable<BaseResponse<SecResponse>> getGroupActivityBox(String groupActivityId, String isLeader, String roomId, String type, String activityAwardId) {
        return api.getGroupActivityBox(groupActivityId, isLeader, roomId, type, activityAwardId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryPayCmb(Map<String, String> body) {
        // This checks the payCmb family status, and its Boolean result is passed through
        // unchanged.
        return api.queryPayCmb(body);
    }

    @Override
    public Observable<BaseResponse<String>> payByHstyH5(int orderId, String orderType) {
        // orderId comes first and orderType second, the same order as the first two arguments of
        // payOrder.
        return api.payByHstyH5(orderId, orderType);
    }

}
