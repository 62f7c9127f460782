/*
 * Turns the app's request calls into calls on one injected ApiService and hands back that
 * service's Observable unchanged. The only shared state is the final service field, set in the
 * constructor; no method keeps anything between calls. Methods that take plain values first pack
 * them into a HashMap or, for commitSheet, a multipart form body, turning numbers into text with
 * String.valueOf. The order-creating methods also add a fixed promotionChannel entry and pass
 * Tracking's device id as a separate argument. The login and register methods add the WebView
 * default user agent as well.
 */
package app.api2;

import android.webkit.WebSettings;

import com.telvito.qyyz.app.App;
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
import com.reyun.tracking.sdk.Tracking;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * Implements ApiService2 by delegating each call to the wrapped ApiService. Most methods pass
 * their arguments straight through. The rest only build a request map or a multipart body before
 * delegating. This class never subscribes to, caches or retries the returned Observable, so any error
 * handling is left to the caller.
 */
public class ApiRepositoryImpl implements ApiService2 {
    /**
     * Assigned once in the constructor and never reassigned. Every method delegates through it, so
     * if it is null every call ends in a NullPointerException.
     */
    public final ApiService service;

    /**
     * The ApiService is stored as given, with no null check and no copy, so the caller decides its
     * lifetime and configuration.
     */
    public ApiRepositoryImpl(ApiService apiService) {
        this.service = apiService;
    }


    @Override
    public Observable<BaseResponse<MhChessCombinationVoEntity>> getChessCombination() {
        // The interface name and the service name differ here, so searching for one will not find
        // the other.
        return service.getChessActivityInfo();
    }

