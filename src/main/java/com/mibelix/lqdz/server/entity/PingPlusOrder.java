/*
 * Gson fills ch as a generic map, so any JSON numbers in it arrive as Double.
 */
package com.mibelix.lqdz.server.entity;

import java.util.Map;

/**
 * <p>
 * <b> Ping++ 支付下单结果，ch 为 charge 对象 </b>
 * </p>
 */
public class PingPlusOrder {
    private Map<String, Object> ch;

    public Map<String, Object> getCh() {
        return ch;
    }
}
