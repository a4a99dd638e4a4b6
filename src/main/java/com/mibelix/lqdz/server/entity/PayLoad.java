/*
 * Single-field payment parameters object, filled by Gson from hcpay_alipay_info.
 */
package com.mibelix.lqdz.server.entity;

/**
 * <p>
 * <b> 汇潮支付宝支付参数 </b>
 * </p>
 */
public class PayLoad {
    private String hcpay_alipay_info;

    public String getHcpay_alipay_info() {
        return hcpay_alipay_info;
    }
}
