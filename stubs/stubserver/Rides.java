// Stand-in for the app server's ride side: fares, special/express/taxi orders, their bills, ratings, complaints and drivers.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static stubserver.Seed.CARPOOL;
import static stubserver.Seed.EXPRESS;
import static stubserver.Seed.GOODS;
import static stubserver.Seed.SPECIAL;
import static stubserver.Seed.TAXI;
import static stubserver.StubServer.C;
import static stubserver.StubServer.O;
import static stubserver.StubServer.P;
import static stubserver.StubServer.T;
import static stubserver.Store.o;
import static stubserver.Store.pick;

final class Rides {
    static final String DRIVER = "uuid,name,mobile,face,score,orderCount,type,plateNum,shortName,carBrandColor,carModelName";
    private static final String ORDER = "uuid,typeModule,mainStatus,subStatus,joinStatus,closeStatus,typeTrip,typeJoin,orderDemand,departTime,"
            + "originLat,originLng,destLat,destLng,originAddress,destAddress,totalFare,actualFare,couponFare,couponUuid,originCityUuid,"
            + "cancelReason,tracePoints,actualName,actualMobile,comment";

    Rides(StubServer s) {
        Store st = s.store;
        // ---- Special car and express car: car types, estimates, rental packages, fare so far
        s.on(P + "carModelsLevel/list", q -> Accounts.list(st.all("carModel"), "uuid,modelName,imageCode,defaultLevel,maxPassengerSeats"));
        s.on(P + "specialOrder/valuation", q -> valuation(q, SPECIAL));
        s.on(P + "express/order/valuation", q -> valuation(q, EXPRESS));
        s.on(P + "specialOrder/listTypeTime", q -> packages(q, SPECIAL));
        s.on(P + "express/order/listTypeTime", q -> packages(q, EXPRESS));
        s.on(P + "specialOrder/valuateRental", q -> rental(q));
        s.on(P + "express/order/valuateRental", q -> rental(q));
        s.on(P + "token/specialOrder/getRealtimeFare", q -> waiting(st, order(q)));
        s.on(P + "token/express/order/getRealTimeFare", q -> waiting(st, order(q)));
        s.on(P + "map/around", q -> {
            JSONArray cars = new JSONArray();
            for (JSONObject d : st.all("driver"))
                if (d.getJSONArray("types").contains(q.i("type")) && busy(st, d) == null)
                    cars.add(o("driverUuid", d.getString("uuid"), "typeModule", q.i("type"),
                            "lat", q.d("lat") + d.getDoubleValue("dLat"), "lng", q.d("lng") + d.getDoubleValue("dLng")));
            return cars;
        });
        s.on(P + "common/getAirport", q -> Accounts.list(st.where("airport", a -> !q.has("city")
                || a.getString("city").contains(q.s("city")) || q.s("city").contains(a.getString("city").replace("市", ""))), "uuid,name,city,adCode,lat,lng"));
        s.on(P + "common/token/uploadComplaintImg", q -> {
            if (!q.has("images")) throw new StubServer.Fail(1, "请选择图片");
            return q.fileUrl(q.s("images"));
        });

        // ---- Orders of the special car, express car and taxi
        s.on(P + "order/create", q -> {
            JSONObject u = q.me();
            if (!st.where("order", x -> Accounts.mine(q, x) && !isJoin(x) && active(x)).isEmpty())
                throw new StubServer.Fail(20002, "您有未完成的订单，请先完成后再下单");
            JSONObject v = q.has("carModelValuationUuid") ? st.get("valuation", q.s("carModelValuationUuid")) : null;
            JSONObject rent = q.has("carModelValuationUuid") ? st.get("rentRule", q.s("carModelValuationUuid")) : null;
            int type = v != null ? v.getIntValue("typeModule") : rent != null ? rent.getIntValue("typeModule") : q.has("carModelUuid") ? SPECIAL : TAXI;
            JSONObject o = pick(q.p, "typeTime,typeTrip,typeJoin,orderDemand,originCity,originAddress,originDetailAddress,originAreaCode,"
                    + "destCity,destAddress,destDetailAddress,actualName,actualMobile,remark,flightNumber");
            for (String k : "originLat,originLng,destLat,destLng,passengerLat,passengerLng".split(",")) o.put(k, q.d(k));
            // A rental has no destination: its plan is the package's kilometres and hours
            double km = q.d("planTrip") > 0 ? q.d("planTrip") : v != null ? v.getDoubleValue("km") : rent != null ? rent.getDoubleValue("km") : distance(o);
            double min = q.d("planDuration") > 0 ? q.d("planDuration") : v != null ? v.getDoubleValue("minutes") : rent != null ? rent.getDoubleValue("hours") * 60 : km * 2;
            String model = v != null && v.getString("carModelUuid") != null ? v.getString("carModelUuid") : q.s("carModelUuid");
            long now = System.currentTimeMillis();
            o.putAll(o("passengerUuid", u.getString("uuid"), "typeModule", type, "carModelUuid", model,
                    "rentRuleUuid", rent == null ? null : rent.getString("uuid"), "adultNum", Math.max(1, q.i("adultNum")),
                    "planTrip", km, "planDuration", min, "totalFare", rent != null ? rent.getDoubleValue("price") : price(rule(st, type, model), km, min),
                    "departTime", q.i("typeTime") == 2 && q.has("deparTime") ? q.l("deparTime") : now, "createOn", now,
                    "mainStatus", 1, "subStatus", 100, "joinStatus", 0, "closeStatus", 0, "couponFare", 0.0, "paid", false,
                    "originCityUuid", cityUuid(st, q.s("originAreaCode"))));
            if (!q.has("actualMobile")) o.put("actualMobile", u.getString("mobile"));
            st.add("order", o);
            remember(st, u, o);
            s.trips.created(o);
            return car(st, o);
        });
        s.on(O + "info", q -> car(st, order(q)));
        s.on(O + "list", q -> {
            List<JSONObject> mine = st.where("order", x -> Accounts.mine(q, x));
            JSONArray doing = new JSONArray(), done = new JSONArray();
            for (JSONObject x : mine) if (active(x) && q.i("nowPage") <= 1) doing.add(car(st, x));
            for (JSONObject x : Req.page(st.where("order", x -> Accounts.mine(q, x) && !active(x)), q.i("nowPage"))) done.add(car(st, x));
            return o("orderDoing", doing, "orderDone", done);
        });
        s.on(O + "status", q -> {
            JSONObject x = st.where("order", r -> Accounts.mine(q, r) && !isJoin(r) && active(r)).stream().findFirst().orElse(null);
            if (x == null) return o("status", 0);
            int main = x.getIntValue("mainStatus"), status = main == 1 ? 1 : main == 3 ? 3
                    : x.getIntValue("typeTime") == 2 && x.getIntValue("subStatus") == 200 ? 4 : 2;
            return o("status", status, "orderUuid", x.getString("uuid"), "typeModule", x.getIntValue("typeModule"));
        });
        s.on(O + "callAgain", q -> {
            JSONObject old = order(q);
            if (active(old)) cancel(old, "重新叫车");
            JSONObject o = pick(old, "passengerUuid,typeModule,typeTime,typeJoin,orderDemand,originCity,originAddress,originDetailAddress,originAreaCode,"
                    + "destCity,destAddress,destDetailAddress,actualName,actualMobile,remark,flightNumber,originLat,originLng,destLat,destLng,"
                    + "passengerLat,passengerLng,carModelUuid,rentRuleUuid,adultNum,planTrip,planDuration,totalFare,originCityUuid");
            long now = System.currentTimeMillis();
            o.putAll(o("typeTrip", q.has("typeTrip") ? q.i("typeTrip") : old.getIntValue("typeTrip"), "departTime", now, "createOn", now,
                    "mainStatus", 1, "subStatus", 100, "joinStatus", 0, "closeStatus", 0, "couponFare", 0.0, "paid", false));
            st.add("order", o);
            s.trips.created(o);
            return car(st, o);
        });
        s.on(O + "cancel", q -> cancel(order(q), q.s("cancelMsg")));
        s.on(O + "autoCancel", q -> cancel(order(q), q.s("cancelMsg")));
        s.on(O + "confirmCancel", q -> cancel(order(q), q.s("cancelMsg")));
        s.on(O + "cancelDescription", q -> {
            JSONObject x = order(q);
            return o("orderUuid", x.getString("uuid"), "cancelFee", 0.0, "cancelReason", x.getString("cancelReason"),
                    "description", st.find("page", "key", "cancelRule").getString("text"));
        });
        s.on(O + "waitFare", q -> waiting(st, order(q)));
        s.on(O + "fareItems", q -> bill(st, order(q), q.s("couponUuid")));
        s.on(O + "isComplain", q -> {
            JSONObject c = st.find("complaint", "orderUuid", order(q).getString("uuid"));
            return c == null ? o("status", 4, "contents", "", "result", "") : pick(c, "status,contents,result"); // 4: none yet, one may be filed
        });

        // ---- After the trip: rating, complaint, the driver
        s.on(T + "comment/add", q -> {
            JSONObject x = order(q);
            boolean join = isJoin(x);
            if (!x.getBooleanValue("paid") || x.get("comment") != null) throw new StubServer.Fail(1, "该订单暂不能评价");
            JSONObject c = o("score", q.d("score"), "evaluateTag", q.has("commentStr") ? q.s("commentStr") : "", "content", q.has("comment") ? q.s("comment") : "");
            x.put("comment", c);
            x.put(join ? "joinStatus" : "subStatus", join ? 700 : 610);
            JSONObject d = st.get("driver", x.getString("driverUuid"));
            st.add("evaluation", o("driverUuid", d.getString("uuid"), "orderUuid", x.getString("uuid"), "score", q.d("score"),
                    "evaluateTag", c.getString("evaluateTag"), "content", c.getString("content")));
            double sum = 0;
            List<JSONObject> all = st.where("evaluation", e -> d.getString("uuid").equals(e.getString("driverUuid")));
            for (JSONObject e : all) sum += e.getDoubleValue("score");
            d.put("score", round((d.getDoubleValue("score") * 20 + sum) / (20 + all.size())));
            for (String t : c.getString("evaluateTag").split(",")) {
                JSONObject tag = st.find("tag", "tagName", t.trim());
                if (tag != null) tag.put("tagCount", tag.getIntValue("tagCount") + 1);
            }
            return null;
        });
        s.on(T + "complaint/add", q -> {
            JSONObject x = order(q);
            if (st.find("complaint", "orderUuid", x.getString("uuid")) != null) throw new StubServer.Fail(1, "该订单已投诉");
            st.add("complaint", o("orderUuid", x.getString("uuid"), "contents", q.s("complaintStr"), "images", q.s("images"),
                    "listenRecording", q.i("listenRecording"), "status", 1, "result", "", "createOn", System.currentTimeMillis()));
            return null;
        });
        s.on(T + "driInfo", q -> {
            JSONObject d = st.get("driver", q.s("driverUuid"));
            if (d == null) throw new StubServer.Fail(1, "司机不存在");
            return pick(d, DRIVER);
        });
        s.on(T + "driEvaluateList", q -> Accounts.list(Req.page(st.where("evaluation", e -> e.getString("driverUuid").equals(q.s("driverUuid"))),
                q.i("nowPage")), "score,evaluateTag,content"));
        s.on(C + "privacyNum/queryBinding", q -> {
            JSONObject x = st.get("order", q.s("orderUuid"));
            if (x == null || x.getString("driverUuid") == null) throw new StubServer.Fail(1, "司机接单后才能使用隐私号");
            JSONObject b = st.find("binding", "orderUuid", x.getString("uuid"));
            if (b == null) b = st.add("binding", o("orderUuid", x.getString("uuid"), "passengerMobile", q.s("passengerMobile"),
                    "privacyMobile", String.format("170%08d", st.all("binding").size() + 1)));
            return pick(b, "privacyMobile");
        });
    }

