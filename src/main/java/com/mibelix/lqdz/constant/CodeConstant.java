package com.mibelix.lqdz.constant;

/**
 * <p>
 * <b> 接口代码常量 </b>
 * </p>
 */
public interface CodeConstant {

    /**
     * 成功
     */
    int SUCCEED = 0;

    /**
     * 未登录
     */
    int USER_UNLOGIN = 1000;

    /**
     * 操作成功
     */
    String YHY_SUCCEED = "000000";

    /**
     * 用户取消
     */
    String YHY_CANCEL = "900001";
}
