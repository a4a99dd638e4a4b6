package com.mibelix.lqdz.constant;

/**
 * <p>
 * <b> Handler 相关常量 </b>
 * </p>
 */
public interface HandlerConstant {

    /**
     * 登录成功
     */
    int LOGIN_SUCCEED = 1;

    /**
     * 登录失败
     */
    int LOGIN_FAILED = 2;

    /**
     * 登出成功
     */
    int LOGOUT_SUCCEED = 3;

    /**
     * 登出失败
     */
    int LOGOUT_FAILED = 4;

    /**
     * 验证码获取成功
     */
    int GET_CODE_SUCCEED = 5;

    /**
     * 验证码获取失败
     */
    int GET_CODE_FAILED = 6;

    /**
     * 注册成功
     */
    int REGISTER_SUCCEED = 7;

    /**
     * 注册失败
     */
    int REGISTER_FAILED = 8;

    /**
     * 验证码登录成功
     */
    int CODE_LOGIN_SUCCEED = 9;

    /**
     * 验证码登录失败
     */
    int CODE_LOGIN_FAILED = 16;

    /**
     * 重置密码成功
     */
    int RESET_PASSWD_SUCCEED = 17;

    /**
     * 重置密码失败
     */
    int RESET_PASSWD_FAILED = 18;

    /**
     * Token 登录成功
     */
    int TOKEN_LOGIN_SUCCEED = 19;

    /**
     * Token 登录失败
     */
    int TOKEN_LOGIN_FAILED = 20;

    /**
     * 获取用户信息成功
     */
    int GET_USER_SUCCEED = 21;

    /**
     * 获取用户信息失败
     */
    int GET_USER_FAILED = 22;

    /**
     * 提交支付宝认证信息成功
     */
    int SUBMIT_ALIPAY_AUTHENTICATION_SUCCEED = 23;

    /**
     * 提交支付宝认证信息失败
     */
    int SUBMIT_ALIPAY_AUTHENTICATION_FAILED = 24;

    /**
     * 获取支付宝认证信息成功
     */
    int GET_ALIPAY_AUTHENTICATION_SUCCEED = 25;

    /**
     * 获取支付宝认证信息失败
     */
    int GET_ALIPAY_AUTHENTICATION_FAILED = 32;

    /**
     * 提交银行卡认证信息成功
     */
    int SUBMIT_CARD_AUTHENTICATION_SUCCEED = 33;

    /**
     * 提交银行卡认证信息失败
     */
    int SUBMIT_CARD_AUTHENTICATION_FAILED = 34;

    /**
     * 获取银行卡认证信息成功
     */
    int GET_CARD_AUTHENTICATION_SUCCEED = 35;

    /**
     * 获取银行卡认证信息失败
     */
    int GET_CARD_AUTHENTICATION_FAILED = 36;

    /**
     * 提交实名认证信息成功
     */
    int SUBMIT_REAL_NAME_AUTHENTICATION_SUCCEED = 37;

    /**
     * 提交实名认证信息失败
     */
    int SUBMIT_REAL_NAME_AUTHENTICATION_FAILED = 38;

    /**
     * 获取实名认证信息成功
     */
    int GET_REAL_NAME_AUTHENTICATION_SUCCEED = 39;

    /**
     * 获取实名认证信息失败
     */
    int GET_REAL_NAME_AUTHENTICATION_FAILED = 40;

    /**
     * 获取未读消息数量成功
     */
    int GET_UNREAD_INFORMATION_COUNT_SUCCEED = 41;

    /**
     * 获取未读消息数量失败
     */
    int GET_UNREAD_INFORMATION_COUNT_FAILED = 48;

    /**
     * 获取消息列表成功
     */
    int GET_INFORMATION_SUCCEED = 49;

    /**
     * 获取消息列表失败
     */
    int GET_INFORMATION_FAILED = 50;

    /**
     * 删除消息
     */
    int DELETE_INFORMATION_SUCCEED = 51;

    /**
     * 删除消息失败
     */
    int DELETE_INFORMATION_FAILED = 52;

    /**
     * 修改密码成功
     */
    int CHANGE_PASSWD_SUCCEED = 53;

    /**
     * 修改密码失败
     */
    int CHANGE_PASSWD_FAILED = 54;

    /**
     * 上传联系人成功
     */
    int UPLOAD_CONTACTS_SUCCEED = 55;

    /**
     * 上传联系人失败
     */
    int UPLOAD_CONTACTS_FAILED = 56;

    /**
     * 上传紧急联系人成功
     */
    int UPLOAD_EMERGENCY_CONTACTS_SUCCEED = 57;

    /**
     * 上传紧急联系人失败
     */
    int UPLOAD_EMERGENCY_CONTACTS_FAILED = 64;

    /**
     * 轮播图获取成功
     */
    int GET_CAROUSEL_SUCCEED = 65;

    /**
     * 轮播图获取失败
     */
    int GET_CAROUSEL_FAILED = 66;

