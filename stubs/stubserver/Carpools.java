// Stand-in for the app server's intercity side: carpool sites and lines, carpool and goods orders, their fares.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.Seed.CARPOOL;
import static stubserver.Seed.GOODS;
import static stubserver.StubServer.P;
import static stubserver.StubServer.T;
import static stubserver.StubServer.V2;
import static stubserver.Store.o;
import static stubserver.Store.pick;

final class Carpools {
    private static final String SITE = "uuid,name,type,cityName,adCode,limitCity,centerLat,centerLng,pinyin";
    private static final String JOIN = "uuid,wayUuid,typeModule,joinStatus,closeStatus,createOn,originAddress,originDetailAddress,originLat,originLng,"
            + "destAddress,destDetailAddress,destLat,destLng,originCityUuid,totalFare,actualFare,couponFare,couponUuid,adultNum,carModelName,"
            + "carLevelImageCode,driverWaitTime,tracePoints,receiptCode,parcelInfoName,parcelPhoto,senderName,senderMobile,receiverName,receiverMobile";

    Carpools(StubServer s) {
        Store st = s.store;
        // ---- Sites and lines
        s.on(P + "join/waysOriginByPas", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject site : st.all("site")) {
                if (st.find("line", "originUuid", site.getString("uuid")) == null) continue;
                boolean match = covers(site, q.d("pasLat"), q.d("pasLng"));
                if (match || q.i("onlyMatch") != 1) out.add(site(site, match));
            }
            return out;
        });
        s.on(P + "join/waysDestByPas", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject l : st.all("line"))
                if (l.getString("originUuid").equals(q.s("originUuid"))) out.add(site(st.get("site", l.getString("destUuid")), false));
            return out;
        });
        s.on(P + "join/pointMatchedByAreaSiteCheck", q -> {
            JSONObject target = st.get("site", q.s("targetSiteUuid"));
            return o("isMatchOk", target != null && covers(target, q.d("pasLat"), q.d("pasLng")));
        });
        s.on(P + "join/way/infoBySite", q -> {
            JSONObject l = line(st, q.s("originUuid"), q.s("destUuid"));
            return o("originName", st.get("site", l.getString("originUuid")).getString("name"),
                    "destName", st.get("site", l.getString("destUuid")).getString("name"), "consumeMinutes", l.getIntValue("minutes"));
        });
        s.on(P + "join/listCarLevel", q -> {
            line(st, q.s("originUuid"), q.s("destUuid"));
            JSONArray levels = Accounts.list(st.all("carLevel"), "uuid,modelName,imageCode,defaultLevel,maxPassengerSeats");
            int seats = 0;
            for (JSONObject l : st.all("carLevel")) seats = Math.max(seats, l.getIntValue("maxPassengerSeats"));
            return o("maxPassengerSeats", seats, "carLevelList", levels);
        });
        s.on(P + "join/way/info", q -> {
            JSONObject rule = st.get("cancelRule", "rule-carpool");
            double fee = q.i("joinStatus") >= 400 ? Rides.round(q.d("actualFare") * 0.1) : 0;
            return o("cancelRule", rule.getString("text"), "cancelFee", fee);
        });
        s.on(P + "join/order/compute", q -> {
            JSONObject l = line(st, q.s("originUuid"), q.s("destUuid"));
            double total = seatFare(st, l, q.i("typeJoin"), q.s("carModelUuid"), q.i("adultNum"));
            JSONArray items = new JSONArray();
            items.add(o("item", q.i("typeJoin") == 2 ? "包车费" : "座位费（" + Math.max(1, q.i("adultNum")) + "人）", "cost", String.valueOf(total), "colored", false, "deductible", false));
            JSONObject u = q.meOrNull();
            JSONObject c = u == null ? null : Rides.best(st, u.getString("uuid"), CARPOOL, total);
            double off = c == null ? 0 : Accounts.couponValue(c, total);
            return o("totalFare", total, "actPaid", Rides.round(total - off), "orderFare", total, "couponMoney", c == null ? null : off,
                    "originRaisePrice", surcharge(st, l, "origin"), "destRaisePrice", surcharge(st, l, "dest"), "nightRaisePrice", 0.0, "typeTrip", 1, "costItems", items);
        });
        s.on(P + "token/getDeparTimeConfig", q -> {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 6);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            day.set(java.util.Calendar.MILLISECOND, 0);
            return o("integralTimeDepart", 1, "halfTimeDepart", 1, "startTime", day.getTimeInMillis(), "endTime", day.getTimeInMillis() + 16 * 3_600_000L);
        });
        s.on(V2 + "tag/list", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : st.all("tag")) if (t.getString("kind").equals("carpool")) out.add(pick(t, "tagName"));
            return out;
        });

        // ---- Carpool orders
        s.on(P + "token/join/order/create", q -> {
            JSONObject u = q.me();
            JSONObject l = line(st, q.s("originUuid"), q.s("destUuid"));
            JSONObject now = st.where("order", x -> Accounts.mine(q, x) && x.getIntValue("typeModule") == CARPOOL && Rides.active(x)).stream().findFirst().orElse(null);
            if (now != null)
                throw new StubServer.Fail(5002, o("title", "您有未完成的拼车订单", "cueWord", "请完成或取消当前订单后再下单", "orderUuid", now.getString("uuid")).toJSONString());
            JSONObject level = st.get("carLevel", q.s("carModelUuid"));
            JSONObject x = pick(q.p, "typeJoin,orderDemand,originCity,originAddress,originDetailAddress,originAreaCode,destCity,destAddress,"
                    + "destDetailAddress,actualName,actualMobile,remark,orderSource");
            for (String k : "originLat,originLng,destLat,destLng,passengerLat,passengerLng".split(",")) x.put(k, q.d(k));
            ends(st, x, l);
            x.putAll(o("typeTime", q.i("typeTime"), "departTime", q.has("deparTime") ? q.l("deparTime") : System.currentTimeMillis(),
                    "adultNum", Math.max(1, q.i("adultNum")), "carModelUuid", level == null ? null : level.getString("uuid"),
                    "carModelName", level == null ? "经济型" : level.getString("modelName"), "carLevelImageCode", level == null ? "economy" : level.getString("imageCode"),
                    "totalFare", seatFare(st, l, q.i("typeJoin"), q.s("carModelUuid"), q.i("adultNum"))));
            if (!q.has("actualMobile")) x.put("actualMobile", u.getString("mobile"));
            return join(st, create(s, u, x, l, CARPOOL));
        });
        s.on(P + "token/join/order/info", q -> join(st, Rides.order(q)));
        s.on(P + "token/join/order/cancel", q -> Rides.cancel(Rides.order(q), q.s("reason")));
        s.on(P + "token/join/home/order", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject x : st.where("order", x -> Accounts.mine(q, x) && Rides.isJoin(x) && Rides.active(x)
                    && (q.i("typeModule") == 0 || x.getIntValue("typeModule") == q.i("typeModule")))) out.add(join(st, x));
            return out;
        });
        s.on(V2 + "token/crosstown/order/fareItems", q -> {
            JSONObject x = Rides.order(q);
            JSONObject bill = Rides.bill(st, x, q.s("couponUuid"));
            JSONArray items = new JSONArray();
            for (Object i : bill.getJSONArray("costItems"))
                items.add(pick((JSONObject) i, "item,cost,colored"));
            return o("totalFare", bill.getDoubleValue("totalFare"), "joinStatus", x.getIntValue("joinStatus"),
                    "couponFare", bill.getDoubleValue("couponMoney"), "fareItemList", items);
        });

        // ---- Goods orders
        s.on(P + "token/join/order/parcel/tag", q -> {
            JSONObject l = line(st, q.s("originSiteUuid"), q.s("destSiteUuid"));
            JSONObject out = o("sysWayCalculationUuid", l.getString("uuid"));
            for (String group : new String[]{"parcelType", "parcelWeight", "parcelVolume"}) {
                JSONArray tags = new JSONArray();
                for (JSONObject t : st.all("parcelTag")) if (t.getString("group").equals(group)) tags.add(pick(t, "code,name"));
                out.put(group, tags);
            }
            return out;
        });
        s.on(P + "token/join/order/parcel/evaluate", q -> {
            JSONObject l = line(st, q.s("originSiteUuid"), q.s("destSiteUuid"));
            double total = goodsFare(st, l, q.s("parcelVolumeCode"), null);
            JSONObject c = Rides.best(st, q.me().getString("uuid"), GOODS, total);
            double off = c == null ? 0 : Accounts.couponValue(c, total);
            return o("actPaid", Rides.round(total - off), "couponMoney", off);
        });
        s.on(T + "join/order/parcel/uploadPhoto", q -> {
            if (!q.has("parcelPhoto")) throw new StubServer.Fail(1, "请选择图片");
            return o("photoPath", q.fileUrl(q.s("parcelPhoto")));
        });
        s.on(P + "token/join/order/parcel/create", q -> {
            JSONObject u = q.me();
            JSONObject l = line(st, q.s("originSiteUuid"), q.s("destSiteUuid"));
            JSONObject x = pick(q.p, "originCity,originAddress,originDetailAddress,originAreaCode,destCity,destAddress,destDetailAddress,"
                    + "senderName,senderMobile,receiverName,receiverMobile,parcelTypeCode,parcelWeightCode,parcelVolumeCode,parcelInfoName,remark,parcelPhoto,orderSource");
            for (String k : "originLat,originLng,destLat,destLng,passengerLat,passengerLng".split(",")) x.put(k, q.d(k));
            ends(st, x, l);
            x.putAll(o("typeTime", q.has("departTime") ? 2 : 1, "departTime", q.has("departTime") ? q.l("departTime") : System.currentTimeMillis(),
                    "adultNum", 0, "carModelName", "经济型", "carLevelImageCode", "economy", "actualName", q.s("senderName"), "actualMobile", q.s("senderMobile"),
                    "receiptCode", String.format("%04d", (st.all("order").size() * 7919 + 1234) % 10000),
                    "totalFare", goodsFare(st, l, q.s("parcelVolumeCode"), null)));
            x.put("actualFare", x.getDoubleValue("totalFare")); // a parcel's fare is fixed when it is booked
            return join(st, create(s, u, x, l, GOODS));
        });
    }

    private static JSONObject create(StubServer s, JSONObject u, JSONObject x, JSONObject l, int typeModule) {
        long now = System.currentTimeMillis();
        x.putAll(o("passengerUuid", u.getString("uuid"), "typeModule", typeModule, "wayUuid", l.getString("uuid"), "createOn", now,
                "mainStatus", 0, "subStatus", 0, "joinStatus", 200, "closeStatus", 0, "couponFare", 0.0, "paid", false, "driverWaitTime", 5,
                "planTrip", Rides.distance(x), "planDuration", l.getDoubleValue("minutes"),
                "originCityUuid", Rides.cityUuid(s.store, s.store.get("site", l.getString("originUuid")).getString("adCode"))));
        s.store.add("order", x);
        Rides.remember(s.store, u, x);
        s.trips.created(x);
        return x;
    }

    /** An order as CarpoolOrderEntity names its fields. */
    static JSONObject join(Store st, JSONObject x) {
        JSONObject out = pick(x, JOIN);
        out.putAll(o("deparTime", x.getLongValue("departTime"), "mainJoinStatus", x.getIntValue("joinStatus"),
                "actualPasNam", x.getString("actualName"), "actualPasMob", x.getString("actualMobile"), "driver", Rides.driver(st, x)));
        JSONArray all = new JSONArray();
        for (JSONObject other : st.where("order", r -> r == x || x.getString("driverUuid") != null && x.getString("driverUuid").equals(r.getString("driverUuid")) && Rides.active(r)))
            all.add(o("orderUuid", other.getString("uuid"), "typeModule", other.getIntValue("typeModule"), "passengerNum", other.getIntValue("adultNum"),
                    "joinStatus", other.getIntValue("joinStatus"), "originLat", other.getDoubleValue("originLat"), "originLng", other.getDoubleValue("originLng"),
                    "destLat", other.getDoubleValue("destLat"), "destLng", other.getDoubleValue("destLng")));
        out.put("allPassengerOrderInfo", all);
        return out;
    }

    /** A station's own place stands for a missing end of the trip. */
    private static void ends(Store st, JSONObject x, JSONObject l) {
        for (String end : new String[]{"origin", "dest"}) {
            JSONObject site = st.get("site", l.getString(end + "Uuid"));
            if (x.getDoubleValue(end + "Lat") == 0 && x.getDoubleValue(end + "Lng") == 0) {
                x.put(end + "Lat", site.getDoubleValue("centerLat"));
                x.put(end + "Lng", site.getDoubleValue("centerLng"));
            }
            if (x.getString(end + "Address") == null) x.put(end + "Address", site.getString("name"));
            if (x.getString(end + "City") == null) x.put(end + "City", site.getString("cityName"));
        }
    }

    private static JSONObject line(Store st, String originUuid, String destUuid) {
        for (JSONObject l : st.all("line"))
            if (l.getString("originUuid").equals(originUuid) && l.getString("destUuid").equals(destUuid)) return l;
        throw new StubServer.Fail(20001, "该线路暂未开通");
    }

    /** Per seat times the riders, or every seat of the car for a charter (typeJoin 2). */
    private static double seatFare(Store st, JSONObject l, int typeJoin, String levelUuid, int adultNum) {
        JSONObject level = st.get("carLevel", levelUuid);
        double raise = level == null ? 1 : level.getDoubleValue("raise");
        int seats = typeJoin == 2 ? (level == null ? 4 : level.getIntValue("maxPassengerSeats")) : Math.max(1, adultNum);
        return Rides.round(l.getDoubleValue("seatPrice") * raise * seats + surcharge(st, l, "origin") + surcharge(st, l, "dest"));
    }

    /** A site's own surcharge (an airport's), added to each carpool fare that starts or ends there. */
    private static double surcharge(Store st, JSONObject l, String end) {
        return st.get("site", l.getString(end + "Uuid")).getDoubleValue("surcharge");
    }

    private static double goodsFare(Store st, JSONObject l, String volumeCode, String weightCode) {
        JSONObject v = st.find("parcelTag", "code", volumeCode), w = st.find("parcelTag", "code", weightCode);
        return Rides.round(l.getDoubleValue("goodsPrice") * (v == null ? 1 : v.getDoubleValue("factor")) * (w == null ? 1 : w.getDoubleValue("factor")));
    }


    /** An area holds points within its radius; a station, within a kilometre of it. */
    private static boolean covers(JSONObject site, double lat, double lng) {
        return Rides.km(lat, lng, site.getDoubleValue("centerLat"), site.getDoubleValue("centerLng")) <= site.getDoubleValue("radiusKm");
    }

    private static JSONObject site(JSONObject site, boolean match) {
        JSONObject out = pick(site, SITE);
        out.put("matchCurPoint", match);
        return out;
    }
}
