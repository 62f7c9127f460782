/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method pairs a verb
 * annotation and a path relative to the base URL with parameter bindings, and Retrofit generates
 * the implementation at runtime. Every method returns an RxJava 3 Observable of BaseResponse
 * wrapping the typed payload, so no request is sent until something subscribes, and each
 * subscription issues its own call. Arguments reach the server in three ways: @Query and @QueryMap
 * become URL query parameters, @Body is serialized by the converter configured on the Retrofit
 * instance, and @Header values become request headers. The interface holds no state of its own.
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL's path instead
 * of replacing it. This works as intended only when the base URL ends with a slash.
 */
public interface ApiService {

    /**
     * The body is Map<String, Object> rather than Map<String, String>, so values such as numbers
     * keep their own type when serialized. The server's reply arrives as a plain String payload.
     */
    @POST("app/center/post/card")
    Observable<BaseResponse<String>> postCard(@Body() Map<String, Object> params);

    /**
     * Every entry in params is appended to the URL as a query parameter, so the caller's keys
     * alone decide what is asked for. The reply is a single KdStateEntity, not a list.
     */
    @GET("app/center/get/order/kd")
    Observable<BaseResponse<KdStateEntity>> getKdState(@QueryMap Map<String, String> params);

    /**
     * Paging is expressed only through the two int query values. For example, pageNo=2 and
     * pageSize=20 produce app/center/get/card?pageNo=2&pageSize=20, and the result comes back
     * wrapped in Paging.
     */
    @GET("app/center/get/card")
    Observable<BaseResponse<Paging<DrawEntity>>> getDrawCardPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Returns a plain List rather than a Paging wrapper, so all matching CardBoxIdEntity items
     * arrive in one response. Which box is matched depends only on the entries the caller puts in
     * params.
     */
    @GET("app/center/get/user/cardByBoxId")
    Observable<BaseResponse<List<CardBoxIdEntity>>> getCardsByBoxId(@QueryMap Map<String, String> params);

    /**
     * The whole SellGoodsEntity is serialized as the request body by the configured converter. The
     * String payload is whatever text the server puts in the response.
     */
    @POST("app/trans/save/goods/toFb")
    Observable<BaseResponse<String>> sellGoodsToFb(@Body SellGoodsEntity params);

    /**
     * boxId is a String here, while getBoxList and getSeckillBoxDetail take an int. If a null
     * String is passed, Retrofit leaves the parameter out of the query instead of sending it.
     */
    @GET("app/index/get/selectNewOpenBoxShowGoodsList")
    Observable<BaseResponse<OpenBoxShowGoods>> getNewOpenBoxGoodsList(@Query("boxId") String boxId);

    //--------------------------------------------抢购---------------------------------------
    @GET("app/seckill/get/seckillSegment")
    Observable<BaseResponse<List<DurationEntity>>> getSeckillSegments();

    /**
     * Takes no parameters and returns a list of PointEntity from the seckill index path.
     */
    @GET("app/seckill/get/indexSeckillList")
    Observable<BaseResponse<List<PointEntity>>> getPointData();

    /**
     * Both ids are primitive ints, so neither can be left out of the query. For example,
     * activityId=3 and segmentId=7 give
     * app/seckill/get/seckillSegmentBoxList?activityId=3&segmentId=7, and the result is a list of
     * RushEntity.
     */
    @GET("app/seckill/get/seckillSegmentBoxList")
    Observable<BaseResponse<List<RushEntity>>> getRushData(@Query("activityId") int activityId, @Query("segmentId") int segmentId);

    /**
     * 获取宝箱商品内容
     */
    @GET("app/seckill/get/getSeckillBoxDetail")
    Observable<BaseResponse<List<GiftEntity>>> getSeckillBoxDetail(@Query("boxId") int boxId);

    /**
     * 秒杀购买宝箱
     *
     * @param params 参数
     */
    @POST("app/seckill/get/seckillBox")
    Observable<BaseResponse<SecResponse>> getSeckillBox(@Body Map<String, String> params, @Header("xDeviceid") String deviceId);

