/*
 * Declares every backend call as a method. Its parameters are single values, a String-keyed map of
 * fields, or a request entity, and its result is the server envelope around one payload, a List,
 * or a Paging page. A request starts only when the returned Observable is subscribed. Several
 * methods have exactly the same parameter and result types but are separate calls, so pick by name
 * rather than by signature.
 */
package app.api2;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The app's repository interface: one method per request, each returning a cold Observable of the
 * server's envelope. ApiRepositoryImpl implements it over the Retrofit ApiService, and
 * ApiServiceWrapper (the data manager the presenters hold) forwards every call to one of those.
 */
public interface ApiService2 {
    /**
     * Pages by an explicit page number and size plus a keyword filter, unlike most paged calls
     * here, which take a field map.
     */
    Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int currentPage, int pageSize, String keyword);

    Observable<BaseResponse<List<MenuEntity>>> getMenuList();

    /**
     * BoxPresenter.getOrderDetails sends a map holding orderId and builds the order-detail rows
     * from the result; fetchBoxDetails has the same types and serves the box-order screen.
     */
    Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(Map<String, String> map);

    /**
     * Same result type as getOrderBoxesByFlag, listOrderBoxes and getOrderListByMap; this one
     * takes the order id and a flag directly.
     */
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(String orderId, boolean flag);

    Observable<BaseResponse<String>> postArticle(Map<String, String> map);

    /**
     * Pays postage by a plain int id; payHstyAliPayPostage and payCmbPostage take a field map, and
     * payPostage takes an order id with a pay type.
     */
    Observable<BaseResponse<String>> payHstyH5Postage(int id);

    Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(Map<String, String> map);

    /**
     * Sends the selected ids as a list; postCoupon has the same shape.
     */
    Observable<BaseResponse<String>> postCard(List<Integer> ids);

    /**
     * getStockInfo has the same parameter and result types.
     */
    Observable<BaseResponse<StockEntity>> getStock(Map<String, String> body);

    /**
     * fetchRecommend and fetchRecommendList share these types; the three are separate calls.
     */
    Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> body);

    /**
     * getGroupPage has identical types.
     */
    Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupActivityPage(Map<String, String> body);

    /**
     * Takes an order id and a pay type; payOrder adds an order type between them.
     */
    Observable<BaseResponse<String>> payPostage(int orderId, String payType);

    Observable<BaseResponse<MhBeanExchangeEntity>> getBeanExchange(Map<String, String> map);

    /**
     * Every argument, count included, travels as a String here, whereas getBoxResponse takes the
     * box id and count as ints. The SecResponse result is shared with getSeckillBox and
     * getGroupActivityBox.
     */
    Observable<BaseResponse<SecResponse>> saveBoxOrder(String boxId, String count, String userCouponId, String isMultiOpen);

    Observable<BaseResponse<NewPlayerBoxAfterNextEntity>> getNewPlayerBox();

    Observable<BaseResponse<SecResponse>> getSeckillBox(String boxId, String activityId, String segmentId);

    Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingDetail(String roomCode);

    Observable<BaseResponse<List<RushEntity>>> getRushList(int page, int pageSize);

    /**
     * getLuckyRouletteInfo has the same types; fetchRouletteAward and getLuckyRouletteAward pair
     * the same way.
     */
    Observable<BaseResponse<LuckyRouletteInfoEntity>> fetchRouletteInfo();

    /**
     * The map's values are Objects, so fields need not be strings; the boolean travels beside the
     * map.
     */
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByFlag(Map<String, Object> map, boolean flag);

    Observable<BaseResponse<ChoiceRepeatGoodsVoEntity>> getRepeatGoods(Map<String, Object> map);

    /**
     * userCouponId is a boxed Integer, so a caller can pass null there; the other numbers are
     * primitive ints.
     */
    Observable<BaseResponse<BoxResponse>> getBoxResponse(int boxId, int count, Integer userCouponId, String isMultiOpen);

    /**
     * AccountPresenter builds the entity from the typed code, the session's phone and code type
     * "4", the same type it passes to sendCode.
     */
    Observable<BaseResponse<String>> cancelAccount(CancellationEntity cancellationEntity);

    Observable<BaseResponse<String>> postCoupon(List<Integer> ids);

    /**
     * Answers with a ZSPayEntity; queryPayCmb takes a field map and answers with a Boolean.
     */
    Observable<BaseResponse<ZSPayEntity>> payCmb(Map<String, String> map);

    Observable<BaseResponse<String>> payOrder(int orderId, String orderType, String payType);

    /**
     * fetchCounter, getCardCount and getCouponCount each answer with a bare Integer.
     */
    Observable<BaseResponse<Integer>> fetchCounter();

    /**
     * Answers with a bare Boolean, as getShareInfo does.
     */
    Observable<BaseResponse<Boolean>> checkStatus();

    /**
     * Returns the same List<GiftEntity> shape as getBoxList but is keyed by an int id.
     */
    Observable<BaseResponse<List<GiftEntity>>> getSeckillBoxDetail(int id);

    Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> map);

    Observable<BaseResponse<Paging<WishEntity>>> getWishPage(Map<String, String> map);

    Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupPage(Map<String, String> map);

    Observable<BaseResponse<ByGoodsContEntity>> getOrderCountByGroup();

    Observable<BaseResponse<String>> updateHeaderUrl(Map<String, String> map);

    Observable<BaseResponse<String>> excludeUnBindDevice(Map<String, String> body);

    /**
     * Takes an Object-valued map, like getRepeatGoods and getOrderBoxesByFlag.
     */
    Observable<BaseResponse<SelectBoxConfirmEntity>> selectBoxConfirm(Map<String, Object> map);

    /**
     * Takes a whole OrderBoxEntity as the request; openBox takes the same type and answers with
     * one entity instead of a list.
     */
    Observable<BaseResponse<List<OrderBoxEntity>>> listOrderBoxes(OrderBoxEntity entity);

    Observable<BaseResponse<KdStateEntity>> getKdState(Map<String, String> map);

    Observable<BaseResponse<String>> sellGoods(SellGoodsEntity entity);

    Observable<BaseResponse<List<AreaEntity>>> getAreaList(int pid);

    Observable<BaseResponse<OrderBoxEntity>> openBox(OrderBoxEntity entity);

    /**
     * addNewAddress and editAddress both take an AddressEntity and answer with a ManageEntity;
     * removeAddress takes only the id.
     */
    Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity entity);

    Observable<BaseResponse<FreeExtractEntity>> getFreeExtract();

    Observable<BaseResponse<ZSPayEntity>> payHstyAliPayPostage(Map<String, String> map);

    /**
     * getWxWelfareImage, getDayDayImage and getPlayInstructions each return their payload as a
     * single String.
     */
    Observable<BaseResponse<String>> getWxWelfareImage();

    Observable<BaseResponse<Paging<LuckyRouletteRecordEntity>>> getRouletteRecords(Map<String, String> map);

    /**
     * Takes collect_id, not the goods_id that collectCommodity takes, so undoing needs the
     * collection record's id.
     */
    Observable<BaseResponse<String>> cancelCommodity(int collect_id);

    Observable<BaseResponse<String>> changeNotify(int id, int segmentId);

    Observable<BaseResponse<String>> checkCanGroupBooking(String roomId);

    Observable<BaseResponse<VersionEntity>> checkVersion(String ver, String appName);

    Observable<BaseResponse<String>> collectCommodity(int goods_id);

    /**
     * Attachments go as a List of Strings rather than file parts; the other fields are plain
     * strings.
     */
    Observable<BaseResponse<String>> commitSheet(String contacts, String contactsDetails, String content, String orderNo, List<String> files, String type);

    Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(Map<String, String> body);

    /**
     * BoxPresenter.getOrderBoxDetails sends an orderId map here; same types as getBoxDetails.
     */
    Observable<BaseResponse<BoxDetailsEntity>> fetchBoxDetails(Map<String, String> map);

    Observable<BaseResponse<RecommendEntity>> fetchRecommend(Map<String, String> body);

    Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int boxId);

    Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity entity);

    Observable<BaseResponse<MhChessCombinationVoEntity>> getChessCombination();

    Observable<BaseResponse<SwitchReYunEntity>> getSwitchReYun();

    Observable<BaseResponse<Paging<CouponEntity>>> getCouponPage(Map<String, String> body);

    Observable<BaseResponse<OrderEntity>> getOrderDetail(Map<String, String> body);

    Observable<BaseResponse<List<BoxEntity>>> getBox(String season);

    /**
     * box_id is an int here, while getOpenBoxShowGoods takes its box id as a String.
     */
    Observable<BaseResponse<List<GiftEntity>>> getBoxList(int box_id);

    Observable<BaseResponse<Integer>> getCardCount();

    Observable<BaseResponse<CommodityEntity>> getCommodity(int goods_id);

    /**
     * The selection goes as one JSON string rather than as separate fields.
     */
    Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String json);

    Observable<BaseResponse<ConfigEntity>> getConfig();

    Observable<BaseResponse<Integer>> getCouponCount();

    /**
     * Filters by status and pages by number and size; getCouponPage takes a field map instead.
     */
    Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int status, int currentPage, int pageSize);

    Observable<BaseResponse<String>> getDayDayImage();

    Observable<BaseResponse<ManageEntity>> getDefaultAddress();

    Observable<BaseResponse<FreeExtractEntity>> getFirstLevel();

    /**
     * Pages by an explicit number and size, as getDrawPage and getManagePage do.
     */
    Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int currentPage, int pageSize);

    Observable<BaseResponse<List<LanternEntity>>> getLanternData();

    /**
     * Looks up one address by addressId; getDefaultAddress needs no id.
     */
    Observable<BaseResponse<ManageEntity>> getLocationData(int addressId);

    Observable<BaseResponse<LuckyRouletteAwardEntity>> getLuckyRouletteAward();

    Observable<BaseResponse<LuckyRouletteInfoEntity>> getLuckyRouletteInfo();

    Observable<BaseResponse<String>> getMediaData(String id);

    Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod();

    Observable<BaseResponse<String>> getPlayInstructions();

    Observable<BaseResponse<List<PointEntity>>> getPointData();

    Observable<BaseResponse<String>> getPostageByAddress(int id);

    Observable<BaseResponse<ClockEntity>> getPunchClockData();

    Observable<BaseResponse<List<RankEntity>>> getRankData();

    Observable<BaseResponse<DiscountEntity>> getShareGift();

    Observable<BaseResponse<Boolean>> getShareInfo();

    /**
     * BoxPresenter passes Integer.parseInt of the order's box id string.
     */
    Observable<BaseResponse<CaseEntity>> getTargetBox(int id);

    Observable<BaseResponse<TreasureEntity>> getUserTreasure();

    Observable<BaseResponse<Paging<DrawEntity>>> getDrawPage(int currentPage, int pageSize);

    Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(Map<String, String> map);

    Observable<BaseResponse<List<DurationEntity>>> getDurations();

    Observable<BaseResponse<Paging<ManageEntity>>> getManagePage(int currentPage, int pageSize);

    Observable<BaseResponse<StockEntity>> getStockInfo(Map<String, String> body);

    /**
     * Built from the order id and isBoxGoods, "1" for a box order and "2" for a goods order;
     * confirmReceive takes the same entity.
     */
    Observable<BaseResponse<String>> cancelOrder(CancelOrderEntity entity);

    Observable<BaseResponse<FloatWinDataEntity>> getFloatWinData();

    Observable<BaseResponse<CardRuleEntity>> getCardRule();

    Observable<BaseResponse<String>> updateNickName(Map<String, String> map);

    Observable<BaseResponse<String>> deleteOrder(Map<String, String> body);

    /**
     * loginByCode, loginByPwd, register and loginByPhone all answer with a LoginEntity;
     * loginByPhone takes a token instead of credentials.
     */
    Observable<BaseResponse<LoginEntity>> loginByCode(String phone, String code);

    Observable<BaseResponse<LoginEntity>> loginByPwd(String phone, String pwd);

    Observable<BaseResponse<String>> addWishPool(Map<String, String> map);

    Observable<BaseResponse<String>> confirmReceive(CancelOrderEntity entity);

    /**
     * register, reset and modify all take phone, pwd and code, in that order.
     */
    Observable<BaseResponse<String>> modify(String phone, String pwd, String code);

    Observable<BaseResponse<DrawGroupBookingAwardEntity>> getGroupDrawAward(Map<String, String> body);

    /**
     * Takes a page number and size but answers with a CollectionEntity rather than a Paging.
     */
    Observable<BaseResponse<CollectionEntity>> getCollection(int currentPage, int pageSize);

    Observable<BaseResponse<List<LoginImageEntity>>> getFunctionBoxImages();

    Observable<BaseResponse<Paging<BeanExchangeListEntity>>> getBeanExchangeList(Map<String, String> body);

    /**
     * Opens by order id alone; openBox sends a whole OrderBoxEntity.
     */
    Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int orderId);

    Observable<BaseResponse<AllMoneyReturnEntity>> getAllMoneyReturn();

    Observable<BaseResponse<List<ProblemEntity>>> getProblems();

    /**
     * skuId is a long, while the other ids here are ints.
     */
    Observable<BaseResponse<PayEntity>> pay(int addressId, int count, long skuId, int type, String remark);

    /**
     * Sends one nested DTO of MhChessCombinationVoEntity; postPlayChess sends another.
     */
    Observable<BaseResponse<ChessAwardEntity>> postChessAward(MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO dto);

    Observable<BaseResponse<String>> postPlayChess(MhChessCombinationVoEntity.ActivityTaskVoListDTO dto);

    Observable<BaseResponse<PunchEntity>> punchTheClock();

    Observable<BaseResponse<String>> checkGoodsCollected(int index);

    Observable<BaseResponse<ZSPayEntity>> payCmbPostage(Map<String, String> body);

    Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter();

    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderListByMap(Map<String, String> map);

    Observable<BaseResponse<LoginEntity>> register(String phone, String pwd, String code);

    Observable<BaseResponse<String>> removeAddress(int mailAddrId);

    Observable<BaseResponse<String>> reset(String phone, String pwd, String code);

    Observable<BaseResponse<List<GroupAwardListEntity>>> getGroupAwards(Map<String, String> body);

    Observable<BaseResponse<BoxEntity>> getBoxInfo();

    /**
     * AccountPresenter sends the logged-in phone with type "4"; the comment on its constant lists
     * the other types.
     */
    Observable<BaseResponse<String>> sendCode(String phone, String type);

    Observable<BaseResponse<ZSPayEntity>> payHstyAliPay(Map<String, String> body);

    Observable<BaseResponse<RecommendEntity>> fetchRecommendList(Map<String, String> body);

    /**
     * Answers with a Boolean, like queryPayCmb.
     */
    Observable<BaseResponse<Boolean>> queryPayHsty(Map<String, String> body);

    Observable<BaseResponse<List<MallListTypeEntity>>> getMallTypes();

    Observable<BaseResponse<LuckyRouletteAwardEntity>> fetchRouletteAward();

    Observable<BaseResponse<OpenBoxShowGoods>> getOpenBoxShowGoods(String boxId);

    Observable<BaseResponse<NoticeEntity>> getNotice();

    Observable<BaseResponse<String>> chooseChoice2to1(Map<String, String> map);

    Observable<BaseResponse<GroupBookingDetailEntity>> getGroupBookingByOrder(String orderId);

    Observable<BaseResponse<LoginEntity>> loginByPhone(String token);

    Observable<BaseResponse<String>> deleteWishPool(Map<String, String> map);

    /**
     * All five arguments are Strings, including the leader flag.
     */
    Observable<BaseResponse<SecResponse>> getGroupActivityBox(String groupActivityId, String isLeader, String roomId, String type, String activityAwardId);

    Observable<BaseResponse<Boolean>> queryPayCmb(Map<String, String> body);

    /**
     * Takes an order id and an order type but no pay type, unlike payOrder.
     */
    Observable<BaseResponse<String>> payByHstyH5(int orderId, String orderType);
}
