/*
 * Copies an invoice request from the server entity into a read-only view. createFrom fills every
 * field once. The amount is only available already formatted for display, through getMoneyStr.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.InvoiceHistoryEntity;

import java.util.Locale;

/**
 * An invoice the passenger asked for. status: 0 pending, 1 issued, 2 sent, 3 refused.
 */
public class InvoiceHistoryVO {
    private long createOn;
    private String header;
    /**
     * No raw getter exists; callers get this only as text through getMoneyStr.
     */
    private double money;
    private String taxpayerNo;
    private String recipient;
    private String mobile;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private int status;

    public static InvoiceHistoryVO createFrom(InvoiceHistoryEntity entity) {
        InvoiceHistoryVO v = new InvoiceHistoryVO();
        v.createOn = entity.getCreateOn();
        v.header = entity.getHeader();
        v.money = entity.getMoney();
        v.taxpayerNo = entity.getTaxpayerNo();
        v.recipient = entity.getRecipient();
        v.mobile = entity.getMobile();
        v.logisticsCompany = entity.getLogisticsCompany();
        v.logisticsOrderNo = entity.getLogisticsOrderNo();
        v.status = entity.getStatus();
        return v;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getHeader() {
        return header;
    }

    /**
     * One decimal digit: 120 gives "120.0"; Locale.CHINA keeps '.' as the decimal point.
     */
    public String getMoneyStr() {
        return String.format(Locale.CHINA, "%.01f", money);
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public int getStatus() {
        return status;
    }
}
