/*
 * Turns an RxJava 1 error stream, in the shape retryWhen expects, into delayed resubscriptions
 * until a per-instance error count runs out.
 */
package com.ellaria.gechuan.passenger.util;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements rx.functions.Func1<rx.Observable<? extends Throwable>, rx.Observable<?>> {
    
    private int retryCount = 0;
    
    @Override
    public rx.Observable<?> call(rx.Observable<? extends Throwable> observable) {
        // 域名解析失败不重试，其它错误延迟500毫秒后重试，最多重试两次
        return observable.flatMap(e -> {
            if (e instanceof UnknownHostException) {
                return rx.Observable.error(e);
            }
            // Errors 1 and 2 each get a 500 ms timer that resubscribes; the third error ends the
            // stream.
            retryCount++;
            if (retryCount < 3) {
                return rx.Observable
                        .timer(500L, TimeUnit.MILLISECONDS);
            }
            return rx.Observable.error(new IllegalArgumentException("超过最大次数"));
        });
    }
}
