package com.ellaria.gechuan.utils;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching for the app's streams: the work subscribes on the io pool and its results
 * arrive on the main thread.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return applySchedulers();
    }

    /** Results on the main thread, the work itself still off it. */
    public static <T> Observable.Transformer<T, T> mainThread() {
        return applySchedulers();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
