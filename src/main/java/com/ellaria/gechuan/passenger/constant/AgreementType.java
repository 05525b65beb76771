/*
 * Agreement and info pages, each with a display title and, for some, a relative H5 path.
 */
package com.ellaria.gechuan.passenger.constant;

import java.io.Serializable;

public enum AgreementType implements Serializable {

    USER_AGREEMENT("用户协议", null),
    PRIVACY_POLICY("隐私策略", null),
    PRICING_RULE("计价规则", "/h5/common/rulePrice"),
    CANCEL_RULE("取消规则", "/h5/passenger/cancelRule"),
    ABOUT_US("关于我们", "/h5/common/about"),
    WALLET_RULE("充值协议", "/h5/common/rechargeExplain"),
    ACTIVITY_CENTER("活动中心", null),
    COMMON_PROBLEMS("常见问题", null),
    GOODS_AGREEMENT("跨城小件契约条款", null),
    RECORDING("录音信息收集及隐私保护协议", null)
    ;

    private String title;
    private String url;

    AgreementType(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Appends an appid query parameter to the stored path, so CANCEL_RULE gives
     * "/h5/passenger/cancelRule?appid=" followed by the configured id.
     */
    public String getFullUrl() {
        return url + "?appid=YOUR_APP_ID";
    }

    @Override
    public String toString() {
        return this.title;
    }
}
