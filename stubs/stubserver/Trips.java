// Stand-in for the app server's drivers: one takes each new order and drives it through the trip, each step pushed to the passenger.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.Store.o;

/**
 * Car orders go through subStatus 100 waiting, 200 taken, 210 coming, 220 arrived, 300 on the way,
 * 500 finished (mainStatus 1, 2 ... 3 to pay); carpool and goods orders through joinStatus 200
 * booked, 300 arranged, 400 set out, 410 coming, 420 arrived, 430 on board, 500 on the way, 530 to
 * pay. The first step is taken acceptDelay ms after the order is made, each later one stepDelay ms
 * after the one before (0: only when advance is called). System properties stubserver.acceptDelay
 * and stubserver.stepDelay set the defaults (2000 and 0). A car order's first step is pushed as
 * opCode 1000 (taken), every other step, and each step of a join order, as 1001 (reload the order).
 */
final class Trips {
    private static final int[] CAR = {100, 200, 210, 220, 300, 500}, JOIN = {200, 300, 400, 410, 420, 430, 500, 530};
    private static final String[] CAR_TEXT = {"", "司机已接单", "司机正在赶来", "司机已到达上车点", "行程已开始", "行程已结束，请支付车费"},
            JOIN_TEXT = {"", "已为您安排司机", "司机已出发", "司机正在赶来", "司机已到达上车点", "您已上车", "行程已开始", "行程已结束，请支付车费"};

    private final StubServer s;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-trips");
        t.setDaemon(true);
        return t;
    });
    volatile long acceptDelay = Long.getLong("stubserver.acceptDelay", 2000), stepDelay = Long.getLong("stubserver.stepDelay", 0);

    Trips(StubServer s) {
        this.s = s;
    }

    void created(JSONObject order) {
        later(order.getString("uuid"), acceptDelay);
    }

    void stop() {
        timer.shutdownNow();
    }

    private void later(String uuid, long ms) {
        if (ms > 0 && !timer.isShutdown()) timer.schedule(() -> advance(uuid), ms, TimeUnit.MILLISECONDS);
    }

    /** One step on; false when the order is gone, cancelled, at its last step or no driver is free. */
    boolean advance(String uuid) {
        Store st = s.store;
        synchronized (st) {
            JSONObject x = st.get("order", uuid);
            if (x == null || x.getIntValue("closeStatus") == 1) return false;
            boolean join = Rides.isJoin(x);
            int[] steps = join ? JOIN : CAR;
            String key = join ? "joinStatus" : "subStatus";
            int at = indexOf(steps, x.getIntValue(key));
            if (at < 0 || at == steps.length - 1) return false;
            int next = steps[at + 1];
            boolean last = at + 2 == steps.length;
            if (at == 0) {
                JSONObject d = freeDriver(st, x.getIntValue("typeModule"));
                if (d == null) {
                    later(uuid, acceptDelay);
                    return false;
                }
                x.put("driverUuid", d.getString("uuid"));
                d.put("lat", x.getDoubleValue("originLat") + 2 * d.getDoubleValue("dLat"));
                d.put("lng", x.getDoubleValue("originLng") + 2 * d.getDoubleValue("dLng"));
            }
            x.put(key, next);
            if (!join) x.put("mainStatus", last ? 3 : 2);
            JSONObject d = st.get("driver", x.getString("driverUuid"));
            if (next == (join ? 410 : 210)) moveTo(d, x, "origin", 0.5);
            if (next == (join ? 420 : 220)) {
                moveTo(d, x, "origin", 1);
                x.put("arrivedOn", System.currentTimeMillis());
            }
            if (next == (join ? 500 : 300)) {
                x.put("startedOn", System.currentTimeMillis());
                x.put("progress", 0.0);
            }
            if (last) {
                moveTo(d, x, "dest", 1);
                x.put("progress", 1.0);
                x.put("tracePoints", trace(x));
                x.put("actualFare", join ? x.getDoubleValue("totalFare") : Rides.finalFare(st, x));
                // The bill to pay carries the passenger's best coupon; the app may pick another
                JSONObject c = Rides.best(st, x.getString("passengerUuid"), x.getIntValue("typeModule"), x.getDoubleValue("actualFare"));
                if (c != null) x.putAll(o("couponUuid", c.getString("uuid"), "couponFare", Accounts.couponValue(c, x.getDoubleValue("actualFare"))));
                d.put("orderCount", d.getIntValue("orderCount") + 1);
            }
            String text = (join ? JOIN_TEXT : CAR_TEXT)[at + 1];
            s.push.send(x.getString("passengerUuid"), at == 0 && !join ? 1000 : 1001, o("orderUuid", uuid, "typeModule", x.getIntValue("typeModule"),
                    "title", text, "content", text, "totalFare", x.getDoubleValue(last ? "actualFare" : "totalFare")));
            s.push.position(x);
            if (!last) later(uuid, stepDelay);
            return true;
        }
    }

    /** The driver's place, moved a fifth of the way on to where the trip sends it (for a position request). */
    double[] locate(JSONObject x) {
        JSONObject d = s.store.get("driver", x.getString("driverUuid"));
        boolean join = Rides.isJoin(x);
        int status = x.getIntValue(join ? "joinStatus" : "subStatus");
        if (status == (join ? 410 : 210)) moveTo(d, x, "origin", 0.2);
        if (status == (join ? 500 : 300)) {
            moveTo(d, x, "dest", 0.2);
            double all = Rides.distance(x), left = Rides.km(d.getDoubleValue("lat"), d.getDoubleValue("lng"), x.getDoubleValue("destLat"), x.getDoubleValue("destLng"));
            x.put("progress", all == 0 ? 1 : Math.max(0, Math.min(1, 1 - left / all)));
        }
        return new double[]{d.getDoubleValue("lat"), d.getDoubleValue("lng")};
    }

    private static void moveTo(JSONObject d, JSONObject x, String end, double part) {
        d.put("lat", d.getDoubleValue("lat") + (x.getDoubleValue(end + "Lat") - d.getDoubleValue("lat")) * part);
        d.put("lng", d.getDoubleValue("lng") + (x.getDoubleValue(end + "Lng") - d.getDoubleValue("lng")) * part);
    }

    private static JSONObject freeDriver(Store st, int typeModule) {
        for (JSONObject d : st.all("driver"))
            // A carpool driver shares his car: he takes more seats and parcels while on a trip.
            if (d.getJSONArray("types").contains(typeModule)
                    && (typeModule == Seed.CARPOOL || typeModule == Seed.GOODS || Rides.busy(st, d) == null)) return d;
        return null;
    }

    /** The driven route, origin to destination in ten legs, as an encoded polyline (1e-5 degrees). */
    private static String trace(JSONObject x) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i <= 10; i++) {
            double f = i / 10.0;
            long lat = Math.round((x.getDoubleValue("originLat") + (x.getDoubleValue("destLat") - x.getDoubleValue("originLat")) * f) * 1e5);
            long lng = Math.round((x.getDoubleValue("originLng") + (x.getDoubleValue("destLng") - x.getDoubleValue("originLng")) * f) * 1e5);
            encode(out, lat - lastLat);
            encode(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(StringBuilder out, long delta) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static int indexOf(int[] steps, int status) {
        for (int i = 0; i < steps.length; i++) if (steps[i] == status) return i;
        return -1;
    }
}
