/*
 * Payment order answer whose only field is a JSON text payload.
 */
package com.mibelix.lqdz.server.entity;

/**
 * <p>
 * <b> 汇潮/连连H5支付下单结果，payload 为 JSON 串 </b>
 * </p>
 */
public class HCOrder {
    private String payload;

    public String getPayload() {
        return payload;
    }
}