    // -------------------------------- estimates and fares --------------------------------

    private static JSONObject valuation(Req q, int typeModule) {
        Store st = q.st;
        if (q.has("adCode") && city(st, q.s("adCode")) == null) throw new StubServer.Fail(20001, "当前城市暂未开通该服务");
        String model = typeModule == SPECIAL ? q.s("carModelUuid") : null;
        JSONObject rule = rule(st, typeModule, model);
        JSONObject ends = pick(q.p, "originLat,originLng,destLat,destLng");
        double km = q.d("planTrip") > 0 ? q.d("planTrip") : distance(ends);
        double min = q.d("planTime") > 0 ? q.d("planTime") : km * 2;
        int typeTrip = q.i("orderType") == 9 ? 5 : q.i("orderType") == 8 ? 4 : 1;
        JSONObject v = st.add("valuation", o("typeModule", typeModule, "carModelUuid", model, "km", km, "minutes", min, "typeTrip", typeTrip));
        JSONArray items = new JSONArray();
        item(items, "起步价（含" + rule.getIntValue("startKm") + "公里）", rule.getDoubleValue("startFare"));
        item(items, String.format("里程费（%.1f公里）", km), Math.max(0, km - rule.getDoubleValue("startKm")) * rule.getDoubleValue("perKm"));
        item(items, String.format("时长费（%.0f分钟）", min), min * rule.getDoubleValue("perMin"));
        return cost(st, q.meOrNull(), typeModule, price(rule, km, min), items, v.getString("uuid"), cityUuid(st, q.s("adCode")), typeTrip);
    }

