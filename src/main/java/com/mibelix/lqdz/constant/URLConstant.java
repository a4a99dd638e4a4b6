package com.mibelix.lqdz.constant;

/**
 * <p>
 * <b> URL常量 </b>
 * </p>
 */
public interface URLConstant {

    /**
     * 获取验证码
     */
    String GET_CODE = "/login/getVerifyCode";

    /**
     * 检查验证码
     */
    String CHECK_CODE = "/login/verifyCode";

    /**
     * 登录
     */
    String LOGIN = "/login/login";

    /**
     * 登出
     */
    String LOGOUT = "/login/logout";

    /**
     * URL请求头
     */
    String URL = "https://loan-app.example/";

    /**
     * Token 登录
     */
    String TOKEN_LOGIN = "/login/loginBytoken";

    /**
     * 获取用户信息
     */
    String GET_USER = "/user/getCustinfo";

    /**
     * 获取未读消息数量
     */
    String GET_UNREAD_INFORMATION_COUNT = "/user/getNoreadMessage";

    /**
     * 获取消息列表
     */
    String GET_INFORMATION = "/user/getMessageList";

    /**
     * 删除消息
     */
    String DELETE_INFORMATION = "/user/delMessage";

    /**
     * 修改密码
     */
    String CHANGE_PASSWD = "/user/changePassword";

    /**
     * 获取运营商认证信息
     */
    String GET_OPERATOR_AUTHENTICATION = "/user/getCarrierOrder";

    /**
     * 获取实名认证信息
     */
    String GET_REAL_NAME_AUTHENTICATION = "/user/getCertifyOrder";

    /**
     * 获取支付宝认证信息
     */
    String GET_ALIPAY_AUTHENTICATION = "/user/getAliauthOrder";

    /**
     * 获取银行卡认证信息
     */
    String GET_CARD_AUTHENTICATION = "/user/getBankbindOrder";

    /**
     * 上传用户手机通讯录
     */
    String UPLOAD_CONTACTS = "/user/uploadAddrbook";

    /**
     * 上传紧急联系人
     */
    String UPLOAD_EMERGENCY_CONTACT = "/user/uploadElinkman";

    /**
     * 支付宝认证
     */
    String SUBMIT_ALIPAY_AUTHENTICATION = "/user/putAliauth";

    /**
     * 运营商认证提交
     */
    String SUBMIT_OPERATOR_AUTHENTICATION = "/user/putCarrier";

    /**
     * 验证信息上传
     */
    String SUBMIT_REAL_NAME_AUTHENTICATION = "/user/putCertify";

    /**
     * 手动实名认证
     */
    String SUBMIT_REAL_NAME_AUTHENTICATION_HAND = "/user/putCertifyOffLine";

    /**
     * 银行绑定
     */
    String SUBMIT_CARD_AUTHENTICATION = "/user/putBankbind";

    /**
     * 获取轮播图
     */
    String GET_CAROUSEL = "/main/getCarouselfigure";

    /**
     * 版本检测
     */
    String CHECK_VERSION_UPDATE = "/main/getVersion";

    /**
     * 获取费率
     */
    String GET_RATE = "/main/getRate";

    /**
     * 获取客服电话
     */
    String GET_SERVICE_TELEPHONE = "/main/getService";

    /**
     * 申请借款
     */
    String LOAN = "/load/submitLoad";

    /**
     * 订单列表，包括申请中借款中已借款已完成审核失败订单
     */
    String GET_LOAN_ORDER_LIST = "/load/getLoad";

    /**
     * 连连支付
     */
    String LIANLIAN_PAY = "/load/payLoadLianLian";

    /**
     * 汇潮支付
     */
    String HC_PAY = "/load/payLoadHCpay";

    /**
     * Ping++支付
     */
    String PINGPLUS_PAY = "/load/payLoadAlipay";

    /**
     * H5 连连支付
     */
    String LIANLIANH5_PAY = "/load/payLoadLLpayNew";

    /**
     * 获取支付宝认证信息
     */
    String ALIAUTHORDER = "/user/getAliauthOrder";

    /**
     * 运营商位置信息提交
     */
    String SUBMIT_LOCATION = "/user/putCarrierAddr";

    /**
     * 还款借款获取
     */
    String GET_REPAYMENT_ORDER_LIST = "/load/getPayLoad";

    /**
     * 数盾成功回调
     */
    String YHY_SUCCEED = "/user/putCertify";

    /**
     * 数盾验证失败回调
     */
    String YHY_FAILED = "/user/putCertifyFail";

    /**
     * 数盾通知地址
     */
    String YHY_NOTIFY_URL = "https://loan-app.example/other/udunNotify";

    /**
     * 隐私说明
     */
    String PROTOCOL_URL = "https://loan-app.example/static/user.html";

    /**
     * Q&A
     */
    String QUESTION_URL = "https://loan-app.example/static/QA.html";

    /**
     * 借款协议
     */
    String LOAN_PROTOCOL_URL = "https://loan-app.example/static/borrow.html";

    /**
     * 获取消息列表
     */
    String MESSAGELIST = "user/getMessageList";

    /**
     * 获取费率说明
     */
    String FEE_RATE_URL = "https://loan-app.example/static/rate.html";

    /**
     * OSS 头
     */
    String OSS_URL = "loan-app-oss.example";
}
