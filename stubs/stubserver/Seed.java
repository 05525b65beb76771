// Stand-in for the app server's own data: open cities, fares, carpool lines, drivers, coupons, notices, config.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.Arrays;
import java.util.Base64;

import static stubserver.Store.o;

/** Everything the server holds before the first request, in one place. */
final class Seed {
    static final int TAXI = 1, SPECIAL = 2, CARPOOL = 3, EXPRESS = 4, GOODS = 5;

    /** The open cities: adCode, name, centre (lat, lng), pinyin. */
    static final Object[][] CITIES = {
            {"350200", "厦门市", 24.479833, 118.089425, "xiamen"},
            {"350500", "泉州市", 24.874132, 118.675675, "quanzhou"},
            {"350600", "漳州市", 24.513025, 117.647093, "zhangzhou"},
            {"350100", "福州市", 26.074508, 119.296494, "fuzhou"}};

    static void load(Store st, String base) {
        // Open cities (cityID is the city's adCode) and the businesses each one runs
        for (Object[] c : CITIES) city(st, (String) c[0], (String) c[1], "福建省", (double) c[2], (double) c[3], (String) c[4]);

        // Car types of the special car, and the fare rules: start fare covers startKm, then per km and per minute
        st.add("carModel", o("uuid", "model-comfort", "modelName", "舒适型", "imageCode", "comfort", "defaultLevel", 1, "maxPassengerSeats", 4));
        st.add("carModel", o("uuid", "model-business", "modelName", "商务型", "imageCode", "business", "defaultLevel", 0, "maxPassengerSeats", 6));
        st.add("carModel", o("uuid", "model-luxury", "modelName", "豪华型", "imageCode", "luxury", "defaultLevel", 0, "maxPassengerSeats", 4));
        fare(st, TAXI, null, 8, 3, 2.0, 0.4);
        fare(st, EXPRESS, null, 8, 2, 1.8, 0.35);
        fare(st, SPECIAL, "model-comfort", 12, 3, 2.6, 0.5);
        fare(st, SPECIAL, "model-business", 15, 3, 3.2, 0.6);
        fare(st, SPECIAL, "model-luxury", 20, 3, 4.5, 0.8);
        // Rental packages (typeTrip 2 half day, 3 whole day; 4 and 5 are airport drop-off and pick-up): hours and km included, then per km and per minute
        rent(st, SPECIAL, "半日租（4小时50公里）", 2, 4, 50, 298, 3.0, 0.6);
        rent(st, SPECIAL, "日租（8小时100公里）", 3, 8, 100, 498, 3.0, 0.6);
        rent(st, EXPRESS, "半日租（4小时50公里）", 2, 4, 50, 198, 2.0, 0.4);
        rent(st, EXPRESS, "日租（8小时100公里）", 3, 8, 100, 358, 2.0, 0.4);

        // Carpool and goods sites: type 1 an area (radius in km), type 2 a fixed station
        site(st, "site-xm-island", "厦门岛内", 1, "厦门市", "350200", 24.479833, 118.109425, 12, "xiamen");
        site(st, "site-xm-north", "厦门北站", 2, "厦门市", "350200", 24.636204, 118.074135, 1, "xiamen");
        site(st, "site-qz-city", "泉州市区", 1, "泉州市", "350500", 24.908853, 118.589421, 10, "quanzhou");
        site(st, "site-qz-airport", "晋江机场", 2, "泉州市", "350500", 24.796400, 118.589700, 1, "quanzhou");
        st.get("site", "site-qz-airport").put("surcharge", 10.0); // an airport's surcharge on each carpool fare
        site(st, "site-zz-city", "漳州市区", 1, "漳州市", "350600", 24.513025, 117.647093, 10, "zhangzhou");
        site(st, "site-fz-city", "福州市区", 1, "福州市", "350100", 26.074508, 119.296494, 12, "fuzhou");
        // Lines between sites: price per seat, minutes, goods base price
        line(st, "site-xm-island", "site-qz-city", 45, 90, 30);
        line(st, "site-qz-city", "site-xm-island", 45, 90, 30);
        line(st, "site-xm-island", "site-zz-city", 30, 60, 20);
        line(st, "site-zz-city", "site-xm-island", 30, 60, 20);
        line(st, "site-xm-island", "site-qz-airport", 40, 75, 25);
        line(st, "site-xm-north", "site-fz-city", 90, 180, 50);
        line(st, "site-fz-city", "site-xm-north", 90, 180, 50);
        // Carpool car levels; a charter (typeJoin 2) pays every seat of the car
        st.add("carLevel", o("uuid", "level-economy", "modelName", "经济型", "imageCode", "economy", "defaultLevel", 1, "maxPassengerSeats", 4, "raise", 1.0));
        st.add("carLevel", o("uuid", "level-mpv", "modelName", "商务七座", "imageCode", "mpv", "defaultLevel", 0, "maxPassengerSeats", 6, "raise", 1.3));
        st.add("cancelRule", o("uuid", "rule-carpool", "text", "司机出发前取消免费；司机出发后取消，收取车费的10%作为取消费。"));

        // Drivers (types: the businesses they drive for), cruising at their offset from a passenger
        driver(st, "张师傅", "13800000001", "闽D·A1234", "白色 丰田凯美瑞", "舒适型", 4.9, 1286, 0.004, 0.003, SPECIAL, EXPRESS);
        driver(st, "李师傅", "13800000002", "闽D·B5678", "黑色 别克GL8", "商务型", 4.8, 932, -0.003, 0.005, SPECIAL, EXPRESS);
        driver(st, "王师傅", "13800000003", "闽D·T9012", "绿色 比亚迪秦", "出租车", 4.7, 2210, 0.006, -0.004, TAXI);
        driver(st, "陈师傅", "13800000004", "闽D·C3456", "银色 大众帕萨特", "经济型", 4.9, 654, -0.005, -0.002, CARPOOL, GOODS);
        driver(st, "林师傅", "13800000005", "闽D·D7890", "灰色 日产天籁", "快车", 4.6, 1502, 0.002, -0.006, EXPRESS, TAXI);

        // Coupons a new passenger gets, and exchange codes
        st.add("couponTemplate", o("name", "新人立减券", "type", 1, "money", 5.0, "discount", 0.0, "days", 30, "astrict", 10, "highestMoney", null, "tripType", 0));
        st.add("couponTemplate", o("name", "专车八五折券", "type", 2, "money", 0.0, "discount", 8.5, "days", 30, "astrict", null, "highestMoney", 10, "tripType", SPECIAL));
        st.add("couponTemplate", o("name", "拼车立减券", "type", 1, "money", 10.0, "discount", 0.0, "days", 15, "astrict", 40, "highestMoney", null, "tripType", CARPOOL));
        st.add("cdkey", o("code", "WELCOME10", "name", "兑换立减券", "type", 1, "money", 10.0, "discount", 0.0, "days", 30, "left", 1000, "expireTime", Long.MAX_VALUE));
        st.add("cdkey", o("code", "ONCE20", "name", "限量立减券", "type", 1, "money", 20.0, "discount", 0.0, "days", 30, "left", 1, "expireTime", Long.MAX_VALUE));
        st.add("cdkey", o("code", "OLD2019", "name", "过期券", "type", 1, "money", 8.0, "discount", 0.0, "days", 30, "left", 100, "expireTime", 1546272000000L));
        // Recharge amounts with their gifts
        for (int[] m : new int[][]{{50, 0}, {100, 5}, {200, 15}, {300, 30}, {500, 60}, {1000, 150}})
            st.add("denomination", o("passengerRechargeUuid", "recharge-" + m[0], "money", (double) m[0], "gift", (double) m[1]));

        // Messages and ads (showType 1 home banner, 2 home notice, 4 after a trip, 5 launch, 6 map, 7 carpool)
        long day = 86_400_000L, now = System.currentTimeMillis();
        st.add("message", o("title", "欢迎使用本平台", "content", "专车、快车、出租车、城际拼车和小件快递，一个应用全部搞定。", "pic", "", "linkUrl", base + "/h5/about", "createOn", now - 3 * day));
        st.add("message", o("title", "安全出行提示", "content", "上车前请核对车牌号，行程中可使用一键报警和紧急联系人功能。", "pic", "", "linkUrl", "", "createOn", now - day));
        st.add("message", o("title", "拼车线路上新", "content", "厦门至泉州、漳州、福州城际拼车线路已开通。", "pic", "", "linkUrl", base + "/h5/ruleExplain", "createOn", now));
        st.add("file", o("uuid", "ad.png", "type", "image/png", "bytes",
                Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPwmvAIK2IYWhIAOU1vAccFRq8AAAAASUVORK5CYII=")));
        for (int showType : new int[]{1, 2, 4, 5, 6, 7})
            st.add("ad", o("title", "新人专享出行礼包", "img", base + "/files/ad.png", "link", base + "/h5/activity", "showType", showType));

        // Tags: quick words to the driver, cancel reasons, ratings (star), complaints, carpool remarks
        for (String t : new String[]{"我已到达上车点", "请尽快到达", "我带了大件行李", "请打电话联系我"}) tag(st, "takemsg", t, 0, 0);
        for (String t : new String[]{"行程有变，暂不需要用车", "司机迟迟未到", "司机要求取消", "叫错车了"}) tag(st, "cancelMsg", t, 0, 0);
        for (String t : new String[]{"车内整洁", "服务热情", "驾驶平稳"}) tag(st, "evaluate", t, 5, 1);
        for (String t : new String[]{"路线不熟", "车内有异味"}) tag(st, "evaluate", t, 3, 2);
        for (String t : new String[]{"态度恶劣", "故意绕路"}) tag(st, "evaluate", t, 1, 2);
        for (String t : new String[]{"司机绕路", "态度恶劣", "车辆与信息不符", "乱收费"}) tag(st, "complain", t, 0, 0);
        for (String t : new String[]{"有大件行李", "携带宠物", "需要儿童座椅"}) tag(st, "carpool", t, 0, 0);
        // Goods: kinds, weights and volumes (factor multiplies the line's goods price)
        parcel(st, "parcelType", "文件", 1.0, "数码产品", 1.0, "衣物", 1.0, "食品", 1.0);
        parcel(st, "parcelWeight", "5公斤以下", 1.0, "5-10公斤", 1.2, "10-20公斤", 1.5);
        parcel(st, "parcelVolume", "小件", 1.0, "中件", 1.5, "大件", 2.0);
        // Airports by city
        st.add("airport", o("name", "厦门高崎国际机场", "city", "厦门市", "adCode", "350200", "lat", 24.544036, "lng", 118.127739));
        st.add("airport", o("name", "泉州晋江国际机场", "city", "泉州市", "adCode", "350500", "lat", 24.796400, "lng", 118.589700));
        st.add("airport", o("name", "福州长乐国际机场", "city", "福州市", "adCode", "350100", "lat", 25.935064, "lng", 119.663272));

        // H5 pages (agreements, rules, help articles), served at /h5/<key>
        page(st, "userAgreement", "用户协议", "使用本服务即表示您同意遵守平台的用户协议。");
        page(st, "privacyPolicy", "隐私政策", "我们仅在提供出行服务所必需的范围内收集和使用您的个人信息。");
        page(st, "recordingPolicy", "录音服务说明", "行程录音仅用于处理纠纷和保障安全，加密保存，到期自动删除。");
        page(st, "ruleExplain", "计价规则说明", "车费 = 起步价 + 超出起步里程的里程费 + 时长费。");
        page(st, "rulePrice", "计价规则", "车费 = 起步价 + 超出起步里程的里程费 + 时长费，以下单页面展示为准。");
        page(st, "rechargeExplain", "充值协议", "充值金额仅用于支付本平台的出行费用，不可提现。");
        page(st, "priceRules", "价格规则", "不同车型的起步价、里程单价和时长单价以下单页面展示为准。");
        page(st, "LegalProvisions", "法律条款", "本平台依法提供网络预约出行信息服务。");
        page(st, "about", "关于我们", "安全、便捷的出行服务平台。");
        page(st, "goodsAgreement", "小件快递协议", "禁止寄递违禁品，贵重物品请自行保价。");
        page(st, "cancelRule", "取消规则", "司机接单后取消可能产生取消费。");
        page(st, "activity", "新人专享出行礼包", "注册即送新人立减券。");
        page(st, "help-1", "如何叫车", "在首页选择业务类型，输入目的地后确认叫车。");
        page(st, "help-2", "如何取消订单", "在行程页点击取消订单并选择原因。");
        page(st, "help-3", "如何开发票", "在钱包中选择开发票，勾选行程后填写发票信息。");

        // Config: JSON texts as ConfigEntity carries them
        JSONArray h5 = new JSONArray();
        for (String k : Arrays.asList("ruleExplain", "priceRules", "userAgreement", "LegalProvisions", "about", "goodsAgreement", "cancelRule"))
            h5.add(o("key", k, "value", base + "/h5/" + k));
        JSONArray biz = new JSONArray();
        for (int t : new int[]{SPECIAL, EXPRESS, TAXI, CARPOOL, GOODS})
            biz.add(o("businessType", t, "realTimeBilling", t != CARPOOL && t != GOODS,
                    "tripType", o("airportTransportation", t == SPECIAL, "carRental", t == SPECIAL || t == EXPRESS)));
        st.add("config", o("uuid", "config", "version", 1, "h5UrlConfig", h5.toJSONString(),
                "commonConfig", JSON.toJSONString(o("https", false, "privacyNumber", true, "serviceTel", "4008000000")),
                "riskControlConfig", JSON.toJSONString(o("minDistance", 0, "maxDistance", 300, "theSameCity", 0,
                        "serviceTelphone", "4008000000", "alarmTelphone", "110")),
                "driverConfig", "{}",
                "passengerConfig", JSON.toJSONString(o(
                        "login", o("imageDrag", true, "screenshots", false),
                        "home", o("mapOriginPoint", o("lat", 24.487662, "lng", 118.104384), "activeBiz", biz),
                        "sidebar", o("myWallet", true, "inviteFriends", true),
                        "pay", o("channel", Arrays.asList(1, 2, 3), "rechargeChannel", Arrays.asList(1, 2)),
                        "common", o("twoPersonsDescription", "二人同行，享受拼车优惠价", "threePersonsDescription", "三人同行，单独成行更划算"))),
                "serviceAgreementUrl", base + "/h5/userAgreement", "privacyPolicyUrl", base + "/h5/privacyPolicy",
                "recordingPolicyUrl", base + "/h5/recordingPolicy"));
    }

    private static void city(Store st, String adCode, String name, String province, double lat, double lng, String pinyin) {
        st.add("city", o("uuid", "city-" + adCode, "cityID", adCode, "name", name, "province", province, "lat", lat, "lng", lng, "pinyin", pinyin));
    }

    private static void fare(Store st, int typeModule, String carModelUuid, double start, double startKm, double perKm, double perMin) {
        st.add("fareRule", o("typeModule", typeModule, "carModelUuid", carModelUuid, "startFare", start, "startKm", startKm, "perKm", perKm, "perMin", perMin));
    }

    private static void rent(Store st, int typeModule, String name, int typeTrip, int hours, int km, double price, double perKm, double perMin) {
        st.add("rentRule", o("typeModule", typeModule, "name", name, "typeTrip", typeTrip, "hours", hours, "km", km, "price", price, "perKm", perKm, "perMin", perMin));
    }

    private static void site(Store st, String uuid, String name, int type, String city, String adCode, double lat, double lng, double radiusKm, String pinyin) {
        st.add("site", o("uuid", uuid, "name", name, "type", type, "cityName", city, "adCode", adCode, "limitCity", city,
                "centerLat", lat, "centerLng", lng, "radiusKm", radiusKm, "pinyin", pinyin));
    }

    private static void line(Store st, String origin, String dest, double seatPrice, int minutes, double goodsPrice) {
        st.add("line", o("originUuid", origin, "destUuid", dest, "seatPrice", seatPrice, "minutes", minutes, "goodsPrice", goodsPrice));
    }

    private static void driver(Store st, String name, String mobile, String plate, String car, String model, double score, int orders,
                               double dLat, double dLng, Integer... types) {
        st.add("driver", o("name", name, "mobile", mobile, "face", "", "score", score, "orderCount", orders, "type", types[0],
                "plateNum", plate, "shortName", name.substring(0, 1), "carBrandColor", car, "carModelName", model,
                "types", Arrays.asList(types), "dLat", dLat, "dLng", dLng));
    }

    private static void tag(Store st, String kind, String name, int star, int tagType) {
        st.add("tag", o("kind", kind, "tagName", name, "star", star, "tagType", tagType, "tagCount", 0));
    }

    private static void parcel(Store st, String group, Object... nameFactor) {
        for (int i = 0; i < nameFactor.length; i += 2)
            st.add("parcelTag", o("group", group, "code", group + "-" + (i / 2 + 1), "name", nameFactor[i], "factor", nameFactor[i + 1]));
    }

    private static void page(Store st, String key, String title, String text) {
        st.add("page", o("key", key, "title", title, "text", text));
    }
}
