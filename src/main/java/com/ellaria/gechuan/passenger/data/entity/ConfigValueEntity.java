/*
 * Mirrors the passenger config as a tree of serializable beans, one per section: login, home,
 * sidebar, pay and common. The setters let a JSON mapper fill the tree. Any section missing from
 * the input stays null, so readers walk it level by level, for example getHome() then
 * getActiveBiz() then getTripType(), and any step can be null. Flags are primitive booleans that
 * read false when missing.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The passenger part of the app config (ConfigEntity.passengerConfig as JSON), in sections.
 */
public class ConfigValueEntity implements Serializable {
    /**
     * Each section is null until set; nothing here builds empty defaults.
     */
    private LoginBean login;
    private HomeBean home;
    private SidebarBean sidebar;
    private PayBean pay;
    private CommonBean common;

    public LoginBean getLogin() { return login; }
    public void setLogin(LoginBean login) { this.login = login; }
    public HomeBean getHome() { return home; }
    public void setHome(HomeBean home) { this.home = home; }
    public SidebarBean getSidebar() { return sidebar; }
    public void setSidebar(SidebarBean sidebar) { this.sidebar = sidebar; }
    public PayBean getPay() { return pay; }
    public void setPay(PayBean pay) { this.pay = pay; }
    public CommonBean getCommon() { return common; }
    public void setCommon(CommonBean common) { this.common = common; }

    /** Login screen: the swipe captcha and whether screenshots are allowed. */
    public static class LoginBean implements Serializable {
        /**
         * Both login flags read false when the config omits them.
         */
        private boolean imageDrag;
        private boolean screenshots;

        public boolean isImageDrag() { return imageDrag; }
        public void setImageDrag(boolean imageDrag) { this.imageDrag = imageDrag; }
        public boolean isScreenshots() { return screenshots; }
        public void setScreenshots(boolean screenshots) { this.screenshots = screenshots; }
    }

    /** Home screen: the first map centre and the businesses on offer. */
    public static class HomeBean implements Serializable {
        /**
         * May be null, and this class supplies no fallback centre.
         */
        private MapOriginPointBean mapOriginPoint;
        /**
         * The offered businesses in the order received. The list may be null or empty.
         */
        private List<ActiveBizBean> activeBiz;

        public MapOriginPointBean getMapOriginPoint() { return mapOriginPoint; }
        public void setMapOriginPoint(MapOriginPointBean mapOriginPoint) { this.mapOriginPoint = mapOriginPoint; }
        public List<ActiveBizBean> getActiveBiz() { return activeBiz; }
        public void setActiveBiz(List<ActiveBizBean> activeBiz) { this.activeBiz = activeBiz; }

        /** The map centre before the first location. */
        public static class MapOriginPointBean implements Serializable {
            /**
             * Primitive coordinates, so a point present without values reads 0.0, 0.0.
             */
            private double lat;
            private double lng;

            public double getLat() { return lat; }
            public void setLat(double lat) { this.lat = lat; }
            public double getLng() { return lng; }
            public void setLng(double lng) { this.lng = lng; }
        }

        /** A business (businessType: 1 taxi, 2 special, 3 carpool, 4 express, 5 goods, 100 airport line). */
        public static class ActiveBizBean implements Serializable {
            /**
             * Stored as a plain int, so unknown codes pass through unchanged. A missing code reads
             * 0, which matches none of the listed kinds.
             */
            private int businessType;
            /**
             * Reads false when absent.
             */
            private boolean realTimeBilling;
            /**
             * May be null for a business without extra trip types.
             */
            private TripTypeBean tripType;

            public int getBusinessType() { return businessType; }
            public void setBusinessType(int businessType) { this.businessType = businessType; }
            public boolean isRealTimeBilling() { return realTimeBilling; }
            public void setRealTimeBilling(boolean realTimeBilling) { this.realTimeBilling = realTimeBilling; }
            public TripTypeBean getTripType() { return tripType; }
            public void setTripType(TripTypeBean tripType) { this.tripType = tripType; }

            /** The extra trip types of a business. */
            public static class TripTypeBean implements Serializable {
                /**
                 * Both trip type flags read false when absent.
                 */
                private boolean airportTransportation;
                private boolean carRental;

                public boolean isAirportTransportation() { return airportTransportation; }
                public void setAirportTransportation(boolean airportTransportation) { this.airportTransportation = airportTransportation; }
                public boolean isCarRental() { return carRental; }
                public void setCarRental(boolean carRental) { this.carRental = carRental; }
            }
        }
    }

    /** Which side menu rows show. */
    public static class SidebarBean implements Serializable {
        /**
         * A missing flag reads false, the same as an explicit false.
         */
        private boolean myWallet;
        private boolean inviteFriends;

        public boolean isMyWallet() { return myWallet; }
        public void setMyWallet(boolean myWallet) { this.myWallet = myWallet; }
        public boolean isInviteFriends() { return inviteFriends; }
        public void setInviteFriends(boolean inviteFriends) { this.inviteFriends = inviteFriends; }
    }

    /** Pay channels offered for orders and for recharge (1 WeChat, 2 Alipay). */
    public static class PayBean implements Serializable {
        /**
         * Lists of Integer codes that may be null. Codes beyond the two listed are stored
         * unchanged.
         */
        private List<Integer> channel;
        /**
         * Kept apart from channel, so recharge can offer a different set from order payment.
         */
        private List<Integer> rechargeChannel;

        public List<Integer> getChannel() { return channel; }
        public void setChannel(List<Integer> channel) { this.channel = channel; }
        public List<Integer> getRechargeChannel() { return rechargeChannel; }
        public void setRechargeChannel(List<Integer> rechargeChannel) { this.rechargeChannel = rechargeChannel; }
    }

    /** Texts shown once for the two- and three-person express. */
    public static class CommonBean implements Serializable {
        /**
         * Plain texts; null when absent.
         */
        private String twoPersonsDescription;
        private String threePersonsDescription;

        public String getTwoPersonsDescription() { return twoPersonsDescription; }
        public void setTwoPersonsDescription(String twoPersonsDescription) { this.twoPersonsDescription = twoPersonsDescription; }
        public String getThreePersonsDescription() { return threePersonsDescription; }
        public void setThreePersonsDescription(String threePersonsDescription) { this.threePersonsDescription = threePersonsDescription; }
    }
}
