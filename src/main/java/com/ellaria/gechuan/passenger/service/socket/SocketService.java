/*
 * Keeps a WebSocket to serverUri open while the passenger is logged in and turns server frames
 * into EventBus events. onCreate registers on the EventBus, injects the repositories and connects.
 * onOpen loads the passenger, saves token and clientUuid and sends a login frame, and the login
 * response sets isSocketLogin. Once logged in, a Handler loop checks liveness every 15 s;
 * otherwise it retries connect every 5 s. Pushes are deduplicated by pushUuid, dispatched by
 * opcode and acknowledged, and other components steer the socket by posting ExtendedMessage codes
 * 1, 2, 301 and 302.
 */
package com.ellaria.gechuan.passenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.service.socket.message.GetDriverLocationMessage;
import com.ellaria.gechuan.passenger.service.socket.message.GetDriverLocationResponseMessage;
import com.ellaria.gechuan.passenger.service.socket.message.GetOrderLocationMessage;
import com.ellaria.gechuan.passenger.service.socket.message.GetOrderLocationResponseMessage;
import com.ellaria.gechuan.passenger.service.socket.message.HeartBeatMessage;
import com.ellaria.gechuan.passenger.service.socket.message.LoginMessage;
import com.ellaria.gechuan.passenger.service.socket.message.LoginResponseMessage;
import com.ellaria.gechuan.passenger.service.socket.message.PushMessage;
import com.ellaria.gechuan.passenger.service.socket.message.PushResponseMessage;
import com.ellaria.gechuan.passenger.service.socket.message.base.Message;
import com.ellaria.gechuan.utils.RxSchedulers;

