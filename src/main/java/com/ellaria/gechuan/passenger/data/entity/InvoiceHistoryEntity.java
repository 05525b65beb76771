/*
 * Holds one invoice request as flat fields: when it was made, the header and taxpayer number, the
 * money, the recipient's details and the courier tracking, plus a status code. Each field has only
 * a getter and setter.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * An invoice the passenger asked for.
 */
public class InvoiceHistoryEntity implements Serializable {
    private long createOn;
    private String header;
    private double money;
    private String taxpayerNo;
    /**
     * recipient and mobile together give the contact the invoice goes to.
     */
    private String recipient;
    private String mobile;
    /**
     * logisticsCompany and logisticsOrderNo are plain Strings and stay null until a setter is
     * called.
     */
    private String logisticsCompany;
    private String logisticsOrderNo;
    /**
     * status is an int whose codes are not defined in this class.
     */
    private int status;

    public long getCreateOn() { return createOn; }
    public void setCreateOn(long createOn) { this.createOn = createOn; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public String getTaxpayerNo() { return taxpayerNo; }
    public void setTaxpayerNo(String taxpayerNo) { this.taxpayerNo = taxpayerNo; }
    public String getRecipient() { return recipient; }
    public void setRecipient(String recipient) { this.recipient = recipient; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getLogisticsCompany() { return logisticsCompany; }
    public void setLogisticsCompany(String logisticsCompany) { this.logisticsCompany = logisticsCompany; }
    public String getLogisticsOrderNo() { return logisticsOrderNo; }
    public void setLogisticsOrderNo(String logisticsOrderNo) { this.logisticsOrderNo = logisticsOrderNo; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
