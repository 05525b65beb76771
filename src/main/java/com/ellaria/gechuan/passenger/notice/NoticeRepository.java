/*
 * Exposes two String lookups by uuid, each a single delegation: notice details come from the
 * PayApi service's checkPay, and message details come from the PassengerApi service's
 * countActivity.
 */
package com.ellaria.gechuan.passenger.notice;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PayApi;

public class NoticeRepository {
    private final PassengerApi messageApi;
    private final PayApi noticeApi;

    public NoticeRepository(PassengerApi messageApi, PayApi noticeApi) {
        this.messageApi = messageApi;
        this.noticeApi = noticeApi;
    }

    public rx.Observable<String> getNoticeDetail(String uuid) {
        return noticeApi.checkPay(uuid);
    }

    public rx.Observable<String> getMessageDetail(String uuid) {
        return messageApi.countActivity(uuid);
    }
}
