/*
 * Repayment order that Gson fills by field name from the server's order list. It is Serializable
 * so MainActivity can pass it in an Intent.
 */
package com.mibelix.lqdz.entity;

import java.io.Serializable;

/**
 * <p>
 * <b> 还款订单 </b>
 * </p>
 */
public class OrderItem implements Serializable {
    private String id;

    /**
     * 借款金额（分）
     */
    private long loanMoney;

    /**
     * 是否续借
     */
    private boolean isContinue;

    public String getId() {
        return id;
    }

    public long getLoanMoney() {
        return loanMoney;
    }

    public boolean isContinue() {
        return isContinue;
    }
}