    /**
     * Uses the same POST path and the same xDeviceid header as saveBoxOrder below. The two differ
     * only in how the response body is parsed: BoxResponse here, SecResponse there. Callers pick
     * the variant whose fields they read. Retrofit drops the header entirely when deviceId is
     * null.
     */
    @POST("app/index/save/box/order")
    Observable<BaseResponse<BoxResponse>> saveBoxOrderWithResponse(@Body Map<String, String> params, @Header("xDeviceid") String deviceId);

    /**
     * Shares its endpoint with saveBoxOrderWithResponse. Its SecResponse payload is the same type
     * that getSeckillBox and getGroupActivityBox return, so the code that handles those purchase
     * results can handle this one too.
     */
    @POST("app/index/save/box/order")
    Observable<BaseResponse<SecResponse>> saveBoxOrder(@Body Map<String, String> params, @Header("xDeviceid") String deviceId);

    /**
     * 秒杀消息通知
     */
    @POST("app/seckill/get/getSeckillBoxNotify")
    Observable<BaseResponse<String>> notifySeckillBox(@Body Map<String, String> params);


    //--------------------------------------------抢购---------------------------------------

    @GET("app/center/get/cardCount")
    Observable<BaseResponse<Integer>> getCardCount();

    /**
     * Takes no arguments and returns the rule data as one CardRuleEntity.
     */
    @GET("app/center/get/cardBagRule")
    Observable<BaseResponse<CardRuleEntity>> getCardBagRule();

    /**
     * Filters and paging values travel only through params as string entries. The reply is a
     * single OrderEntity rather than a Paging wrapper, so any list inside it comes from that
     * entity's own fields.
     */
    @GET("app/center/get/boxAndGoodsOrder/list")
    Observable<BaseResponse<OrderEntity>> getBoxAndGoodsOrderPage(@QueryMap Map<String, String> params);

    /**
     * The AddressEntity body is serialized whole. The reply is a ManageEntity, the same type that
     * editAddress and getDefaultAddress return, so one piece of code can show the result of any of
     * the three.
     */
    @POST("app/center/add/address")
    Observable<BaseResponse<ManageEntity>> addNewAddress(@Body() AddressEntity params);

    /**
     * Has no parameters and returns a list of MenuEntity from the mall type path.
     */
    @GET("app/mall/get/type/list")
    Observable<BaseResponse<List<MenuEntity>>> getAllType();

    /**
     * The single code query value selects which media string comes back. A null code is omitted
     * from the URL.
     */
    @GET("app/index/get/getAppMusicOrGuide")
    Observable<BaseResponse<String>> getMediaData(@Query("code") String code);

    /**
     * Calls the box detail path for one int boxId and returns a list of GiftEntity. This is the
     * same element type as getSeckillBoxDetail, which serves the seckill path.
     */
    @GET("app/index/get/box/detail")
    Observable<BaseResponse<List<GiftEntity>>> getBoxList(@Query("boxId") int boxId);

    /**
     * Has no parameters and returns a list of LanternEntity from the goods slide path.
     */
    @GET("app/index/get/goodsSlide")
    Observable<BaseResponse<List<LanternEntity>>> getLanternData();

    /**
     * Has no parameters and returns a list of RankEntity.
     */
    @GET("app/index/gasRankSort/list")
    Observable<BaseResponse<List<RankEntity>>> getRankData();

    /**
     * Reads ConfigEntity from the login path without parameters, so it can be called before any
     * user data is at hand.
     */
    @GET("app/login/get/config")
    Observable<BaseResponse<ConfigEntity>> getConfig();

    /**
     * Returns only the AreaEntity list for the one pid value given. Any nesting below that level
     * needs a further call with another pid.
     */
    @GET("app/center/get/region/list")
    Observable<BaseResponse<List<AreaEntity>>> getRegionList(@Query("pid") int pid);

