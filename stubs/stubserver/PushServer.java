// Stand-in for the app server's WebSocket push server: signs passengers in by token, pushes order events, answers driver positions.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.Store.o;

/**
 * Messages are JSON with a "type": LOGIN (token) is answered by LOGIN_RESPONSE (success); a PUSH
 * carries "content", the JSON text of {pushUuid, opCode, to, data: {orderUuid, typeModule, title,
 * content, totalFare}}, and stays in the "push" table, resent at each login until a PUSH_RESPONSE
 * names its pushUuid; GET_LOCATION (driverUuid) and GET_LOCATION_ORDER (orderUuid) are answered
 * with the driver's lat and lng (and the fare so far).
 */
final class PushServer extends WebSocketServer {
    private final StubServer s;
    private final Map<WebSocket, String> passengers = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    PushServer(StubServer s, InetSocketAddress address) {
        super(address);
        this.s = s;
        setReuseAddr(true);
    }

    void begin() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null)
                throw new IllegalStateException("push server did not start", failure);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Stores the push and sends it to the passenger's open connections. */
    void send(String passengerUuid, int opCode, JSONObject data) {
        Store st = s.store;
        deliver(st.add("push", o("uuid", st.id("push"), "passengerUuid", passengerUuid, "opCode", opCode, "data", data,
                "acked", false, "createOn", System.currentTimeMillis())));
    }

    /** Tells the passenger where the order's driver is. */
    void position(JSONObject order) {
        if (order.getString("driverUuid") == null) return;
        to(order.getString("passengerUuid"), orderPosition(order));
    }

    private void deliver(JSONObject push) {
        String content = JSON.toJSONString(o("pushUuid", push.getString("uuid"), "opCode", push.getIntValue("opCode"),
                "to", push.getString("passengerUuid"), "data", push.get("data"), "needJPush", false));
        to(push.getString("passengerUuid"), o("type", "PUSH", "clientUuid", push.getString("passengerUuid"), "content", content));
    }

    private void to(String passengerUuid, JSONObject message) {
        String text = message.toJSONString();
        for (Map.Entry<WebSocket, String> e : passengers.entrySet())
            if (e.getValue().equals(passengerUuid) && e.getKey().isOpen()) e.getKey().send(text);
    }

    private JSONObject orderPosition(JSONObject order) {
        double[] at = s.trips.locate(order);
        return o("type", "GET_LOCATION_ORDER_RESPONSE", "clientUuid", order.getString("passengerUuid"), "orderUuid", order.getString("uuid"),
                "lat", at[0], "lng", at[1], "totalFare", Rides.waiting(s.store, order).getDoubleValue("totalFare"));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Store st = s.store;
        synchronized (st) {
            JSONObject m = JSON.parseObject(text);
            String type = m.getString("type"), me = passengers.get(conn);
            if ("LOGIN".equals(type)) {
                JSONObject session = m.getString("token") == null ? null : st.find("session", "token", m.getString("token"));
                boolean ok = session != null;
                conn.send(o("type", "LOGIN_RESPONSE", "clientUuid", m.getString("clientUuid"), "success", ok,
                        "message", ok ? "登录成功" : "登录已失效").toJSONString());
                if (!ok) return;
                passengers.put(conn, session.getString("passengerUuid"));
                for (JSONObject push : st.all("push"))
                    if (push.getString("passengerUuid").equals(session.getString("passengerUuid")) && !push.getBooleanValue("acked")) deliver(push);
            } else if (me == null) {
                conn.send(o("type", "LOGIN_RESPONSE", "success", false, "message", "请先登录").toJSONString());
            } else if ("PUSH_RESPONSE".equals(type)) {
                JSONObject push = st.get("push", m.getString("pushUuid"));
                if (push != null && push.getString("passengerUuid").equals(me)) push.put("acked", true);
            } else if ("GET_LOCATION".equals(type)) {
                JSONObject d = st.get("driver", m.getString("driverUuid"));
                JSONObject order = d == null ? null : Rides.busy(st, d);
                double[] at = order != null ? s.trips.locate(order) : d == null ? null : new double[]{d.getDoubleValue("lat"), d.getDoubleValue("lng")};
                if (at != null) conn.send(o("type", "GET_LOCATION_RESPONSE", "clientUuid", me, "driverUuid", m.getString("driverUuid"),
                        "lat", at[0], "lng", at[1]).toJSONString());
            } else if ("GET_LOCATION_ORDER".equals(type)) {
                JSONObject order = st.get("order", m.getString("orderUuid"));
                if (order != null && me.equals(order.getString("passengerUuid")) && order.getString("driverUuid") != null)
                    conn.send(orderPosition(order).toJSONString());
            }
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        passengers.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