    private static JSONArray packages(Req q, int typeModule) {
        JSONObject city = city(q.st, q.s("adCode"));
        JSONArray out = new JSONArray();
        for (JSONObject r : q.st.all("rentRule"))
            if (r.getIntValue("typeModule") == typeModule)
                out.add(o("cityID", city == null ? q.s("adCode") : city.getString("cityID"), "uuid", r.getString("uuid"),
                        "name", r.getString("name"), "typeTrip", r.getIntValue("typeTrip")));
        return out;
    }

    private static JSONObject rental(Req q) {
        JSONObject r = q.st.get("rentRule", q.s("fareRuleUuid"));
        if (r == null) throw new StubServer.Fail(20001, "套餐不存在");
        JSONArray items = new JSONArray();
        item(items, r.getString("name"), r.getDoubleValue("price"));
        items.add(o("item", "超出里程（元/公里）", "cost", String.valueOf(r.getDoubleValue("perKm")), "colored", false, "deductible", false));
        items.add(o("item", "超出时长（元/分钟）", "cost", String.valueOf(r.getDoubleValue("perMin")), "colored", false, "deductible", false));
        return cost(q.st, q.meOrNull(), r.getIntValue("typeModule"), r.getDoubleValue("price"), items, r.getString("uuid"), null, r.getIntValue("typeTrip"));
    }

