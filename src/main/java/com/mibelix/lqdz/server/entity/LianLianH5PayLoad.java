/*
 * Payment page answer whose one field Gson reads is page_url.
 */
package com.mibelix.lqdz.server.entity;

/**
 * <p>
 * <b> 连连H5支付页面 </b>
 * </p>
 */
public class LianLianH5PayLoad {
    private String page_url;

    public String getPage_url() {
        return page_url;
    }
}
