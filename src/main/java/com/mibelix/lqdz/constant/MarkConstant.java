/*
 * Groups string key names with integer code sets for loan audit states, payment ways, repayment
 * types, order states, verification-code purposes, authentication kinds, message kinds and guide
 * pages. Each int set starts its own numbering, so equal values recur across sets (1 is
 * PAY_WAY_LIANLIANPAY, TYPE_REPAYMENT, ORDER_APPLYING and others). A value therefore means
 * something only together with the set it was taken from, and a new code must be checked against
 * its own set, not the whole interface.
 */
package com.mibelix.lqdz.constant;

/**
 * <p>
 * <b> 类常量 </b>
 * </p>
 */
public interface MarkConstant {

    /**
     * Each key string here is the lower-case, underscore form of its constant name, except
     * LOAN_TOTAL_NUMBER; all key strings are distinct, and new ones should stay distinct so no two
     * constants name the same entry.
     */
    String LOGIN_SUCCEED = "login_succeed";

    String RELOGIN = "relogin";

    String EXIT = "exit";

    String URL = "url";

    String LIST = "list";

    /**
     * POSITION, TITLE, TYPE, STATUS and ITEM are plain lower-case words, so their text must not be
     * reused for a different key elsewhere.
     */
    String POSITION = "position";

    String TITLE = "title";

    String TYPE = "type";

    String PORDER = "porder";

    String STATUS = "status";

    String ITEM = "item";

    /**
     * LAST_REPAYMENT_DATE, DUE_NUMBER and LOAN_NUMBER keep their underscores in the key text, so
     * code matching on the text must include them.
     */
    String LAST_REPAYMENT_DATE = "last_repayment_date";

    String DUE_NUMBER = "due_number";

    String LOAN_NUMBER = "loan_number";

    /**
     * Name and text differ here: the key is loan_sum, not loan_total_number, so matching on the
     * text must use loan_sum.
     */
    String LOAN_TOTAL_NUMBER = "loan_sum";

    /**
     * 待认证
     */
    int LOAN_WAIT_FOR_AUDIT = 0;

    /**
     * 审核通过
     */
    int LOAN_PASS_AUDIT = 1;

    /**
     * 审核未通过
     */
    int LOAN_UNPASS_AUDIT = 2;

    /**
     * 已借款
     */
    int LOAN_HAS_LOAN = 3;

    /**
     * 借款失败
     */
    int LOAN_FAILED_LOAN = 4;

    /**
     * 已还款
     */
    int LOAN_HAS_REPAYMENT = 5;

    /**
     * 逾期
     */
    int LOAN_HAS_BROKEN = 6;

    /**
     * 关闭， 不能借款
     */
    int LOAN_HAS_CLOSE = 7;

    /**
     * 使用连连支付
     */
    int PAY_WAY_LIANLIANPAY = 1;

    /**
     * 使用支付宝
     */
    int PAY_WAY_ALIPAY = 2;

    /**
     * 线下信息填写
     */
    int PAY_WAY_OFFLINE = 3;

    /**
     * 使用到期还款
     */
    int TYPE_REPAYMENT = 1;

    /**
     * 使用续期
     */
    int TYPE_CONTINUE = 2;

    /**
     * 申请
     */
    int ORDER_APPLYING = 1;

    /**
     * 借款中
     */
    int ORDER_LOANING = 2;

    /**
     * 已借款
     */
    int ORDER_HAS_LOAN = 3;

    /**
     * 已结束
     */
    int ORDER_HAS_FINISH = 4;

    /**
     * 申请失败
     */
    int ORDER_APPLY_FAILED = 5;

    /**
     * 已逾期
     */
    int ORDER_HAS_DUE = 6;

    /**
     * HTTP 头
     */
    String HEAD_HTTP = "http://";

    /**
     * 验证码注册
     */
    int CODE_REGISTER = 1;

    /**
     * 验证码重置密码
     */
    int CODE_RESET_PASSWD = 2;

    /**
     * 验证码登录
     */
    int CODE_LOGIN = 3;

    /**
     * 实名认证
     */
    int AUTHENTICATION_REAL_NAME = 1;

    /**
     * 银行卡认证
     */
    int AUTHENTICATION_CARD = 2;

    /**
     * 运营商认证
     */
    int AUTHENTICATION_OPERATOR = 3;

    /**
     * 支付宝认证
     */
    int AUTHENTICATION_ALIPAY = 4;

    /**
     * 系统消息
     */
    int INFORMATION_SYSTEM = 1;

    /**
     * 实名认证成功
     */
    int INFORMATION_REAL_NAME_AUTHENTICATION_SUCCEED = 2;

    /**
     * 实名认证失败
     */
    int INFORMATION_REAL_NAME_AUTHENTICATION_FAILED = 3;

    /**
     * 银行卡绑定成功
     */
    int INFORMATION_CARD_BINDING_SUCCEED = 4;

    /**
     * 银行卡绑定失败
     */
    int INFORMATION_CARD_BINDING_FAILED = 5;

    /**
     * 支付宝认证成功
     */
    int INFORMATION_ALIPAY_AUTHENTICATION_SUCCEED = 6;

    /**
     * 支付宝认证失败，可重试
     */
    int INFORMATION_ALIPAY_AUTHENTICATION_FAILED_RETRY = 7;

    /**
     * 支付宝认证失败
     */
    int INFORMATION_ALIPAY_AUTHENTICATION_FAILED = 8;

    /**
     * 还款提醒
     */
    int INFORMATION_REPAYMENT_TIP = 9;

    /**
     * 运营商认证成功
     */
    int INFORMATION_OPERATOR_AUTHENTICATION_SUCCEED = 10;

    /**
     * 运营商认证失败
     */
    int INFORMATION_OPERATOR_AUTHENTICATION_FAILED = 11;

    /**
     * 贷款审核成功
     */
    int INFORMATION_LOAN_AUDIT_SUCCEED = 12;

    /**
     * 贷款审核失败
     */
    int INFORMATION_LOAN_AUDIT_FAILED = 13;

    /**
     * Guide 第一页
     */
    int GUIDE_ONE = 1;

    /**
     * Guide 第二页
     */
    int GUIDE_TWO = 2;

    /**
     * Guide 第三页
     */
    int GUIDE_THREE = 3;
}