    /** A CostEntity for a fare, less the passenger's best coupon. */
    private static JSONObject cost(Store st, JSONObject u, int typeModule, double total, JSONArray items, String valuationUuid, String cityUuid, int typeTrip) {
        JSONObject c = u == null ? null : best(st, u.getString("uuid"), typeModule, total);
        double off = c == null ? 0 : Accounts.couponValue(c, total);
        if (c != null) items.add(o("item", "优惠券（" + c.getString("name") + "）", "cost", "-" + round(off), "colored", true, "deductible", true));
        return o("totalFare", round(total), "actPaid", round(total - off), "orderFare", round(total), "couponMoney", c == null ? null : off,
                "differFare", null, "originRaisePrice", 0.0, "destRaisePrice", 0.0, "nightRaisePrice", 0.0,
                "carModelValuationUuid", valuationUuid, "cityUuid", cityUuid, "typeTrip", typeTrip, "costItems", items);
    }

    /** The order's bill: its fare, the coupon asked for (none when none is named) and what is left to pay. */
    static JSONObject bill(Store st, JSONObject x, String couponUuid) {
        double total = x.get("actualFare") != null ? x.getDoubleValue("actualFare") : x.getDoubleValue("totalFare");
        int type = x.getIntValue("typeModule");
        JSONObject c = couponUuid == null || couponUuid.isEmpty() ? null : st.get("coupon", couponUuid);
        if (c != null && (!x.getString("passengerUuid").equals(c.getString("passengerUuid")) || !Accounts.usable(c, type, total)))
            throw new StubServer.Fail(1, "该优惠券不可用");
        double off = c == null ? 0 : Accounts.couponValue(c, total);
        JSONArray items = x.getJSONArray("costItems") == null ? new JSONArray() : (JSONArray) x.getJSONArray("costItems").clone();
        if (c != null) items.add(o("item", "优惠券（" + c.getString("name") + "）", "cost", "-" + off, "colored", true, "deductible", true));
        return o("totalFare", round(total), "actPaid", round(total - off), "orderFare", round(total), "couponMoney", off,
                "couponUuid", c == null ? null : c.getString("uuid"), "differFare", null, "originRaisePrice", 0.0, "destRaisePrice", 0.0,
                "nightRaisePrice", 0.0, "cityUuid", x.getString("originCityUuid"), "typeTrip", x.getIntValue("typeTrip"), "costItems", items);
    }