    @Override
    public Observable<BaseResponse<List<RushEntity>>> getRushList(int page, int pageSize) {
        // page and pageSize keep the same order in both calls, so no remapping is needed.
        return service.getRushData(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> fetchRecommendList(Map<String, String> body) {
        // This is one of three methods returning RecommendEntity. fetchRecommendList reads the
        // mall goods page, fetchRecommend the hot goods list and getRecommend the type banner, so
        // the same result type comes from three different endpoints.
        return service.getMallGoodsPage(body);
    }

    @Override
    public Observable<BaseResponse<List<MallListTypeEntity>>> getMallTypes() {
        return service.getOneTypeList();
    }

    @Override
    public Observable<BaseResponse<Paging<DrawEntity>>> getDrawPage(int currentPage, int pageSize) {
        // currentPage and pageSize are passed on in the same order.
        return service.getDrawCardPage(currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<DrawGroupBookingAwardEntity>> getGroupDrawAward(Map<String, String> body) {
        return service.sendGroupActivityAward(body);
    }

    @Override
    public Observable<BaseResponse<List<BoxEntity>>> getBox(String season) {
        // season is forwarded as text, with no parsing or checks here.
        return service.getBox(season);
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getBoxList(int box_id) {
        return service.getBoxList(box_id);
    }

    @Override
    public Observable<BaseResponse<CaseEntity>> getTargetBox(int id) {
        return service.getTargetBox(id);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> fetchRecommend(Map<String, String> body) {
        return service.getHotGoodsList(body);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> body) {
        return service.getMallGoodsTypeBanner(body);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStockInfo(Map<String, String> body) {
        // Both getStockInfo and getStock return StockEntity, but this one reads the box page and
        // getStock reads the goods stock page.
        return service.getBoxPage(body);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStock(Map<String, String> body) {
        // Takes the goods stock page, unlike getStockInfo, which takes the box page.
        return service.getGoodsStockPage(body);
    }

    @Override
    public Observable<BaseResponse<Paging<WishEntity>>> getWishPage(Map<String, String> body) {
        // The body map is passed straight through. Paging and filter keys are whatever the caller
        // put in it.
        return service.getWishPoolList(body);
    }

    @Override
    public Observable<BaseResponse<VersionEntity>> checkVersion(String ver, String appName) {
        // The first argument is always the literal "android_2", so callers supply only the version
        // and the app name.
        return service.checkAppVersion("android_2", ver, appName);
    }

    @Override
    public Observable<BaseResponse<AllMoneyReturnEntity>> getAllMoneyReturn() {
        return service.getFullReturnImage();
    }


    @Override
    public Observable<BaseResponse<ConfigEntity>> getConfig() {
        return service.getConfig();
    }

    @Override
    public Observable<BaseResponse<CommodityEntity>> getCommodity(int goods_id) {
        return service.getCommodity(goods_id);
    }

    @Override
    public Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String json) {
        return service.getCommodityPrice(json);
    }

    @Override
    public Observable<BaseResponse<String>> postCoupon(List<Integer> ids) {
        // The map holds Object values so that the List itself goes in, not a text form of it. An
        // empty list is sent as an empty idList.
        Map<String, Object> map = new HashMap<>();
        map.put("idList", ids);
        return service.postCoupon(map);
    }

    @Override
    public Observable<BaseResponse<String>> collectCommodity(int goods_id) {
        Map<String, String> body = new HashMap<>();
        // Only the goods id is sent, as text, for example 42 becomes "42" under "goodsId".
        body.put("goodsId", String.valueOf(goods_id));
        return service.addCollection(body);
    }

    @Override
    public Observable<BaseResponse<String>> cancelCommodity(int collect_id) {
        // Removal takes the collection record id, not the goods id that collectCommodity sends.
        return service.removeCollection(collect_id);
    }

    @Override
    public Observable<BaseResponse<OrderEntity>> getOrderDetail(Map<String, String> body) {
        // Named getOrderDetail, but it returns the combined box-and-goods order page for the
        // filters in body.
        return service.getBoxAndGoodsOrderPage(body);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrder(CancelOrderEntity entity) {
        // The CancelOrderEntity object is passed on unchanged.
        return service.cancelOrder(entity);
    }


    @Override
    public Observable<BaseResponse<String>> addWishPool(Map<String, String> map) {
        // Adds to the wish pool with the caller's map. deleteWishPool further down is the matching
        // removal.
        return service.addWishPool(map);
    }

    @Override
    public Observable<BaseResponse<String>> getDayDayImage() {
        return service.getDayDayImage();
    }

    @Override
    public Observable<BaseResponse<String>> updateNickName(Map<String, String> map) {
        return service.updateNickName(map);
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponPage(Map<String, String> body) {
        // The caller's map goes to the coupon box page, not to getCouponList.
        return service.getCouponBoxPage(body);
    }

    @Override
    public Observable<BaseResponse<String>> deleteOrder(Map<String, String> body) {
        return service.deleteOrder(body);
    }

    @Override
    public Observable<BaseResponse<String>> chooseChoice2to1(Map<String, String> map) {
        // chooseChoice2to1 sends the choice, while getRepeatGoods further down reads the repeat
        // goods for the same feature.
        return service.chooseChoice2to1(map);
    }

    @Override
    public Observable<BaseResponse<TreasureEntity>> getUserTreasure() {
        return service.getUserTreasure();
    }

    @Override
    public Observable<BaseResponse<CardRuleEntity>> getCardRule() {
        return service.getCardBagRule();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int status, int currentPage, int pageSize) {
        // The argument order changes here: status is first in this signature but last in the
        // service call. For example, getCouponList(1, 2, 20) becomes service.getCouponList(2, 20,
        // 1).
        return service.getCouponList(currentPage, pageSize, status);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCouponCount() {
        return service.getCouponCount();
    }

    @Override
    public Observable<BaseResponse<SwitchReYunEntity>> getSwitchReYun() {
        return service.getReyunSwitch();
    }

    @Override
    public Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod() {
        return service.getPaymentMethod();
    }

    @Override
    public Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int currentPage, int pageSize, String keyword) {
        // Reads fetchCouponPage even though the result type is DiscountEntity. keyword is passed
        // third, unchanged.
        return service.fetchCouponPage(currentPage, pageSize, keyword);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCardCount() {
        return service.getCardCount();
    }

    @Override
    public Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(Map<String, String> map) {
        // The map goes to getCardsByBoxId, which returns a list of CardBoxIdEntity rather than a
        // page.
        return service.getCardsByBoxId(map);
    }

    @Override
    public Observable<BaseResponse<CollectionEntity>> getCollection(int currentPage, int pageSize) {
        // Unlike most page methods, this one returns CollectionEntity directly, not a Paging
        // wrapper.
        return service.getCollectionPage(currentPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(Map<String, String> body) {
        return service.getCardPage(body);
    }

    @Override
    public Observable<BaseResponse<DiscountEntity>> getShareGift() {
        return service.getShareGift();
    }

    @Override
    public Observable<BaseResponse<String>> checkGoodsCollected(int index) {
        // index is forwarded as the only argument, and the answer comes back as a String.
        return service.checkGoodsCollected(index);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBox(OrderBoxEntity entity) {
        // The names cross over: openBox calls getUserBox and returns one OrderBoxEntity, while
        // listOrderBoxes calls openUserBox and returns a list.
        return service.getUserBox(entity);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderListByMap(Map<String, String> map) {
        return service.getOnceBoxOrders(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> listOrderBoxes(OrderBoxEntity entity) {
        // Same entity type as openBox but a different endpoint, which returns a list of boxes.
        return service.openUserBox(entity);
    }

    @Override
    public Observable<BaseResponse<String>> confirmReceive(CancelOrderEntity entity) {
        return service.confirmReceive(entity);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(@QueryMap Map<String, String> map) {
        return service.getOrderDetails(map);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> fetchBoxDetails(@QueryMap Map<String, String> map) {
        // Returns the same BoxDetailsEntity as getBoxDetails, but from the box order details
        // endpoint rather than the order details endpoint.
        return service.getBoxOrderDetails(map);
    }

    @Override
    public Observable<BaseResponse<String>> sellGoods(SellGoodsEntity entity) {
        // The SellGoodsEntity goes unchanged to sellGoodsToFb.
        return service.sellGoodsToFb(entity);
    }

    /**
     * Uses the same "idList" shape as postCoupon, but sends it through postCard instead of
     * postCoupon.
     */
    @Override
    public Observable<BaseResponse<String>> postCard(List<Integer> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("idList", ids);
        return service.postCard(map);
    }


    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFreeExtract() {
        // Named getFreeExtract, but it calls the check endpoint. getFirstLevel below returns the
        // same FreeExtractEntity type from another endpoint.
        return service.checkCanFreeExtract();
    }

    @Override
    public Observable<BaseResponse<String>> commitSheet(String contacts, String contactsDetails, String content, String orderNo, List<String> files, String type) {
        // The FORM type gives a multipart/form-data body. The five text parts are always added
        // first, in this order, before any file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("contacts", contacts).addFormDataPart("contactsDetails", contactsDetails).addFormDataPart("content", content).addFormDataPart("orderNo", orderNo).addFormDataPart("type", type);
        // files holds file paths. An empty list sends only the text parts, and a null list throws
        // before any request is built.
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
            // Each file is a separate part under the same name "files". The part's file name is
            // the last path segment, so "/a/b/shot.png" is sent as "shot.png".
            builder.addFormDataPart("files", file.getName(), body);
        }
        MultipartBody requestBody = builder.build();
        return service.addComplaint(requestBody);
    }


    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFirstLevel() {
        return service.getFirstLevel();
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteInfoEntity>> fetchRouletteInfo() {
        // fetchRouletteInfo and fetchRouletteAward use the index roulette endpoints.
        // getLuckyRouletteInfo and getLuckyRouletteAward near the end return the same types from
        // other endpoints.
        return service.getIndexLuckyRouletteInfo();
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteAwardEntity>> fetchRouletteAward() {
        return service.postIndexLuckyDraw();
    }

    @Override
    public Observable<BaseResponse<Paging<LuckyRouletteRecordEntity>>> getRouletteRecords(Map<String, String> map) {
        // Record paging keys come from the caller's map.
        return service.getBigWheelRecordPage(map);
    }

    @Override
    public Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int boxId) {
        // boxId is passed as an int, and the result is a list of HomeBoxParamsEntity.
        return service.getBoxTimesAndDiscount(boxId);
    }

    /**
     * orderId goes in as text next to orderType. The method is named after the payment endpoint
     * it calls.
     */
    @Override
    public Observable<BaseResponse<String>> payByHstyH5(int orderId, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", orderType);
        return service.payByHstyH5(map);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payHstyAliPayPostage(Map<String, String> map) {
        // The map is passed through as built by the caller, unlike payByHstyH5, which builds its
        // own map.
        return service.payHstyAliPayPostage(map);
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getSeckillBoxDetail(int id) {
        return service.getSeckillBoxDetail(id);
    }

    @Override
    public Observable<BaseResponse<BoxResponse>> getBoxResponse(int boxId, int count, Integer userCouponId, String isMultiOpen) {
        // Builds the order body from typed values. For example, boxId 7, count 3 and no coupon
        // give boxId "7", count "3", isMultiOpen, and promotionChannel "qyyz_app".
        Map<String, String> body = new HashMap<>();
        body.put("boxId", String.valueOf(boxId));
        body.put("count", String.valueOf(count));
        // A null coupon leaves the key out entirely rather than sending the text "null".
        if (userCouponId != null) {
            body.put("userCouponId", String.valueOf(userCouponId));
        }
        body.put("isMultiOpen", isMultiOpen);
        // "qyyz_app" is the same fixed channel value added by getBoxResponse, saveBoxOrder,
        // getSeckillBox and getGroupActivityBox.
        body.put("promotionChannel", "qyyz_app");
        // The device id is read from Tracking on each call and passed beside the body, not inside
        // it.
        return service.saveBoxOrderWithResponse(body, Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<SecResponse>> saveBoxOrder(String boxId, String count, String userCouponId, String isMultiOpen) {
        Map<String, String> body = new HashMap<>();
        // boxId and count are already Strings. String.valueOf resolves to the Object overload
        // here, so a null becomes the text "null", whereas a null userCouponId below is left out.
        body.put("boxId", String.valueOf(boxId));
        body.put("count", String.valueOf(count));
        if (userCouponId != null) {
            // userCouponId is stored as given, with no conversion, because it is already text.
            body.put("userCouponId", userCouponId);
        }
        body.put("isMultiOpen", isMultiOpen);
        body.put("promotionChannel", "qyyz_app");
        // Sends the same body shape as getBoxResponse but returns SecResponse instead of
        // BoxResponse.
        return service.saveBoxOrder(body, Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<SecResponse>> getSeckillBox(String boxId, String activityId, String segmentId) {
        Map<String, String> body = new HashMap<>();
        // As in saveBoxOrder, a null boxId, activityId or segmentId becomes the text "null". There
        // is no count or coupon key on this path.
        body.put("boxId", String.valueOf(boxId));
        body.put("activityId", String.valueOf(activityId));
        body.put("segmentId", String.valueOf(segmentId));
        body.put("promotionChannel", "qyyz_app");
        return service.getSeckillBox(body, Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<NewPlayerBoxAfterNextEntity>> getNewPlayerBox() {
        // getNewPlayerBox calls the day-day dialog endpoint, and getBoxInfo below calls the
        // day-day box endpoint.
        return service.getDayDayOpenBoxDialog();
    }

    @Override
    public Observable<BaseResponse<BoxEntity>> getBoxInfo() {
        return service.getDayDayOpenBox();
    }

    @Override
    public Observable<BaseResponse<SecResponse>> getGroupActivityBox(String groupActivityId, String isLeader, String roomId, String type, String activityAwardId) {
        Map<String, String> body = new HashMap<>();
        // Four values go through String.valueOf, so a null becomes "null". activityAwardId below
        // is stored as given, so a null stays null in the map.
        body.put("groupActivityId", String.valueOf(groupActivityId));
        body.put("isLeader", String.valueOf(isLeader));
        body.put("roomId", String.valueOf(roomId));
        body.put("type", String.valueOf(type));
        body.put("activityAwardId", activityAwardId);
        body.put("promotionChannel", "qyyz_app");
        return service.getGroupActivityBox(body, Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingDetail(@Query("roomCode") String roomCode) {
        // roomCode is forwarded as text. getGroupBookingByOrder finds the same detail type by
        // order id instead.
        return service.getGroupRoomDetails(roomCode);
    }

    @Override
    public Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingByOrder(@Query("orderId") String orderId) {
        return service.getGroupRoomDetailsByOrderId(orderId);
    }

    /**
     * The flag parameter is never read. isOpenCard is always sent as true, and the orderId
     * argument is sent as it stands, without parsing.
     */
    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(String orderId, boolean flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Because the map holds Object values, isOpenCard is stored as Boolean true, not the text
        // "true".
        map.put("isOpenCard", true);
        return service.getMultipleBoxOrders(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByFlag(@Body Map<String, Object> map, boolean flag) {
        // Only map reaches the service, so flag does not change the request.
        return service.getRepeatOpenBoxOrders(map);
    }

    @Override
    public Observable<BaseResponse<ChoiceRepeatGoodsVoEntity>> getRepeatGoods(Map<String, Object> map) {
        // The Object-valued map goes to getChoice2to1Repeat, the read side of chooseChoice2to1.
        return service.getChoice2to1Repeat(map);
    }

    @Override
    public Observable<BaseResponse<String>> getWxWelfareImage() {
        return service.getWxWelfareImage();
    }

    @Override
    public Observable<BaseResponse<List<ProblemEntity>>> getProblems() {
        return service.getProblemList();
    }

    @Override
    public Observable<BaseResponse<String>> excludeUnBindDevice(@QueryMap Map<String, String> body) {
        // The map is passed straight to excludeUnBindDevice, and a String is returned.
        return service.excludeUnBindDevice(body);
    }

    @Override
    public Observable<BaseResponse<String>> postArticle(Map<String, String> map) {
        return service.postArticle(map);
    }

    @Override
    public Observable<BaseResponse<NoticeEntity>> getNotice() {
        // getNotice calls getArticle, while postArticle above sends a map to the article endpoint.
        return service.getArticle();
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkStatus() {
        // checkStatus calls checkIsNew and returns a Boolean payload.
        return service.checkIsNew();
    }

    @Override
    public Observable<BaseResponse<String>> getPlayInstructions() {
        return service.getPlayInstructions();
    }

    @Override
    public Observable<BaseResponse<String>> changeNotify(int id, int segmentId) {
        Map<String, String> map = new HashMap<>();
        // The int id is sent under the key "activityId". For example, changeNotify(12, 3) sends
        // activityId "12" and segmentId "3".
        map.put("activityId", String.valueOf(id));
        map.put("segmentId", String.valueOf(segmentId));
        return service.notifySeckillBox(map);
    }

    @Override
    public Observable<BaseResponse<List<DurationEntity>>> getDurations() {
        // getDurations calls getSeckillSegments, whose segment ids are what changeNotify and
        // getSeckillBox send.
        return service.getSeckillSegments();
    }

    @Override
    public Observable<BaseResponse<OpenBoxShowGoods>> getOpenBoxShowGoods(@Query("boxId") String boxId) {
        // boxId is forwarded as text to getNewOpenBoxGoodsList.
        return service.getNewOpenBoxGoodsList(boxId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteWishPool(@QueryMap Map<String, String> map) {
        return service.deleteWishPool(map);
    }

    @Override
    public Observable<BaseResponse<String>> updateHeaderUrl(@Body Map<String, String> map) {
        // The map is passed on unchanged, so the caller supplies the new header URL under whatever
        // key the service expects.
        return service.updateHeaderUrl(map);
    }

    @Override
    public Observable<BaseResponse<Integer>> fetchCounter() {
        // The Integer payload comes from getFakeOpenCount. The method name differs from the
        // service name.
        return service.getFakeOpenCount();
    }

    @Override
    public Observable<BaseResponse<String>> checkCanGroupBooking(@Query("roomId") String roomId) {
        return service.checkCanGroupBooking(roomId);
    }

    @Override
    public Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter() {
        // getWelfareCenter calls getMyWelfare.
        return service.getMyWelfare();
    }

    @Override
    public Observable<BaseResponse<List<GroupAwardListEntity>>> getGroupAwards(Map<String, String> body) {
        return service.getGroupActivityAwardList(body);
    }

    @Override
    public Observable<BaseResponse<SelectBoxConfirmEntity>> selectBoxConfirm(Map<String, Object> map) {
        // Like the other Object-valued maps, non-text values such as Booleans or Lists keep their
        // type.
        return service.getBoxConfirmPayPage(map);
    }

    @Override
    public Observable<BaseResponse<List<LoginImageEntity>>> getFunctionBoxImages() {
        return service.getFunctionBoxImages();
    }

    @Override
    public Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> map) {
        // Search filters come from the caller's map.
        return service.getHotSearchList(map);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPhone(String token) {
        Map<String, String> map = new HashMap<>();
        // The phone login sends only the token, under the key "aliyunToken".
        map.put("aliyunToken", token);
        // The user agent and device id are fetched on every call, not cached, and go as separate
        // arguments beside the map.
        return service.loginWithAliyun(map, WebSettings.getDefaultUserAgent(App.getInstance()), Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        // The phone number is sent under "loginName", the same key used by every account method
        // here.
        map.put("loginName", phone);
        map.put("code", code);
        return service.loginWithCode(map, WebSettings.getDefaultUserAgent(App.getInstance()), Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPwd(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        // The password is added as given, with no hashing or encoding in this class.
        map.put("password", pwd);
        return service.loginWithPassword(map, WebSettings.getDefaultUserAgent(App.getInstance()), Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<String>> modify(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        map.put("code", code);
        return service.updatePassword(map);
    }

    @Override
    public Observable<BaseResponse<String>> sendCode(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        // type is passed through unchanged, and its accepted values are decided by the service.
        map.put("type", type);
        return service.sendCode(map);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> register(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        map.put("code", code);
        return service.registerAccount(map, WebSettings.getDefaultUserAgent(App.getInstance()), Tracking.getDeviceId());
    }

    @Override
    public Observable<BaseResponse<String>> reset(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        map.put("code", code);
        return service.updatePasswordByCaptcha(map);
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryPayCmb(@QueryMap Map<String, String> body) {
        // The query result comes back as a Boolean payload. queryPayHsty below is the counterpart
        // for the other payment path.
        return service.queryPayCmb(body);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getShareInfo() {
        return service.getShareInfo();
    }

    @Override
    public Observable<BaseResponse<FloatWinDataEntity>> getFloatWinData() {
        return service.getFloatingWindowData();
    }

    @Override
    public Observable<BaseResponse<List<AreaEntity>>> getAreaList(int pid) {
        // pid is forwarded unchanged to getRegionList.
        return service.getRegionList(pid);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getLocationData(int addressId) {
        // The address id is forwarded, and a ManageEntity comes back, the same type as
        // addNewAddress and editAddress.
        return service.getLocationData(addressId);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity entity) {
        // addNewAddress and editAddress both send a whole AddressEntity and return a ManageEntity.
        return service.addNewAddress(entity);
    }

    @Override
    public Observable<BaseResponse<Paging<ManageEntity>>> getManagePage(int currentPage, int pageSize) {
        // Page arguments keep their order when they go to getAddressPage.
        return service.getAddressPage(currentPage, pageSize);
    }

    /**
     * Posts the id as orderId to the postage payment endpoint this method is named after.
     */
    @Override
    public Observable<BaseResponse<String>> payHstyH5Postage(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        return service.payHstyH5Postage(map);
    }

    @Override
    public Observable<BaseResponse<String>> removeAddress(int mailAddrId) {
        // mailAddrId is forwarded as the only argument.
        return service.removeAddress(mailAddrId);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity entity) {
        return service.editAddress(entity);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getDefaultAddress() {
        return service.getDefaultAddress();
    }

    @Override
    public Observable<BaseResponse<List<LanternEntity>>> getLanternData() {
        return service.getLanternData();
    }


    @Override
    public Observable<BaseResponse<String>> getMediaData(String id) {
        // id is forwarded as text to getMediaData.
        return service.getMediaData(id);
    }

    @Override
    public Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int currentPage, int pageSize) {
        // getHistoryNotice returns MatchEntity pages, not NoticeEntity pages.
        return service.getHistoryNotice(currentPage, pageSize);
    }


    @Override
    public Observable<BaseResponse<PunchEntity>> punchTheClock() {
        // The sign-in call still sends a map, but it is always empty.
        HashMap<String, String> map = new HashMap<>();
        return service.signInImmediately(map);
    }


    @Override
    public Observable<BaseResponse<List<PointEntity>>> getPointData() {
        return service.getPointData();
    }

    @Override
    public Observable<BaseResponse<ClockEntity>> getPunchClockData() {
        // getPunchClockData returns ClockEntity, while punchTheClock returns PunchEntity.
        return service.getPunchClockData();
    }


    @Override
    public Observable<BaseResponse<List<RankEntity>>> getRankData() {
        return service.getRankData();
    }

    @Override
    public Observable<BaseResponse<String>> getPostageByAddress(int id) {
        // The address id goes in, and the postage comes back as a String payload.
        return service.getPostageByAddress(id);
    }

    /**
     * Posts orderId and payType to the postage payment endpoint.
     */
    @Override
    public Observable<BaseResponse<String>> payPostage(int orderId, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("payType", payType);
        return service.payPostage(map);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payCmb(@QueryMap Map<String, String> map) {
        // payCmb, payCmbPostage, payHstyAliPay and payHstyAliPayPostage all return ZSPayEntity and
        // pass the caller's map unchanged.
        return service.payCmb(map);
    }


    @Override
    public Observable<BaseResponse<ZSPayEntity>> payCmbPostage(@QueryMap Map<String, String> body) {
        return service.payCmbPostage(body);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> payHstyAliPay(@QueryMap Map<String, String> body) {
        return service.payHstyAliPay(body);
    }

    /**
     * Posts orderId, orderType and payType to the order payment endpoint.
     */
    @Override
    public Observable<BaseResponse<String>> payOrder(int orderId, String orderType, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", orderType);
        map.put("payType", payType);
        return service.payOrder(map);
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryPayHsty(@QueryMap Map<String, String> body) {
        // The paired query for the Hsty payment path returns a Boolean.
        return service.queryPayHsty(body);
    }

    @Override
    public Observable<BaseResponse<Paging<BeanExchangeListEntity>>> getBeanExchangeList(@QueryMap Map<String, String> body) {
        // getBeanExchangeList reads getBeanExchangePage, and getBeanExchange below performs the
        // exchange.
        return service.getBeanExchangePage(body);
    }


    @Override
    public Observable<BaseResponse<MhBeanExchangeEntity>> getBeanExchange(@Body Map<String, String> body) {
        // TaskExchangeById is spelled with a capital T, as on the service.
        return service.TaskExchangeById(body);
    }

    @Override
    public Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupActivityPage(@QueryMap Map<String, String> body) {
        // The names cross over: getGroupActivityPage calls getMyGroupActivityPage, while
        // getGroupPage calls getGroupActivityPage.
        return service.getMyGroupActivityPage(body);
    }

    @Override
    public Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupPage(@QueryMap Map<String, String> body) {
        // See getGroupActivityPage above: this method reads the general group activity page, not
        // the user's own.
        return service.getGroupActivityPage(body);
    }

    @Override
    public Observable<BaseResponse<ByGoodsContEntity>> getOrderCountByGroup() {
        // getOrderCountByGroup takes no arguments and returns ByGoodsContEntity.
        return service.getOrderCountByGroup();
    }

    @Override
    public Observable<BaseResponse<List<MenuEntity>>> getMenuList() {
        // getMenuList calls getAllType.
        return service.getAllType();
    }

    @Override
    public Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@Body Map<String, String> map) {
        // getNoticeDetails calls getMallBannerDetail with the caller's map.
        return service.getMallBannerDetail(map);
    }

    @Override
    public Observable<BaseResponse<String>> cancelAccount(@Body CancellationEntity entity) {
        // The CancellationEntity goes through unchanged.
        return service.cancelAccount(entity);
    }

    @Override
    public Observable<BaseResponse<KdStateEntity>> getKdState(@QueryMap Map<String, String> map) {
        // The caller's map goes straight to getKdState.
        return service.getKdState(map);
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteAwardEntity>> getLuckyRouletteAward() {
        // See fetchRouletteAward above for the other roulette award endpoint.
        return service.getLuckyRouletteAward();
    }

    @Override
    public Observable<BaseResponse<LuckyRouletteInfoEntity>> getLuckyRouletteInfo() {
        return service.getLuckyRouletteInfo();
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int orderId) {
        Map<String, String> map = new HashMap<>();
        // The int id is sent as text, for example 105 becomes "105" under "orderId".
        map.put("orderId", String.valueOf(orderId));
        return service.getOrderBox(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> pay(int addressId, int count, long skuId, int type, String remark) {
        // Numbers become text: count 2, addressId 8 and skuId 9000000001L give "2", "8" and
        // "9000000001". The long keeps its full value.
        Map<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(count));
        map.put("addressId", String.valueOf(addressId));
        map.put("skuId", String.valueOf(skuId));
        map.put("type", String.valueOf(type));
        // remark is stored as given, so a null remark stays null in the map.
        map.put("remark", remark);
        return service.saveGoodsOrder(map);
    }

    @Override
    public Observable<BaseResponse<ChessAwardEntity>> postChessAward(@Body MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO dto) {
        // The nested DTO is sent as it stands, with no mapping.
        return service.postChessAward(dto);
    }

    @Override
    public Observable<BaseResponse<String>> postPlayChess(@Body MhChessCombinationVoEntity.ActivityTaskVoListDTO dto) {
        // postPlayChess sends the task DTO. postChessAward above sends the award DTO from the same
        // entity.
        return service.postPlayChess(dto);
    }

}