    /**
     * The int goodsId is sent as a query value, and the reply is a single CommodityEntity.
     */
    @GET("app/mall/get/goods/details")
    Observable<BaseResponse<CommodityEntity>> getCommodity(@Query("goodsId") int goodsId);

    /**
     * attr is a single String query value. A caller that holds several attribute selections must
     * combine them into one string before calling, and a null attr leaves the parameter out.
     */
    @GET("app/mall/get/goods/attr/price")
    Observable<BaseResponse<AttributeEntity>> getCommodityPrice(@Query("attr") String attr);

    /**
     * The order parameters go as a string map in the body. The reply is a PayEntity rather than a
     * bare String.
     */
    @POST("app/mall/save/goods/order")
    Observable<BaseResponse<PayEntity>> saveGoodsOrder(@Body Map<String, String> params);

    /**
     * Has no parameters and returns the rule detail as a String payload.
     */
    @GET("app/index/get/rule/detail")
    Observable<BaseResponse<String>> getPlayInstructions();

    /**
     * 秒杀查询支付状态
     */
    @GET("app/pay/order/queryPayHsty")
    Observable<BaseResponse<Boolean>> queryPayHsty(@QueryMap Map<String, String> params);

    /**
     * 查询招行支付状态
     */
    @GET("app/pay/order/queryPayCmb")
    Observable<BaseResponse<Boolean>> queryPayCmb(@QueryMap Map<String, String> params);

    /**
     * 秒杀查询支付状态 宝箱，一番福利，任意开一次宝箱回调
     */
    @POST("app/pay/order/payHstyH5")
    Observable<BaseResponse<String>> payByHstyH5(@Body Map<String, String> params);

    /**
     * 使用支付宝支付，宝箱，一番福利，任意开一次宝箱调
     */
    @POST("app/pay/order/hstyAliPay")
    Observable<BaseResponse<ZSPayEntity>> payHstyAliPay(@Body Map<String, String> params);

    /**
     * 使用招行支付，宝箱，一番福利，任意开一次宝箱调
     */
    @POST("app/pay/order/payCmb")
    Observable<BaseResponse<ZSPayEntity>> payCmb(@Body Map<String, String> params);

    /**
     * 使用支付宝支付邮费
     */
    @POST("app/pay/order/hstyAliPayPostage")
    Observable<BaseResponse<ZSPayEntity>> payHstyAliPayPostage(@Body Map<String, String> params);

    /**
     * 使用招行支付邮费
     */
    @POST("app/pay/order/payCmbPostage")
    Observable<BaseResponse<ZSPayEntity>> payCmbPostage(@Body Map<String, String> params);

    /**
     * H5 支付邮费
     */
    @POST("app/pay/order/payHstyH5Postage")
    Observable<BaseResponse<String>> payHstyH5Postage(@Body Map<String, String> params);
    //发送验证码
    @POST("app/login/send/code")
    Observable<BaseResponse<String>> sendCode(@Body Map<String, String> params);

    //验证码方式进行登录
    @POST("app/login/auth/code")
    Observable<BaseResponse<LoginEntity>> loginWithCode(@Body Map<String, String> params, @Header("ua") String userAgent, @Header("deviceid") String deviceId);

    //账号密码方式登录
    @POST("app/login/auth/pwd")
    Observable<BaseResponse<LoginEntity>> loginWithPassword(@Body Map<String, String> params, @Header("ua") String userAgent, @Header("deviceid") String deviceId);

    //阿里云一键登录
    @POST("app/login/auth/aliyunLogin")
    Observable<BaseResponse<LoginEntity>> loginWithAliyun(@Body Map<String, String> params, @Header("ua") String userAgent, @Header("deviceid") String deviceId);


    //账号注册
    @POST("app/login/register")
    Observable<BaseResponse<LoginEntity>> registerAccount(@Body Map<String, String> params, @Header("ua") String userAgent, @Header("deviceid") String deviceId);

    //注销账号
    @POST("app/login/cancel/account")
    Observable<BaseResponse<String>> cancelAccount(@Body CancellationEntity params);