    /** The fare of a finished car trip, with its items. */
    static double finalFare(Store st, JSONObject x) {
        JSONObject rent = st.get("rentRule", x.getString("rentRuleUuid"));
        JSONArray items = new JSONArray();
        double km = x.getDoubleValue("planTrip"), min = x.getDoubleValue("planDuration"), wait = waiting(st, x).getDoubleValue("waitFare"), total;
        if (rent != null) {
            double overKm = Math.max(0, km - rent.getDoubleValue("km")) * rent.getDoubleValue("perKm");
            double overMin = Math.max(0, min - rent.getDoubleValue("hours") * 60) * rent.getDoubleValue("perMin");
            item(items, rent.getString("name"), rent.getDoubleValue("price"));
            item(items, "超出里程费", overKm);
            item(items, "超出时长费", overMin);
            total = rent.getDoubleValue("price") + overKm + overMin;
        } else {
            JSONObject rule = rule(st, x.getIntValue("typeModule"), x.getString("carModelUuid"));
            item(items, "起步价（含" + rule.getIntValue("startKm") + "公里）", rule.getDoubleValue("startFare"));
            item(items, String.format("里程费（%.1f公里）", km), Math.max(0, km - rule.getDoubleValue("startKm")) * rule.getDoubleValue("perKm"));
            item(items, String.format("时长费（%.0f分钟）", min), min * rule.getDoubleValue("perMin"));
            total = price(rule, km, min);
        }
        item(items, "等待费", wait);
        x.put("costItems", items);
        return round(total + wait);
    }

    /** Waiting after the driver arrived (free for 5 minutes) and the fare so far by the distance driven. */
    static JSONObject waiting(Store st, JSONObject x) {
        long arrived = x.getLongValue("arrivedOn"), started = x.containsKey("startedOn") ? x.getLongValue("startedOn") : System.currentTimeMillis();
        int waitMin = arrived == 0 ? 0 : (int) ((started - arrived) / 60_000);
        double perMin = isJoin(x) || x.get("rentRuleUuid") != null ? 0 : rule(st, x.getIntValue("typeModule"), x.getString("carModelUuid")).getDoubleValue("perMin");
        double waitFare = round(Math.max(0, waitMin - 5) * perMin);
        double soFar = isJoin(x) ? x.getDoubleValue("totalFare") : x.get("actualFare") != null ? x.getDoubleValue("actualFare")
                : x.get("rentRuleUuid") != null ? x.getDoubleValue("totalFare")
                : price(rule(st, x.getIntValue("typeModule"), x.getString("carModelUuid")),
                x.getDoubleValue("planTrip") * x.getDoubleValue("progress"), x.getDoubleValue("planDuration") * x.getDoubleValue("progress")) + waitFare;
        return o("waitTime", waitMin, "waitFare", waitFare, "totalFare", round(soFar));
    }

    static JSONObject rule(Store st, int typeModule, String carModelUuid) {
        JSONObject any = null;
        for (JSONObject r : st.all("fareRule")) {
            if (r.getIntValue("typeModule") != typeModule) continue;
            if (carModelUuid == null || carModelUuid.equals(r.getString("carModelUuid"))) return r;
            if (any == null) any = r;
        }
        if (any == null) throw new StubServer.Fail(20001, "暂无计价规则");
        return any;
    }

    static double price(JSONObject rule, double km, double min) {
        return round(rule.getDoubleValue("startFare") + Math.max(0, km - rule.getDoubleValue("startKm")) * rule.getDoubleValue("perKm")
                + min * rule.getDoubleValue("perMin"));
    }

    static JSONObject best(Store st, String passengerUuid, int typeModule, double total) {
        JSONObject best = null;
        for (JSONObject c : st.all("coupon"))
            if (passengerUuid.equals(c.getString("passengerUuid")) && Accounts.usable(c, typeModule, total)
                    && (best == null || Accounts.couponValue(c, total) > Accounts.couponValue(best, total))) best = c;
        return best;
    }

    private static void item(JSONArray items, String name, double cost) {
        items.add(o("item", name, "cost", String.valueOf(round(cost)), "colored", false, "deductible", false));
    }

