// Stand-in for the app server's passenger side: login, profile, addresses, wallet, coupons, invoices, safety, messages, config.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.C;
import static stubserver.StubServer.P;
import static stubserver.StubServer.T;
import static stubserver.StubServer.V2;
import static stubserver.Store.o;
import static stubserver.Store.pick;

final class Accounts {
    private static final String PASSENGER = "uuid,mobile,nickname,face,sex", ADDRESS = "type,province,city,district,address,addressTitle,adCode,lat,lng",
            COUPON = "uuid,name,type,money,discount,expireTime,astrict,highestMoney,cityNames", TAG = "tagName,star,tagType,tagCount";
    private static final SecureRandom RANDOM = new SecureRandom();

    Accounts(StubServer s) {
        Store st = s.store;
        // ---- PassengerApi: login, addresses, feedback, notices, tags, cities
        s.on(P + "identifyCode/send", q -> {
            String mobile = mobile(q);
            JSONObject sms = st.find("smsCode", "mobile", mobile);
            if (sms == null) sms = st.add("smsCode", o("mobile", mobile));
            sms.put("code", String.format("%04d", RANDOM.nextInt(10000)));
            sms.put("sentOn", System.currentTimeMillis());
            return null;
        });
        s.on(P + "login/login", q -> {
            String mobile = mobile(q);
            JSONObject sms = st.find("smsCode", "mobile", mobile);
            if (sms == null || !sms.getString("code").equals(q.s("identifyCode")))
                throw new StubServer.Fail(1, "验证码错误");
            if (System.currentTimeMillis() - sms.getLongValue("sentOn") > 5 * 60_000L)
                throw new StubServer.Fail(1, "验证码已过期，请重新获取");
            st.remove("smsCode", sms);
            JSONObject u = st.find("passenger", "mobile", mobile);
            if (u == null) {
                u = st.add("passenger", o("mobile", mobile, "nickname", "", "face", "", "sex", null, "balance", 0.0,
                        "emergencyUuid", st.id("emergency"), "emergencyStatus", 0));
                for (JSONObject t : st.all("couponTemplate")) giveCoupon(st, u, t);
            }
            u.put("device", pick(q.p, "deviceType,deviceToken,deviceVersion,appVersion,mac,imei,lng,lat"));
            String token = UUID.randomUUID().toString().replace("-", "");
            st.add("session", o("token", token, "passengerUuid", u.getString("uuid"), "createOn", System.currentTimeMillis()));
            return passenger(u, token);
        });
        s.on(P + "token/address/list", q -> list(st.where("address", a -> mine(q, a)), ADDRESS));
        s.on(P + "token/address/info", q -> {
            JSONObject a = st.where("address", r -> mine(q, r) && r.getIntValue("type") == q.i("type")).stream().findFirst().orElse(null);
            return a == null ? null : pick(a, ADDRESS);
        });
        s.on(P + "token/address/add", q -> {
            for (JSONObject old : st.where("address", r -> mine(q, r) && r.getIntValue("type") == q.i("type"))) st.remove("address", old);
            JSONObject a = pick(q.p, ADDRESS);
            a.put("type", q.i("type"));
            a.put("lat", q.d("lat"));
            a.put("lng", q.d("lng"));
            a.put("passengerUuid", q.me().getString("uuid"));
            return pick(st.add("address", a), ADDRESS);
        });
        s.on(P + "token/feedback/list", q -> list(Req.page(st.where("feedback", r -> mine(q, r)), q.i("nowPage")), "title,content,createOn,status,replyContent"));
        s.on(P + "token/feedback/add", q -> {
            if (!q.has("content")) throw new StubServer.Fail(1, "请填写反馈内容");
            st.add("feedback", o("passengerUuid", q.me().getString("uuid"), "title", q.s("title"), "content", q.s("content"),
                    "createOn", System.currentTimeMillis(), "status", 0, "replyContent", ""));
            return null;
        });
        s.on(P + "marketing/activity/list", q -> list(st.where("ad", a -> a.getIntValue("showType") == q.i("showType")), "uuid,title,img,link"));
        s.on(P + "marketing/activity/countActivity", q -> {
            JSONObject ad = st.get("ad", q.s("activityUuid"));
            if (ad != null) ad.put("views", ad.getIntValue("views") + 1);
            return null;
        });
        s.on(P + "tag/takemsg", q -> tags(st, "takemsg"));
        s.on(P + "tag/cancelMsg", q -> tags(st, "cancelMsg"));
        s.on(P + "tag/evaluate", q -> tags(st, "evaluate"));
        s.on(P + "tag/complain", q -> tags(st, "complain"));
        s.on(P + "tag/problem", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : st.all("page"))
                if (p.getString("key").startsWith("help-"))
                    out.add(o("articleTitle", p.getString("title"), "articleUrl", s.getBaseUrl() + "/h5/" + p.getString("key")));
            return out;
        });
        s.on(P + "sysBusinessCity/list", q -> {
            JSONArray out = new JSONArray();
            for (int type = 1; type <= 5; type++) {
                JSONArray resources = new JSONArray();
                for (JSONObject c : st.all("city"))
                    resources.add(o("cityID", c.getString("cityID"), "uuid", c.getString("uuid"), "name", c.getString("name"), "typeTrip", type));
                out.add(o("type", type, "resources", resources));
            }
            return out;
        });

        // ---- ConfigApi: config and agreement addresses
        s.on(V2 + "getConfig/1", q -> pick(st.get("config", "config"), "commonConfig,driverConfig,passengerConfig,riskControlConfig,version,h5UrlConfig"));
        s.on(V2 + "getPrivacyPolicy", q -> pick(st.get("config", "config"), "serviceAgreementUrl,privacyPolicyUrl,recordingPolicyUrl"));

        // ---- PassengerService: profile and session
        s.on(T + "user/info", q -> passenger(q.me(), q.token));
        s.on(T + "user/setInfo", q -> {
            JSONObject u = q.me();
            if (q.p.containsKey("nickName")) u.put("nickname", q.s("nickName"));
            if (q.p.containsKey("sex")) u.put("sex", q.s("sex"));
            if (q.p.containsKey("face")) u.put("face", q.s("face"));
            return null;
        });
        s.on(T + "user/uploadImage", q -> {
            if (!q.has("image")) throw new StubServer.Fail(1, "请选择图片");
            return q.fileUrl(q.s("image"));
        });
        s.on(T + "login/logout", q -> {
            st.remove("session", st.find("session", "token", q.token));
            return null;
        });
        s.on(T + "uploadErrorMsg", q -> {
            JSONObject row = pick(q.p, "errorTime,errorModule,errorType,errorMsg,terminalId,terminalVersion");
            row.put("passengerUuid", q.me().getString("uuid"));
            st.add("errorReport", row);
            return null;
        });
        s.on(T + "message/list", q -> list(Req.page(st.where("message", m -> true), q.i("nowPage")), "uuid,title,content,pic,linkUrl,createOn"));
        s.on(T + "marketing/isOpenCity", q -> o("result", Rides.city(st, q.s("adCode")) != null));

        // ---- Coupons
        s.on(T + "drawCdkeyGift", q -> {
            String code = q.has("code") ? q.s("code").trim().toUpperCase() : "";
            JSONObject u = q.me(), key = st.find("cdkey", "code", code);
            if (!code.matches("[A-Z0-9]{4,16}")) throw new StubServer.Fail(60001, "兑换码错误");
            if (key == null) throw new StubServer.Fail(60002, "兑换码不存在");
            if (key.getLongValue("expireTime") < System.currentTimeMillis()) throw new StubServer.Fail(60005, "兑换码已过期");
            if (st.find("cdkeyUse", "key", u.getString("uuid") + "/" + code) != null) throw new StubServer.Fail(60008, "兑换次数已达上限");
            if (key.getIntValue("left") <= 0) throw new StubServer.Fail(60004, "兑换码已被使用");
            key.put("left", key.getIntValue("left") - 1);
            st.add("cdkeyUse", o("key", u.getString("uuid") + "/" + code));
            giveCoupon(st, u, key);
            return null;
        });
        s.on(T + "coupon/listUsable", q -> list(Req.page(st.where("coupon", c -> mine(q, c) && usable(c, q.i("tripType"), Double.MAX_VALUE)), q.i("nowPage")), COUPON));
        s.on(T + "coupon/listPay", q -> list(st.where("coupon", c -> mine(q, c) && usable(c, q.i("typeModule"), q.d("totalFare"))), COUPON));

        // ---- Wallet: balance, recharge, statement, invoices
        s.on(T + "wallet/getWallet", q -> {
            JSONObject u = q.me();
            double billable = 0;
            for (JSONObject r : billable(st, u, 1)) billable += r.getDoubleValue("paidFare");
            for (JSONObject r : billable(st, u, 2)) billable += r.getDoubleValue("money");
            return o("balance", u.getDoubleValue("balance"), "couponCount", st.where("coupon", c -> mine(q, c) && usable(c, 0, Double.MAX_VALUE)).size(),
                    "canBillFare", String.format("%.1f", billable));
        });
        s.on(T + "wallet/listDenominations", q -> list(st.all("denomination"), "passengerRechargeUuid,money,gift"));
        s.on(T + "wallet/walletAliPay", q -> alipay(trade(q, "recharge", 2)));
        s.on(T + "wallet/walletWxPay", q -> wechat(trade(q, "recharge", 1)));
        s.on(T + "wallet/pay", q -> {
            JSONObject order = Rides.order(q), u = q.me();
            JSONObject bill = Rides.bill(st, order, q.s("couponUuid"));
            double due = bill.getDoubleValue("actPaid");
            if (u.getDoubleValue("balance") < due) throw new StubServer.Fail(1, "余额不足，请充值或选择其他支付方式");
            payOrder(st, order, bill, 3);
            u.put("balance", Rides.round(u.getDoubleValue("balance") - due));
            account(st, u, "行程支付", -due);
            return null;
        });
        s.on(T + "pay/alipay/tradeUrl", q -> alipay(trade(q, "order", 2)));
        s.on(T + "pay/wx/tradeUrl", q -> wechat(trade(q, "order", 1)));
        s.on(T + "wallet/account", q -> list(Req.page(st.where("account", r -> mine(q, r)), q.i("nowPage")), "createOn,courseDescription,amount"));
        s.on(T + "wallet/billingByRoute", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : Req.page(billable(st, q.me(), 1), q.i("nowPage")))
                out.add(o("uuid", r.getString("uuid"), "deparTime", r.getLongValue("departTime"), "originAddress", r.getString("originAddress"),
                        "destAddress", r.getString("destAddress"), "typeModule", r.getIntValue("typeModule"),
                        "actualFare", r.getDoubleValue("paidFare"), "money", r.getDoubleValue("paidFare"), "remark", ""));
            return out;
        });
        s.on(T + "wallet/billingByCharge", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : Req.page(billable(st, q.me(), 2), q.i("nowPage")))
                out.add(o("uuid", r.getString("uuid"), "deparTime", r.getLongValue("createOn"), "money", r.getDoubleValue("money"),
                        "actualFare", r.getDoubleValue("money"), "remark", "余额充值"));
            return out;
        });
        s.on(T + "wallet/billing", q -> {
            JSONObject u = q.me();
            int type = q.i("type");
            List<JSONObject> rows = billable(st, u, type);
            double sum = 0;
            String ids = q.has("orderIds") ? q.s("orderIds") : "";
            for (String id : ids.split(",")) {
                JSONObject r = rows.stream().filter(x -> x.getString("uuid").equals(id)).findFirst().orElse(null);
                if (r == null) throw new StubServer.Fail(10000, "所选行程不可开票");
                sum += r.getDoubleValue(type == 1 ? "paidFare" : "money");
            }
            if (Math.abs(sum - q.d("money")) > 0.11) throw new StubServer.Fail(10000, "开票金额与所选记录不符");
            if (!q.has("header") || !q.has("recipient")) throw new StubServer.Fail(10000, "请填写完整的发票信息");
            for (String id : ids.split(",")) st.get(type == 1 ? "order" : "recharge", id).put("invoiced", true);
            JSONObject inv = pick(q.p, "type,orderIds,content,header,taxpayerNo,recipient,mobile,area,detailAddress,payType");
            inv.putAll(o("passengerUuid", u.getString("uuid"), "money", Rides.round(sum), "createOn", System.currentTimeMillis(),
                    "status", 1, "logisticsCompany", null, "logisticsOrderNo", null));
            st.add("invoice", inv);
            return null;
        });
        s.on(T + "wallet/listBillingHistory", q -> list(Req.page(st.where("invoice", r -> mine(q, r)), q.i("nowPage")),
                "createOn,header,money,taxpayerNo,recipient,mobile,logisticsCompany,logisticsOrderNo,status"));

        // ---- Safety: alarm and emergency contacts
        s.on(T + "alarm/add", q -> {
            st.add("alarm", o("passengerUuid", q.me().getString("uuid"), "orderUuid", q.s("orderUuid"),
                    "alarmLat", q.d("alarmLat"), "alarmLng", q.d("alarmLng"), "createOn", System.currentTimeMillis()));
            return null;
        });
        s.on(T + "emergency/emergencyInfo", q -> {
            JSONObject u = q.me();
            return o("emergencyStatus", u.getIntValue("emergencyStatus"), "emergencyUuid", u.getString("emergencyUuid"),
                    "members", list(members(st, u), "emergencyUuid,memberUuid,memberName,memberMobile"));
        });
        s.on(T + "emergency/settingInfo", q -> o("emergencyStatus", q.me().getIntValue("emergencyStatus"), "isSet", members(st, q.me()).isEmpty() ? 0 : 1));
        s.on(T + "emergency/addMember", q -> {
            JSONObject u = q.me();
            if (members(st, u).size() >= 5) throw new StubServer.Fail(1, "最多添加5位紧急联系人");
            if (!q.has("memberName") || !String.valueOf(q.s("memberMobile")).matches("1\\d{10}")) throw new StubServer.Fail(1, "请填写正确的姓名和手机号");
            String id = st.id("member");
            st.add("member", o("uuid", id, "memberUuid", id, "emergencyUuid", u.getString("emergencyUuid"),
                    "memberName", q.s("memberName"), "memberMobile", q.s("memberMobile")));
            return null;
        });
        s.on(T + "emergency/updateMember", q -> {
            JSONObject m = member(q);
            m.put("memberName", q.s("memberName"));
            m.put("memberMobile", q.s("memberMobile"));
            return null;
        });
        s.on(T + "emergency/delMember", q -> {
            st.remove("member", member(q));
            return null;
        });
        s.on(T + "emergency/updateStatus", q -> {
            q.me().put("emergencyStatus", q.i("emergencyStatus"));
            return null;
        });

        // ---- PayApi: the state of a payment
        s.on(C + "pay/callback", q -> payState(q));
        s.on(C + "checkPay", q -> {
            JSONObject state = payState(q);
            if (!state.getBooleanValue("paid")) throw new StubServer.Fail(10002, "订单未支付");
            return state;
        });
        s.on(C + "order/removePayCache", q -> {
            for (JSONObject t : st.where("trade", t -> t.getString("ref").equals(q.s("orderUuid")) && !t.getBooleanValue("paid"))) st.remove("trade", t);
            return null;
        });
    }

    /** Settles the open trade (named by itself, its order or its recharge amount), as the payment provider's notice would. */
    static boolean settle(StubServer s, String ref) {
        Store st = s.store;
        JSONObject t = st.where("trade", r -> (ref.equals(r.getString("ref")) || ref.equals(r.getString("uuid"))) && !r.getBooleanValue("paid"))
                .stream().findFirst().orElse(null);
        if (t == null) return false;
        JSONObject u = st.get("passenger", t.getString("passengerUuid"));
        if (t.getString("kind").equals("order")) {
            JSONObject order = st.get("order", ref);
            payOrder(st, order, Rides.bill(st, order, t.getString("couponUuid")), t.getIntValue("channel"));
        } else {
            JSONObject d = st.find("denomination", "passengerRechargeUuid", ref);
            double total = d.getDoubleValue("money") + d.getDoubleValue("gift");
            u.put("balance", Rides.round(u.getDoubleValue("balance") + total));
            st.add("recharge", o("passengerUuid", u.getString("uuid"), "money", d.getDoubleValue("money"), "gift", d.getDoubleValue("gift"),
                    "createOn", System.currentTimeMillis()));
            account(st, u, "余额充值", total);
        }
        t.put("paid", true);
        return true;
    }

    /** Marks the order paid with the bill's coupon; it then waits for the rating. */
    static void payOrder(Store st, JSONObject order, JSONObject bill, int channel) {
        if (!Rides.toPay(order)) throw new StubServer.Fail(9001, "订单状态已变化，请刷新");
        order.putAll(o("paid", true, "payChannel", channel, "couponUuid", bill.getString("couponUuid"),
                "couponFare", bill.getDoubleValue("couponMoney"), "paidFare", bill.getDoubleValue("actPaid")));
        if (Rides.isJoin(order)) order.put("joinStatus", 600);
        else order.putAll(o("mainStatus", 4, "subStatus", 600));
        JSONObject c = st.get("coupon", bill.getString("couponUuid"));
        if (c != null) c.put("used", true);
    }

    /** What a coupon takes off a fare. */
    static double couponValue(JSONObject c, double total) {
        double off = c.getIntValue("type") == 2 ? total * (1 - c.getDoubleValue("discount") / 10) : c.getDoubleValue("money");
        if (c.get("highestMoney") != null) off = Math.min(off, c.getDoubleValue("highestMoney"));
        return Rides.round(Math.min(off, total));
    }

    /** Unused, unexpired, for this business (0: any) and reached by the fare. */
    static boolean usable(JSONObject c, int typeModule, double total) {
        return !c.getBooleanValue("used") && c.getLongValue("expireTime") > System.currentTimeMillis()
                && (typeModule == 0 || c.getIntValue("tripType") == 0 || c.getIntValue("tripType") == typeModule)
                && (c.get("astrict") == null || total >= c.getDoubleValue("astrict"));
    }

    private static void giveCoupon(Store st, JSONObject u, JSONObject t) {
        JSONObject c = pick(t, "name,type,money,discount,astrict,highestMoney");
        c.putAll(o("passengerUuid", u.getString("uuid"), "tripType", t.getIntValue("tripType"), "cityNames", "",
                "expireTime", System.currentTimeMillis() + t.getIntValue("days") * 86_400_000L, "used", false));
        st.add("coupon", c);
    }

    private static void account(Store st, JSONObject u, String what, double amount) {
        st.add("account", o("passengerUuid", u.getString("uuid"), "createOn", System.currentTimeMillis(), "courseDescription", what, "amount", amount));
    }

    /** Paid trips (type 1, by the money paid) or recharges (type 2) not yet on an invoice. */
    private static List<JSONObject> billable(Store st, JSONObject u, int type) {
        String me = u.getString("uuid");
        return type == 1 ? st.where("order", r -> me.equals(r.getString("passengerUuid")) && r.getBooleanValue("paid") && !r.getBooleanValue("invoiced"))
                : st.where("recharge", r -> me.equals(r.getString("passengerUuid")) && !r.getBooleanValue("invoiced"));
    }

    /** An open trade (channel 1 WeChat, 2 Alipay) for the order's bill or for a recharge amount. */
    private static JSONObject trade(Req q, String kind, int channel) {
        JSONObject row = o("uuid", q.st.id("trade"), "passengerUuid", q.me().getString("uuid"), "kind", kind, "channel", channel,
                "paid", false, "createOn", System.currentTimeMillis());
        if (kind.equals("order")) {
            JSONObject order = Rides.order(q), bill = Rides.bill(q.st, order, q.s("couponUuid"));
            if (!Rides.toPay(order)) throw new StubServer.Fail(9001, "订单状态已变化，请刷新");
            row.putAll(o("ref", order.getString("uuid"), "couponUuid", bill.getString("couponUuid"), "amount", bill.getDoubleValue("actPaid")));
        } else {
            JSONObject d = q.st.find("denomination", "passengerRechargeUuid", q.s("rechargeId"));
            if (d == null) throw new StubServer.Fail(1, "充值金额不存在");
            row.putAll(o("ref", d.getString("passengerRechargeUuid"), "amount", d.getDoubleValue("money")));
        }
        return q.st.add("trade", row);
    }

    /**
     * The sign here is only the hex form of the Java String hashCode of the trade's JSON text. A
     * real Alipay app payment string carries an RSA2 signature made with the merchant's private
     * key, along with fields such as app_id and biz_content, so a real Alipay SDK would not accept
     * this string.
     */
    private static String alipay(JSONObject t) {
        return "out_trade_no=" + t.getString("uuid") + "&subject=" + t.getString("kind") + "&total_amount=" + t.getDoubleValue("amount")
                + "&sign=" + Integer.toHexString(t.toJSONString().hashCode());
    }

    /**
     * The appid and partnerid are fixed text, prepayid is the local trade uuid rather than an id
     * issued by WeChat Pay, and noncestr and sign are String hashCode hex values. Real WeChat Pay
     * signs these parameters with MD5 or HMAC-SHA256 and the merchant key, so the real SDK would
     * not accept this payload.
     */
    private static JSONObject wechat(JSONObject t) {
        String stamp = String.valueOf(t.getLongValue("createOn") / 1000);
        return o("appid", "wx-stub", "partnerid", "stub-partner", "prepayid", t.getString("uuid"), "pkg", "Sign=WXPay",
                "noncestr", Integer.toHexString(t.getString("uuid").hashCode()), "timestamp", stamp,
                "sign", Integer.toHexString((t.getString("uuid") + stamp).hashCode()).toUpperCase());
    }

    private static JSONObject payState(Req q) {
        JSONObject order = q.st.get("order", q.s("orderUuid"));
        return o("orderUuid", q.s("orderUuid"), "paid", order != null && order.getBooleanValue("paid"));
    }

    private static List<JSONObject> members(Store st, JSONObject u) {
        return st.where("member", m -> u.getString("emergencyUuid").equals(m.getString("emergencyUuid")));
    }

    private static JSONObject member(Req q) {
        JSONObject u = q.me();
        JSONObject m = q.st.get("member", q.s("memberUuid"));
        if (m == null || !u.getString("emergencyUuid").equals(m.getString("emergencyUuid")))
            throw new StubServer.Fail(1, "紧急联系人不存在");
        return m;
    }

    private static JSONObject passenger(JSONObject u, String token) {
        JSONObject out = pick(u, PASSENGER);
        out.put("token", token);
        return out;
    }

    private static String mobile(Req q) {
        String mobile = q.s("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new StubServer.Fail(1, "请输入正确的手机号");
        return mobile;
    }

    private static JSONArray tags(Store st, String kind) {
        JSONArray out = new JSONArray();
        for (JSONObject t : st.all("tag")) if (t.getString("kind").equals(kind)) out.add(pick(t, TAG));
        return out;
    }

    static boolean mine(Req q, JSONObject row) {
        return q.me().getString("uuid").equals(row.getString("passengerUuid"));
    }

    static JSONArray list(List<JSONObject> rows, String keys) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) out.add(pick(r, keys));
        return out;
    }
}
