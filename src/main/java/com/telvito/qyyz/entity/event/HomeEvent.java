/*
 * Carries one popup broadcast as a type code and a state code, both fixed by the constructor and
 * read through getters, with no setters. The Type and State annotations are kept only in source,
 * so they guide tooling, but nothing at run time stops other ints.
 */
package com.telvito.qyyz.entity.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广播弹窗广播
 */
public class HomeEvent {
    /**
     * Expected to hold one of the Type constants, which run from APP_UPDATE at 0 through
     * NEW_PLAYER_GIFT_NO_AUTO at 9.
     */
    @Type
    private int type;
    @State
    private int state;

    public HomeEvent(@Type int type, @State int state) {
        this.type = type;
        this.state = state;
    }

    @Type
    public int getType() {
        return type;
    }

    @State
    public int getState() {
        return state;
    }

    //弹窗类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        //版本更新
        int APP_UPDATE = 0;
        //系统公告
        int SYSTEM_NOTICE = 1;
        //弹窗类型 -- type -- 新人礼包
        int NEW_PLAYER_GIFT = 2;
        //优惠卷
        int COUPON = 3;
        //重新抽卡
        int ANEW_DRAW_CARD = 4;
        int ALL_MONEY_RETURN = 5;
        //优惠卷不自动
        int COUPON_NO_AUTO = 6;
        //收藏夹没有卡片不自动
        int CARD_NO_AUTO = 7;
        int WX_WELFARE_OFFICE_QRCODE = 8;
        //新人礼包不自动弹窗
        int NEW_PLAYER_GIFT_NO_AUTO = 9;
    }

    //弹窗属性
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        //服务不可用
        int SERVICE_DISABLE = 0;
        //请求接口失败
        int REQUEST_ERROR = 1;
        //已弹出
        int ALREADY_POP = 2;
        //取消弹出
        int CANCEL_POP = 3;
        //没有开启
        int FUNCTION_CLOSE = 4;
    }
}