    //通过验证码修改密码
    @POST("app/login/update/upPwdByCaptcha")
    Observable<BaseResponse<String>> updatePasswordByCaptcha(@Body Map<String, String> params);

    //修改密码
    @POST("app/login/update/pwd")
    Observable<BaseResponse<String>> updatePassword(@Body Map<String, String> params);

    //获取历史公告列表
    @GET("app/login/get/articleList")
    Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    //获取最新公告
    @GET("app/login/get/article")
    Observable<BaseResponse<NoticeEntity>> getArticle();

    //发布公告
    @POST("app/login/post/article")
    Observable<BaseResponse<String>> postArticle(@Body Map<String, String> params);

    //检查app版本
    @GET("app/login/get/check/version")
    Observable<BaseResponse<VersionEntity>> checkAppVersion(@Query("appType") String appType, @Query("storeType") String storeType,
                                                            @Query("versionCode") String newVersion);

    //获取轮播图
    @GET("app/login/get/functionBoxImags")
    Observable<BaseResponse<List<LoginImageEntity>>> getFunctionBoxImages();

    //分享好友后获取赠送优惠券
    @GET("app/thirdParty/addMhUserConuponShare")
    Observable<BaseResponse<DiscountEntity>> getShareGift();

    //查询邀请好友次数
    @GET("app/thirdParty/getConuponShareCount")
    Observable<BaseResponse<Boolean>> getShareInfo();

