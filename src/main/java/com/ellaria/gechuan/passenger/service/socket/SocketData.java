/*
 * Holds the payload inside a socket push, filled by fastjson when SocketService parses a
 * SocketPushContent. Depending on the push opcode, SocketService forwards its title and content,
 * or the whole object, on the EventBus. orderUuid feeds SocketPushContent.getOrderId. Numeric
 * fields the JSON does not set stay 0.
 */
package com.ellaria.gechuan.passenger.service.socket;

public class SocketData {

    private String content;
    private double totalFare;
    private String orderUuid;
    private String title;
    private int typeModule;


    public String getContent() {
        return content;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }
}
