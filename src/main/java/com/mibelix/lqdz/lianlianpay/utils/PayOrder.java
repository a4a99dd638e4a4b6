/*
 * Payment order details that SyncHelper.getLianLianInfo returns as the data object. Gson fills
 * each String field from the same-named snake_case key. There are no setters, so the object stays
 * as parsed. It is Serializable so it can be passed in an Intent or Bundle.
 */
package com.mibelix.lqdz.lianlianpay.utils;

import java.io.Serializable;

/**
 * <p>
 * <b> 连连支付订单信息（金额单位：分） </b>
 * </p>
 */
public class PayOrder implements Serializable {
    private String busi_partner;
    private String no_order;
    private String name_goods;
    private String callback;
    private String valid_order;
    private String id_no;
    private String acct_name;
    private String card_no;
    private String risk_item;
    private String user_id;
    private String md5key;
    /**
     * Held as text in fen: 150000 means 1500.00 yuan, the same conversion CodeUtil.formatMoney
     * does for long amounts.
     */
    private String money_order;
    private String service_fee;
    private String late_fee;

    public String getBusi_partner() {
        return busi_partner;
    }

    public String getNo_order() {
        return no_order;
    }

    public String getName_goods() {
        return name_goods;
    }

    public String getCallback() {
        return callback;
    }

    public String getValid_order() {
        return valid_order;
    }

    public String getId_no() {
        return id_no;
    }

    public String getAcct_name() {
        return acct_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getRisk_item() {
        return risk_item;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getMd5key() {
        return md5key;
    }

    public String getMoney_order() {
        return money_order;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getLate_fee() {
        return late_fee;
    }
}