    //======== 优惠券页面接口 =========
    @GET("app/center/get/coupon/list")
    Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status);

    //获取优惠券数量
    @GET("app/center/get/couponCount")
    Observable<BaseResponse<Integer>> getCouponCount();

    // 展示优惠券兑换中心数据
    @GET("app/center/get/coupon")
    Observable<BaseResponse<Paging<DiscountEntity>>> fetchCouponPage(@Query("pageNo") int pageNumber,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("type") String type);

    // 兑换优惠券
    @POST("app/center/post/coupon")
    Observable<BaseResponse<String>> postCoupon(@Body Map<String, Object> params);

    // 我的库存 ---------------

    // 查看仓库库存界面
    @GET("app/center/get/goods/page")
    Observable<BaseResponse<StockEntity>> getGoodsStockPage(@QueryMap Map<String, String> params);

    // 查看金币（星愿收入）界面
    @GET("app/center/get/wishPoolList")
    Observable<BaseResponse<Paging<WishEntity>>> getWishPoolList(@QueryMap Map<String, String> params);

    // 删除心愿池
    @DELETE("app/center/delete/deleteWishPool")
    Observable<BaseResponse<String>> deleteWishPool(@QueryMap Map<String, String> params);

    // 商城心愿池 添加
    @POST("app/index/addWishPool")
    Observable<BaseResponse<String>> addWishPool(@Body Map<String, String> params);

    // 查询开箱界面
    @GET("app/center/get/box/page")
    Observable<BaseResponse<StockEntity>> getBoxPage(@QueryMap Map<String, String> params);


    // 收藏我的
    @GET("app/center/get/collection/list")
    Observable<BaseResponse<CollectionEntity>> getCollectionPage(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    // 是否点了收藏
    @GET("app/mall/get/goods/isCollect")
    Observable<BaseResponse<String>> checkGoodsCollected(@Query("goodsId") int goodsId);

    // 删除收藏的商品
    @DELETE("app/center/delete/collection")
    Observable<BaseResponse<String>> removeCollection(@Query("goodsId") int goodsId);

    // 添加我的收藏
    @POST("app/center/add/collection")
    Observable<BaseResponse<String>> addCollection(@Body Map<String, String> params);

    // 删除我的地址
    @DELETE("app/center/delete/address")
    Observable<BaseResponse<String>> removeAddress(@Query("addressId") int addressId);

    // 我的地址列表
    @GET("app/center/get/address/page")
    Observable<BaseResponse<Paging<ManageEntity>>> getAddressPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取地址
    @GET("app/center/get/address")
    Observable<BaseResponse<ManageEntity>> getLocationData(@Query("addressId") int addressId);

    // 获取地址邮费
    @GET("app/center/get/address/postage")
    Observable<BaseResponse<String>> getPostageByAddress(@Query("addressId") int addressId);

    // 修改地址
    @POST("app/center/edit/address")
    Observable<BaseResponse<ManageEntity>> editAddress(@Body AddressEntity params);

    // 获取默认地址
    @GET("app/center/get/address/default")
    Observable<BaseResponse<ManageEntity>> getDefaultAddress();

    // 图片裁剪上传
    @POST("app/center/updateHeaderUrl")
    Observable<BaseResponse<String>> updateHeaderUrl(@Body Map<String, String> params);

    // 修改基本信息
    @POST("app/center/updateNickName")
    Observable<BaseResponse<String>> updateNickName(@Body Map<String, String> params);

    // 解绑设备
    @POST("app/center/excludeUnBindDevice")
    Observable<BaseResponse<String>> excludeUnBindDevice(@Body Map<String, String> params);


    /**
     * Has no parameters and returns the image as a String payload, while getDayDayOpenBox below
     * returns a BoxEntity from a sibling path.
     */
    @GET("app/index/get/user/selectDaydayOpenBoxGetAwardImage")
    Observable<BaseResponse<String>> getDayDayImage();

    //我的抽卡券
    @GET("app/center/get/coupon/box")
    Observable<BaseResponse<Paging<CouponEntity>>> getCouponBoxPage(@QueryMap Map<String, String> params);

    /**
     * APP首页宝箱菜单数据接口
     */
    @GET("app/index/get/box/list")
    Observable<BaseResponse<List<BoxEntity>>> getBox(@Query("isIndex") String isIndex);

    // 抽卡接口
    @GET("app/center/get/card/list")
    Observable<BaseResponse<Paging<MyCardEntity>>> getCardPage(@QueryMap Map<String, String> params);

    /**
     * 已开宝箱 （全部，未发），合并订单
     */
    @POST("app/center/get/user/openBox")
    Observable<BaseResponse<List<OrderBoxEntity>>> openUserBox(@Body OrderBoxEntity params);

    // 查看合并订单 弹窗
    @POST("app/index/get/order/onceBox")
    Observable<BaseResponse<List<OrderBoxEntity>>> getOnceBoxOrders(@Body Map<String , String> params);

    // 查看合并订单 弹窗
    @POST("app/center/get/user/box")
    Observable<BaseResponse<OrderBoxEntity>> getUserBox(@Body OrderBoxEntity params);


    // 查看合并订单 弹窗
    @POST("app/index/get/order/multipleBox")
    Observable<BaseResponse<List<OrderBoxEntity>>> getMultipleBoxOrders(@Body Map<String , Object> params);

    // 查看合并订单 弹窗
    @POST("app/center/get/user/repeatOpenBox")
    Observable<BaseResponse<List<OrderBoxEntity>>> getRepeatOpenBoxOrders(@Body Map<String , Object> params);

    // 查看合并订单 弹窗
    @POST("app/index/get/order/box")
    Observable<BaseResponse<OrderBoxEntity>> getOrderBox(@Body Map<String, String> params);

    // 个人中心
    @GET("app/center/get/isNew")
    Observable<BaseResponse<Boolean>> checkIsNew();

    /**
     * 分类宝箱接口
     * @param params params
     */
    @GET("app/mall/get/goods/page")
    Observable<BaseResponse<RecommendEntity>> getMallGoodsPage(@QueryMap Map<String, String> params);

    /**
     * Returns the same RecommendEntity type as getMallGoodsPage and getMallGoodsTypeBanner, so the
     * same handling code fits all three. Filters travel in params as query entries.
     */
    @GET("app/mall/get/hot/goods/list")
    Observable<BaseResponse<RecommendEntity>> getHotGoodsList(@QueryMap Map<String, String> params);

    // 热门搜索
    @GET("app/mall/get/hotSearch/List")
    Observable<BaseResponse<List<HotSearchEntity>>> getHotSearchList(@QueryMap Map<String, String> params);

    /**
     * Query entries come from params. The reply is a single NoticeDetailsEntity rather than a
     * list.
     */
    @GET("app/mall/get/mallBannerDetail")
    Observable<BaseResponse<NoticeDetailsEntity>> getMallBannerDetail(@QueryMap Map<String, String> params);

    /**
     * Reads from a banner path but is parsed as RecommendEntity, the same type as the mall goods
     * list calls above.
     */
    @GET("app/mall/get/mallGoodsTypeBanner")
    Observable<BaseResponse<RecommendEntity>> getMallGoodsTypeBanner(@QueryMap Map<String, String> params);

    /**
     * APP签到接口
     */
    @POST("app/center/newImmediatelySignIn")
    Observable<BaseResponse<PunchEntity>> signInImmediately(@Body Map<String, String> params);

    /**
     * APP打卡记录接口
     */
    @GET("app/center/selectSignRecordList")
    Observable<BaseResponse<ClockEntity>> getPunchClockData();

    /**
     * APP长显数据
     * @return 返回值
     */
    @GET("app/index/get/fakeOpenCount")
    Observable<BaseResponse<Integer>> getFakeOpenCount();

    /**
     * APP弹窗浮动数据
     */
    @GET("app/index/get/indexFloatingWindowSort")
    Observable<BaseResponse<FloatWinDataEntity>> getFloatingWindowData();

    /**
     * 大转盘信息
     */
    @GET("app/center/get/selectBigWheelVo")
    Observable<BaseResponse<LuckyRouletteInfoEntity>> getLuckyRouletteInfo();

    /**
     * 首页大转盘信息
     */
    @GET("app/index/get/selectIndexBigWheelVo")
    Observable<BaseResponse<LuckyRouletteInfoEntity>> getIndexLuckyRouletteInfo();

    /**
     * 大转盘
     */
    @POST("app/center/post/luckyDraw")
    Observable<BaseResponse<LuckyRouletteAwardEntity>> getLuckyRouletteAward();

    /**
     * 大转盘记录
     */
    @GET("app/center/get/selectBigWheelFbLog")
    Observable<BaseResponse<Paging<LuckyRouletteRecordEntity>>> getBigWheelRecordPage(@QueryMap Map<String, String> params);

    /**
     * 我的福利
     */
    @GET("app/center/get/selectMyWelfare")
    Observable<BaseResponse<WelfareCenterEntity>> getMyWelfare();

    /**
     * B端分类菜单
     */
    @GET("app/mall/get/one/type/list")
    Observable<BaseResponse<List<MallListTypeEntity>>> getOneTypeList();

    /**
     * 首页大转盘
     */
    @POST("app/index/post/indexLuckyDraw")
    Observable<BaseResponse<LuckyRouletteAwardEntity>> postIndexLuckyDraw();

    //查询是否免费抽
    @GET("app/mall/get/isCanFreeExtract")
    Observable<BaseResponse<FreeExtractEntity>> checkCanFreeExtract();

    //查询是否首次抽
    @GET("app/mall/get/isFirstGetLevel")
    Observable<BaseResponse<FreeExtractEntity>> getFirstLevel();

    /**
     * Fetches one box as CaseEntity by its int boxId. getBoxList takes the same kind of id but
     * returns the box's gift list.
     */
    @GET("app/index/get/box/info")
    Observable<BaseResponse<CaseEntity>> getTargetBox(@Query("boxId") int boxId);

    // 用户宝藏数量
    @GET("app/index/get/count")
    Observable<BaseResponse<TreasureEntity>> getUserTreasure();



    /**
     * Sends a CancelOrderEntity body. The same type is the body of confirmReceive, so a single
     * built instance can serve either call.
     */
    @POST("app/center/post/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Body CancelOrderEntity params);


    /**
     * Has no parameters. The grouped order counts arrive as one ByGoodsContEntity.
     */
    @GET("app/center/get/order/byGroupCount")
    Observable<BaseResponse<ByGoodsContEntity>> getOrderCountByGroup();

    //确认收货
    @POST("app/center/post/confirmReceive")
    Observable<BaseResponse<String>> confirmReceive(@Body CancelOrderEntity params);

    /**
     * The int boxId is a query value. The reply is a list of HomeBoxParamsEntity rather than a
     * single object.
     */
    @GET("app/index/get/box/timesAndDiscount")
    Observable<BaseResponse<List<HomeBoxParamsEntity>>> getBoxTimesAndDiscount(@Query("boxId") int boxId);

    /**
     * Sends string map params as the body of a POST, unlike removeAddress and removeCollection,
     * which use the DELETE verb. The reply is a String.
     */
    @POST("app/center/post/deleteOrder")
    Observable<BaseResponse<String>> deleteOrder(@Body Map<String, String> params);

    /**
     * A POST despite the get segment in its path. The string map goes in the body, and the award
     * comes back as a DrawGroupBookingAwardEntity.
     */
    @POST("app/groupActivity/get/sendGroupActivityAwardToUser")
    Observable<BaseResponse<DrawGroupBookingAwardEntity>> sendGroupActivityAward(@Body Map<String, String> params);

    /**
     * 微信福利图片
     */
    @GET("app/index/get/selectWxWelfareImage")
    Observable<BaseResponse<String>> getWxWelfareImage();

    /**
     * 获取当前拼团活动信息
     *
     * @return 活动实体
     */
    @GET("app/groupActivity/get/groupActivityList")
    Observable<BaseResponse<Paging<MhGroupActivityVo>>> getGroupActivityPage(@QueryMap Map<String,String> params) ;
    /**
     * 我的拼团活动菜单
     *
     * @return 活动集合
     */
    @GET("app/groupActivity/get/myGroupActivityList")
    Observable<BaseResponse<Paging<MhGroupActivityVo>>> getMyGroupActivityPage(@QueryMap Map<String,String> params) ;

    /**
     * The Map<String, Object> body lets values keep non-string types. The reply is a
     * ChoiceRepeatGoodsVoEntity, and its sibling chooseChoice2to1 posts to the neighbouring choice
     * path.
     */
    @POST("app/openBox/choice2to1/repeat")
    Observable<BaseResponse<ChoiceRepeatGoodsVoEntity>> getChoice2to1Repeat(@Body Map<String,Object> params);

    /**
     * Unlike the repeat call above, this one takes a string-only map body and returns a plain
     * String.
     */
    @POST("app/openBox/choice2to1/choice")
    Observable<BaseResponse<String>> chooseChoice2to1(@Body Map<String, String> params);

    /**
     * Returns the same GroupBookingDetailEntity as getGroupRoomDetailsByOrderId, keyed here by
     * roomCode. A null roomCode is omitted from the query.
     */
    @GET("app/groupActivity/get/GroupRoomDetails")
    Observable<BaseResponse<GroupBookingDetailEntity>> getGroupRoomDetails(@Query("roomCode") String roomCode);

    /**
     * Gives the same room detail as the roomCode variant, but looks it up by orderId.
     */
    @GET("app/groupActivity/get/GroupRoomDetailsByOrderId")
    Observable<BaseResponse<GroupBookingDetailEntity>> getGroupRoomDetailsByOrderId(@Query("orderId") String orderId);

    //获取支付方式
    @GET("app/pay/switch/paySwitchList")
    Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod();

    //获取支付页面信息
    @GET("app/index/get/selectBoxConfirmPayPageVo")
    Observable<BaseResponse<SelectBoxConfirmEntity>> getBoxConfirmPayPage(@QueryMap Map<String,Object> params);

    //首页全额返还图片
    @GET("app/index/get/selectIndexFullReturnImage")
    Observable<BaseResponse<AllMoneyReturnEntity>> getFullReturnImage();

    //获取常见问题列表数据
    @GET("app/center/get/problemList")
    Observable<BaseResponse<List<ProblemEntity>>> getProblemList();

    //保存注销原因
    @POST("app/center/add/complaint")
    Observable<BaseResponse<String>> addComplaint(@Body MultipartBody formBody);

    /**
     * Sends string map params in the body of a POST to the generic pay path. The reply is a String
     * payload.
     */
    @POST("app/pay/order/pay")
    Observable<BaseResponse<String>> payOrder(@Body Map<String,String> params);

    //获取订单详情
    @GET("app/center/get/order/details")
    Observable<BaseResponse<BoxDetailsEntity>> getOrderDetails(@QueryMap Map<String, String> params);
    //获取订单详情
    @GET("app/center/get/order/BoxOrderDetails")
    Observable<BaseResponse<BoxDetailsEntity>> getBoxOrderDetails(@QueryMap Map<String, String> params);

    /**
     * The body type is nested inside MhChessCombinationVoEntity, the type getChessActivityInfo
     * returns. A caller can therefore post a task item taken straight from that response.
     */
    @POST("app/task/playChess")
    Observable<BaseResponse<String>> postPlayChess(@Body  MhChessCombinationVoEntity.ActivityTaskVoListDTO params);

    /**
     * Has no parameters and returns the MhChessCombinationVoEntity whose nested types are the
     * bodies of postPlayChess and postChessAward.
     */
    @GET("app/task/selectChessActivityVo")
    Observable<BaseResponse<MhChessCombinationVoEntity>> getChessActivityInfo();

    /**
     * Like postPlayChess, the body is a type nested in MhChessCombinationVoEntity. The reply is a
     * ChessAwardEntity.
     */
    @POST("app/task/getChessAward")
    Observable<BaseResponse<ChessAwardEntity>> postChessAward(@Body MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO params);

    /**
     * Has no parameters and returns a SwitchReYunEntity from the login path.
     */
    @GET("app/login/get/reyunSwitch")
    Observable<BaseResponse<SwitchReYunEntity>> getReyunSwitch();

    /**
     * Returns a single BoxEntity, while getBox returns a list of the same type.
     */
    @GET("app/index/get/user/selectDaydayOpenBox")
    Observable<BaseResponse<BoxEntity>> getDayDayOpenBox();

    /**
     * 判断已购买的天天开箱是否需要弹窗
     */
    @GET("app/index/get/selectBuyedDayDayOpenBoxDialog")
    Observable<BaseResponse<NewPlayerBoxAfterNextEntity>> getDayDayOpenBoxDialog();


    /**
     * Query entries come from params. The reply is a plain List of GroupAwardListEntity with no
     * paging.
     */
    @GET("app/groupActivity/get/getMhGroupActivityAwardList")
    Observable<BaseResponse<List<GroupAwardListEntity>>> getGroupActivityAwardList(@QueryMap Map<String, String> params);

    /**
     * Carries the same xDeviceid header and returns the same SecResponse type as getSeckillBox and
     * saveBoxOrder. A null deviceId drops the header.
     */
    @POST("app/groupActivity/get/groupActivityBoxNew")
    Observable<BaseResponse<SecResponse>> getGroupActivityBox(@Body Map<String, String> params, @Header("xDeviceid") String deviceId);

    /**
     * Sends a string map body and returns a String, like payHstyH5Postage, whereas the Ali and Cmb
     * postage calls return a ZSPayEntity.
     */
    @POST("app/pay/order/payPostage")
    Observable<BaseResponse<String>> payPostage(@Body Map<String, String> params);

    //查询拼团房间信息
    @GET("app/groupActivity/get/checkGroupActivityBoxNew")
    Observable<BaseResponse<String>> checkCanGroupBooking(@Query("roomId") String roomId);

    //按id兑换
    @POST("app/task/exchangeById")
    Observable<BaseResponse<MhBeanExchangeEntity>> TaskExchangeById(@Body Map<String,String> params);

    //兑换列表
    @GET("app/task/beanExchangeList")
    Observable<BaseResponse<Paging<BeanExchangeListEntity>>> getBeanExchangePage(@QueryMap Map<String,String> params);

}