    // -------------------------------- orders --------------------------------

    /** The passenger's order named by the "orderUuid" field. */
    static JSONObject order(Req q) {
        JSONObject x = q.st.get("order", q.s("orderUuid"));
        if (x == null || !Accounts.mine(q, x)) throw new StubServer.Fail(1, "订单不存在");
        return x;
    }

    /** Cancels before the trip starts, with its reason. */
    static Object cancel(JSONObject x, String reason) {
        if (x.getIntValue("closeStatus") == 1) throw new StubServer.Fail(9001, "订单已取消");
        if (isJoin(x) ? x.getIntValue("joinStatus") >= 430 : x.getIntValue("subStatus") >= 300)
            throw new StubServer.Fail(9000, "行程已开始，无法取消订单");
        x.putAll(o("closeStatus", 1, "cancelReason", reason == null ? "" : reason, "cancelOn", System.currentTimeMillis()));
        if (!isJoin(x)) x.put("mainStatus", 5);
        else x.put("actualFare", x.getIntValue("joinStatus") >= 400 ? round(x.getDoubleValue("totalFare") * 0.1) : 0.0); // the cancel fee
        return null;
    }

    static boolean isJoin(JSONObject x) {
        return x.getIntValue("typeModule") == CARPOOL || x.getIntValue("typeModule") == GOODS;
    }

    /** Not cancelled and not yet paid. */
    static boolean active(JSONObject x) {
        return x.getIntValue("closeStatus") == 0 && !x.getBooleanValue("paid");
    }

    static boolean toPay(JSONObject x) {
        return x.getIntValue("closeStatus") == 0 && (isJoin(x) ? x.getIntValue("joinStatus") == 530 : x.getIntValue("mainStatus") == 3);
    }

    /** The driver's trip in hand (taken, not yet finished), if any. */
    static JSONObject busy(Store st, JSONObject d) {
        return st.where("order", x -> d.getString("uuid").equals(x.getString("driverUuid")) && active(x) && !toPay(x)).stream().findFirst().orElse(null);
    }

    /** An order as OrderEntity names its fields. */
    static JSONObject car(Store st, JSONObject x) {
        JSONObject out = pick(x, ORDER);
        out.put("countdown", x.getIntValue("subStatus") == 100 ? System.currentTimeMillis() - x.getLongValue("createOn") : 0);
        out.put("driver", driver(st, x));
        return out;
    }

    static JSONObject driver(Store st, JSONObject x) {
        JSONObject d = st.get("driver", x.getString("driverUuid"));
        return d == null ? null : pick(d, DRIVER);
    }

    /** Keeps the destination among the passenger's history addresses (type 2), ten at most. */
    static void remember(Store st, JSONObject u, JSONObject x) {
        if (x.getString("destAddress") == null) return;
        List<JSONObject> history = st.where("address", a -> u.getString("uuid").equals(a.getString("passengerUuid")) && a.getIntValue("type") == 2);
        for (JSONObject a : history) if (x.getString("destAddress").equals(a.getString("addressTitle"))) st.remove("address", a);
        if (history.size() >= 10) st.remove("address", history.get(history.size() - 1));
        st.add("address", o("passengerUuid", u.getString("uuid"), "type", 2, "city", x.getString("destCity"), "address", x.getString("destDetailAddress"),
                "addressTitle", x.getString("destAddress"), "lat", x.getDoubleValue("destLat"), "lng", x.getDoubleValue("destLng")));
    }

    // -------------------------------- places --------------------------------

    /** The open city of an adCode (a district's code names its city too). */
    static JSONObject city(Store st, String adCode) {
        if (adCode == null || adCode.length() < 4) return null;
        JSONObject c = st.find("city", "cityID", adCode);
        return c != null ? c : st.find("city", "cityID", adCode.substring(0, 4) + "00");
    }

    static String cityUuid(Store st, String adCode) {
        JSONObject c = city(st, adCode);
        return c == null ? null : c.getString("uuid");
    }

    /** Great-circle distance in km between the origin and destination fields. */
    static double distance(JSONObject x) {
        return km(x.getDoubleValue("originLat"), x.getDoubleValue("originLng"), x.getDoubleValue("destLat"), x.getDoubleValue("destLng"));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
