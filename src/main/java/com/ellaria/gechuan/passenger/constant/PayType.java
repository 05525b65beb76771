/*
 * Payment methods: Alipay, WeChat Pay or cash.
 */
package com.ellaria.gechuan.passenger.constant;

public enum PayType {
    ALI_PAY,
    WECHAT_PAY,
    CASH_PAY
}