    /**
     * 检查版本更新成功
     */
    int CHECK_VERSION_UPDATE_SUCCEED = 67;

    /**
     * 检查版本更新失败
     */
    int CHECK_VERSION_UPDATE_FAILED = 68;

    /**
     * 获取费率成功
     */
    int GET_RATE_SUCCEED = 69;

    /**
     * 获取费率失败
     */
    int GET_RATE_FAILED = 70;

    /**
     * 获取后台客服电话成功
     */
    int GET_SERVICE_TELEPHONE_SUCCEED = 71;

    /**
     * 获取后台客服电话失败
     */
    int GET_SERVICE_TELEPHONE_FAILED = 72;

    /**
     * 贷款申请成功
     */
    int LOAN_SUCCEED = 73;

    /**
     * 贷款申请失败
     */
    int LOAN_FAILED = 80;

    /**
     * 获取贷款列表成功
     */
    int GET_LOAN_ORDER_LIST_SUCCEED = 81;

    /**
     * 获取贷款列表失败
     */
    int GET_LOAN_ORDER_LIST_FAILED = 82;

    /**
     * 数盾层保存成功
     */
    int YHY_SUCCEED_SUCCEED = 83;

    /**
     * 数盾层保存失败
     */
    int YHY_SUCCEED_FAILED = 84;

    /**
     * 数盾层验证失败保存成功
     */
    int YHY_FAILED_SUCCEED = 85;

    /**
     * 数盾层验证失败保存失败
     */
    int YHY_FAILED_FAILED = 86;

    /**
     * 运营商认证提交成功
     */
    int SUBMIT_OPERATOR_AUTHENTICATION_SUCCEED = 87;

    /**
     * 运营商认证提交失败
     */
    int SUBMIT_OPERATOR_AUTHENTICATION_FAILED = 88;

    /**
     * 运营商认证查询成功
     */
    int GET_OPERATOR_AUTHENTICATION_SUCCEED = 89;

    /**
     * 运营商认证查询失败
     */
    int GET_OPERATOR_AUTHENTICATION_FAILED = 96;

    /**
     * 提交位置信息成功
     */
    int SUBMIT_LOCATION_SUCCEED = 97;

    /**
     * 提交位置信息失败
     */
    int SUBMIT_LOCATION_FAILED = 98;

    /**
     * 手动认证提交成功
     */
    int SUBMIT_REAL_NAME_AUTHENTICATION_HAND_SUCCEED = 99;

    /**
     * 手动认证提交失败
     */
    int SUBMIT_REAL_NAME_AUTHENTICATION_HAND_FAILED = 100;

    /**
     * 获取还款列表成功
     */
    int GET_REPAYMENT_ORDER_LIST_SUCCEED = 101;

    /**
     * 获取还款列表失败
     */
    int GET_REPAYMENT_ORDER_LIST_FAILED = 102;

    /**
     * 连连支付成功
     */
    int LIANLIAN_PAY_SUCCEED = 103;

    /**
     * 连连支付失败
     */
    int LIANLIAN_PAY_FAILED = 104;

    /**
     * 支付宝认证跳转成功
     */
    int ALIPAY_AUTH_SUCCEED = 105;

    /**
     * 支付宝认证跳转失败
     */
    int ALIPAY_AUTH_FAILED = 112;

    /**
     * 获取消息列表成功
     */
    int MESSAGE_LIST_SUCCEED = 113;

    /**
     * 获取消息列表失败
     */
    int MESSAGE_LIST_FAILED = 114;

    /**
     * 获取用户单位信息成功
     */
    int GET_COMPANY_INFO_SUCCEED = 115;

    /**
     * 获取用户单位信息失败
     */
    int GET_COMPANY_INFO_FAILED = 116;

    /**
     * Ping++支付成功
     */
    int PINGPLUS_PAY_SUCCEED = 117;

    /**
     * Ping++支付失败
     */
    int PINGPLUS_PAY_FAILED = 118;

    /**
     * 获取连连信息成功
     */
    int GETLIANLIANINFO_SUCCEED = 119;

    /**
     * 获取连连信息失败
     */
    int GETLIANLIANINFO_FAILED = 120;

    /**
     * 汇潮支付成功
     */
    int HC_PAY_SUCCEED = 121;

    /**
     * 汇潮支付失败
     */
    int HC_PAY_FAILED = 128;

    /**
     * 连连H5支付成功
     */
    int LIANLIANH5_PAY_SUCCEED = 129;

    /**
     * 连连H5支付失败
     */
    int LIANLIANH5_PAY_FAILED = 130;

    /**
     * 网络不可用
     */
    int INTERNET_USELESS = 4097;

    /**
     * 服务请求错误
     */
    int REQUEST_FAILED = 4099;

    /**
     * 用户未登录状态
     */
    int USER_UNLOGIN = 4098;

    /**
     * 解析错误
     */
    int REQUEST_ERROR = 4100;
}
