package com.ellaria.gechuan.passenger.util;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements m.l.d<m.c<? extends Throwable>, m.c<?>> {
    
    /**
     * The counter belongs to the instance and is never reset, so the limit applies across every
     * use of the same object.
     */
    private int retryCount = 0;
    
    @Override
    public m.c<?> a(m.c<? extends Throwable> observable) {
        // 域名解析失败不重试，其它错误延迟500毫秒后重试，最多重试两次
        return observable.s(e -> {
            // A failed host lookup is passed on at once and does not use up a retry.
            if (e instanceof UnknownHostException) {
                return m.c.p(e);
            }
            retryCount++;
            if (retryCount < 3) {
                return m.c
                        .Y(500L, TimeUnit.MILLISECONDS);
            }
            return m.c.p(new IllegalArgumentException("超过最大次数"));
        });
    }
}