import common.util.log.Logger;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {

    /**
     * connect, heartbeatTask and reportError all read this field, so it must be injected before
     * connect first runs; onCreate injects first for that reason.
     */
    public PassengerRepositoryImpl repository;
    OrderRepositoryImpl localStore;

    private SocketClient socketClient;
    /**
     * token and clientUuid are set by saveUserInfo after each open and stamped into outgoing
     * frames. reconnectOnTokenChange compares against token, and disconnect clears both.
     */
    private String token;
    private String clientUuid;

    private Handler handler = new Handler();
    /**
     * Removing pending copies first matters because connect also posts this task. When connect
     * runs here, it queues a run at 5 s and this method then queues one at 15 s. The 5 s run
     * removes the 15 s copy, so reconnects repeat every 5 s until a socket login succeeds.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(heartbeatTask);
            if (repository.isLoggedIn() && socketClient != null && socketClient.isSocketLogin) {
                socketClient.checkHeartbeat();
            } else {
                connect();
            }
            handler.postDelayed(heartbeatTask, 15 * 1000);
        }
    };

    /**
     * connect parses this with new URI, so it must be set through setServerUri before the service
     * starts; a parse failure is caught and only printed.
     */
    private static String serverUri = "";
    /**
     * When set, it receives onSocketReset each time the service is created.
     */
    private static SocketListener instance;

    // -------------------------------- 公共方法 --------------------------------

    public static void setServerUri(String uri) {
        serverUri = uri;
    }

    public static void start(Context context) {
        Logger.debug("SocketService 尝试开启！");
        context.startService(new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class));
    }

    // -------------------------------- 系统方法 --------------------------------

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("SocketService 已启动！");
        if (instance != null) {
            instance.onSocketReset();
        }
        EventBus.getDefault().register(this);
        // Must precede connect, which reads repository.isLoggedIn().
        Application.getAppComponent().injectSocketService(this);
        connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("SocketService 已销毁！");
        EventBus.getDefault().unregister(this);
        // The heartbeat is stopped before closing so heartbeatTask cannot call connect and open a
        // new client after destruction.
        cancelHeartbeat();
        if (socketClient != null) {
            socketClient.close();
        }
        socketClient = null;
    }

    // -------------------------------- 订阅方法 --------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage message) {
        // Handles four codes and ignores the rest. Code 1 ensures a live connection and code 2
        // drops it. Code 301 asks for a driver's location (arg1 is the driver uuid). Code 302 asks
        // for an order's location (arg1 is the order uuid, arg2 the driver uuid). Both location
        // requests are silently skipped while the socket is not open.
        switch (message.code) {
            case 1:
                // 确保连接或者重连
                if (socketClient != null && socketClient.isOpen()) {
                    // With an open socket, the passenger is reloaded and the socket is rebuilt
                    // only if the token changed. For example, stored token "a" with reloaded "b"
                    // reconnects, while "a" again keeps the socket.
                    repository.loadCurrentPassenger()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(entity -> reconnectOnTokenChange(entity), Logger::error);
                } else {
                    connect();
                }
                break;
            case 2:
                disconnect();
                break;
            case 301:
                if (socketClient != null && socketClient.isOpen()) {
                    socketClient.sendDriverLocationRequest((String) message.arg1);
                }
                break;
            case 302:
                if (socketClient != null && socketClient.isOpen()) {
                    socketClient.sendOrderLocationRequest((String) message.arg1, (String) message.arg2);
                }
                break;
        }
    }

    // -------------------------------- 私有方法 --------------------------------
    private void connect() {
        // Only a logged-in passenger opens a socket, and any existing client is closed first so
        // one client exists at a time. Either way the heartbeat is rescheduled 5 s out, so login
        // state keeps being polled while logged out.
        if (repository.isLoggedIn()) {
            try {
                Logger.debug("建立新的长链接！！！");
                URI uri = new URI(serverUri);
                if (socketClient != null) {
                    socketClient.close();
                }
                socketClient = new SocketClient(uri);
                socketClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cancelHeartbeat();
        handler.postDelayed(heartbeatTask, 5 * 1000);
    }

    /**
     * Also clears token and clientUuid, and with socketClient null, event code 1 takes the connect
     * path. The heartbeat is cancelled and not rescheduled, so nothing reconnects until code 1
     * arrives or the service is recreated.
     */
    private void disconnect() {
        cancelHeartbeat();
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.close();
        }
        socketClient = null;
        token = null;
        clientUuid = null;
    }

    private void reconnectOnTokenChange(PassengerEntity currentPassenger) {
        if (!currentPassenger.getToken().equals(token)) {
            connect();
        }
    }

    private void cancelHeartbeat() {
        if (heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask);
        }
    }

    /**
     * Holds one connection with its liveness and login state. connect replaces the whole object,
     * so retryCount, lastMessageTime and isSocketLogin start at 0, 0 and false for each new
     * connection.
     */
    private class SocketClient extends org.java_websocket.client.WebSocketClient {

        private long lastMessageTime;
        private int retryCount;
        private boolean isSocketLogin;

        /**
         * Starts as "", so a push whose handling yields "" counts as already seen.
         */
        private String lastPushUuid = "";

        private SocketClient(URI uri) {
            super(uri);
        }

        /**
         * Depends on token and clientUuid having been stored by saveUserInfo, which is the only
         * caller.
         */
        private void sendLogin() {
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.PASSENGER);
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);

            String message = JSON.toJSONString(loginMessage);
            Logger.info("登录报文：clientUuid = " + clientUuid);
            send(message);
        }

        /**
         * onMessage calls this only for a non-empty uuid that differs from the last one seen.
         */
        private void sendPushResponse(String pushUuid) {
            Message message = new PushResponseMessage(pushUuid, true, null);
            message.setClientUuid(clientUuid);
            String messageStrig = JSON.toJSONString(message);
            Logger.info("推送反馈报文：" + messageStrig);
            send(messageStrig);
        }

        private void sendHeartBeat() {
            // 心跳报文只记录日志，不发送
            Message message = new HeartBeatMessage(clientUuid);
            message.setClientUuid(clientUuid);
            Logger.info("心跳报文：" + JSON.toJSONString(message));
        }

        /**
         * The reply arrives as GET_LOCATION_RESPONSE and is posted as ExtendedMessage 201 carrying
         * a LatLng.
         */
        private void sendDriverLocationRequest(String driverUuid) {
            Message message = new GetDriverLocationMessage(driverUuid);
            message.setClientUuid(clientUuid);
            ((GetDriverLocationMessage) message).setAppid("YOUR_APP_ID");
            String msg = JSON.toJSONString(message);
            Logger.info("获取司机位置报文：" + msg);
            send(msg);
        }
        /**
         * The reply arrives as GET_LOCATION_ORDER_RESPONSE and is posted as code 201 with the
         * LatLng and the total fare.
         */
        private void sendOrderLocationRequest(String orderUuid, String driverUuid) {
            Message message = new GetOrderLocationMessage(orderUuid,driverUuid);
            message.setClientUuid(clientUuid);
            ((GetOrderLocationMessage) message).setAppid("YOUR_APP_ID");
            String msg = JSON.toJSONString(message);
            Logger.info("获取司机位置报文：" + msg);
            send(msg);
        }

        /**
         * lastMessageTime is 0 until the first frame, so before then this returns the full current
         * epoch time.
         */
        private long getElapsedSinceLastMessage() {
            return System.currentTimeMillis() - lastMessageTime;
        }

        /**
         * Runs only while isSocketLogin is true. With no frame for over 15 s, the first three
         * checks raise retryCount to 1, 2 and 3, and the fourth check rebuilds the connection. Any
         * incoming frame resets the count to 0.
         */
        private void checkHeartbeat() {
            // 距上次收到消息超过 15 秒，认为连接可能丢失
            if (getElapsedSinceLastMessage() > 15 * 1000) {
                // 已尝试 3 次心跳仍没有反应，直接重新建立连接
                if (retryCount >= 3) {
                    SocketService.this.connect();
                } else {
                    this.retryCount += 1;
                    sendHeartBeat();
                }
            }
        }

        /***************************** Override Methods *******************************************************************************************/

        @Override
        public void onOpen(ServerHandshake handshakedata) { //S->C
            Logger.debug("-----> onOpen <-----");
            // Cleared on every open, so heartbeat runs take the connect branch until a
            // LOGIN_RESPONSE reports success.
            isSocketLogin = false;
            repository.loadCurrentPassenger()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(entity -> saveUserInfo(entity), Logger::error);
        }

        @Override
        public void onMessage(final String message) { //S->C
            // Any frame, even an empty one, counts as a sign of life and resets the retry counter
            // before parsing.
            lastMessageTime = System.currentTimeMillis();
            retryCount = 0;

            Logger.debug("-----> onMessage <-----");
            Logger.debug(message);

            if (TextUtils.isEmpty(message)) return;
            try {
                // Parsed twice: first as the base Message to read its type, then as the concrete
                // class for that type. A parse failure or a missing field ends in the catch below
                // and is reported.
                Message baseMessage = JSON.parseObject(message, Message.class);
                switch (baseMessage.getType()) {
                    case LOGIN_RESPONSE:
                        LoginResponseMessage loginMessage = JSON.parseObject(message, LoginResponseMessage.class);
                        isSocketLogin = loginMessage.getSuccess();
                        Logger.debug("是否登录成功：isSocketLogin = " + isSocketLogin);
                        break;
                    case PUSH:
                        PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                        String pushUuid = dealWithPushMessage2(pushMessage);
                        // A push already seen returns before acknowledging. A new uuid replaces
                        // lastPushUuid even when empty, but an empty uuid is not acknowledged.
                        if (lastPushUuid.equals(pushUuid)) {
                            return;
                        }
                        lastPushUuid = pushUuid;
                        Logger.info("推送报文的uuid：" + pushUuid);
                        if (!TextUtils.isEmpty(pushUuid)) {
                            sendPushResponse(pushUuid);
                        }
                        break;
                    case GET_LOCATION_RESPONSE:
                        GetDriverLocationResponseMessage responseMessage = JSON.parseObject(message, GetDriverLocationResponseMessage.class);
                        // Lat and lng are unboxed, so a response missing either throws into the
                        // catch.
                        LatLng latLng = new LatLng(responseMessage.getLat().doubleValue(), responseMessage.getLng().doubleValue());
                        EventBus.getDefault().post(new ExtendedMessage(201, latLng));
                        break;
                    case GET_LOCATION_ORDER_RESPONSE:
                        GetOrderLocationResponseMessage responseMessage2 = JSON.parseObject(message, GetOrderLocationResponseMessage.class);
                        LatLng orderLatlng = new LatLng(responseMessage2.getLat().doubleValue(), responseMessage2.getLng().doubleValue());
                        EventBus.getDefault().post(new ExtendedMessage(201, orderLatlng,responseMessage2.getTotalFare()));
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                reportError(e.toString(), e.getMessage());
                Logger.error("----->onMessage() 解析数据出现异常<-----");
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception ex) {
            reportError(ex.toString(), ex.getMessage());
            Logger.debug("-----> onError <-----");
            ex.printStackTrace();
        }

        @Override
        public void onClose(int i, String s, boolean b) { //S->C
            reportError("" + i, s);
            Logger.debug("-----> onClose <-----");
            Logger.debug("code = " + i + ", reason = " + s + ", remote = " + b);
        }


        /***************************** Helper Methods *******************************************************************************************/

        private void saveUserInfo(final PassengerEntity entity) {
            token = entity.getToken();
            clientUuid = entity.getUuid();
            Logger.info("获取用户信息：clientUuid = " + clientUuid);
            sendLogin();
        }

        /**
         * Runs only while logged in: passes the error text and message to repository.loginByPhone
         * and logs both the result and any failure.
         */
        private void reportError(final String error, final String message) {
            if (repository.isLoggedIn()) {
                repository.loginByPhone(error, message).compose(RxSchedulers.applySchedulers())
                        .subscribe(Logger::error, Logger::error);
            }
        }

        /**
         * Returns the push uuid, or "" when parsing or dispatch throws, and dispatches only when
         * the uuid differs from lastPushUuid. The switch unboxes opCode, so a missing opCode
         * throws into the catch. Opcodes that read data throw the same way when data is absent.
         * Unlisted opcodes post nothing, but their uuid is still returned and acknowledged.
         */
        private String dealWithPushMessage2(PushMessage pushMessage) {
            String pushUuid = "";
            // uuid：推送指令的uuid标示。
            // 客户端收到指令后仅对该指令做一次处理
            String content = pushMessage.getContent();
            Logger.debug(content);
            try {
                SocketPushContent pushContent =
                        JSON.parseObject(content, SocketPushContent.class);
                pushUuid = pushContent.pushUuid;
                if (lastPushUuid.equals(pushUuid)) {

                    return pushUuid;
                }
                Logger.debug(pushContent.opCode);

                // Maps opcodes to EventBus codes. 1000/1006/1010 post 101 with the order id.
                // 2004/2131 post 104 and 2150/3000/3004/3005 post 103, both with title and
                // content. 3020 posts 400 and 3030 posts 500, each with the whole data. 6004/6006
                // post 600 with the content, and the long list posts a bare 102.
                switch (pushContent.opCode) {
                    case 1000:
                    case 1006:
                    case 1010:
                        EventBus.getDefault().post(new ExtendedMessage(101, pushContent.getOrderId()));
                        break;
                    case 2004:
                    case 2131:
                        EventBus.getDefault().post(new ExtendedMessage(104, pushContent.data.getTitle(), pushContent.data.getContent()));
                        break;
                    case 2150:
                    case 3000:
                    case 3004:
                    case 3005:
                        EventBus.getDefault().post(new ExtendedMessage(103, pushContent.data.getTitle(), pushContent.data.getContent()));
                        break;
                    case 3020:
                        EventBus.getDefault().post(new ExtendedMessage(400, pushContent.data));
                        break;
                    case 6004:
                    case 6006:
                        EventBus.getDefault().post(new ExtendedMessage(600, pushContent.data.getContent()));
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                    case 1008:
                    case 1009:
                    case 1011:
                    case 2120:
                    case 2125:
                    case 2141:
                    case 2142:
                    case 2143:
                    case 2144:
                    case 2145:
                    case 2147:
                    case 2149:
                    case 2160:
                    case 2170:
                    case 3007:
                        EventBus.getDefault().post(new ExtendedMessage(102));
                        break;
                    case 3030:
                        EventBus.getDefault().post(new ExtendedMessage(500, pushContent.data));
                        break;

                }

            } catch (Exception e) {
                reportError(e.toString(), e.getMessage());
                Logger.error("dealWithPushMessage() 解析数据出现异常");
                e.printStackTrace();
                return "";
            }
            return pushUuid;
        }

    }

    /**
     * onCreate calls onSocketReset on the registered listener each time the service is created.
     */
    public interface SocketListener {
        void onSocketReset();
    }

}
