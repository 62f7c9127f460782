/*
 * Holds three order counts as ints, each read and set directly; a count missing from the source
 * stays 0, so zero and absent look the same.
 */
package com.telvito.qyyz.entity.response;

/**
 * 获取各种商品的数量
 */
public class ByGoodsContEntity {

    // 待付款
    private int waitobligation;
    //待发货
    private int waitreceive;

    /**
     * A third count alongside the two commented above; like them, it starts at 0.
     */
    private int waitdeliver;

    public int getWaitdeliver() {
        return waitdeliver;
    }

    public int getWaitobligation() {
        return waitobligation;
    }

    public int getWaitreceive() {
        return waitreceive;
    }

    public void setWaitdeliver(int waitdeliver) {
        this.waitdeliver = waitdeliver;
    }

    public void setWaitobligation(int waitobligation) {
        this.waitobligation = waitobligation;
    }

    public void setWaitreceive(int waitreceive) {
        this.waitreceive = waitreceive;
    }

}
