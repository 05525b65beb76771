/*
 * Casts each emitted value to a List of AdEntity so flatMapIterable in LaunchActivity can emit the
 * ads one at a time; one shared INSTANCE is used.
 */
package com.ellaria.gechuan.passenger.module.launch;

import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

public final class LaunchListFunc implements rx.functions.Func1<Object, List<AdEntity>> {
        public static final LaunchListFunc INSTANCE = new LaunchListFunc();

        private LaunchListFunc() {
        }

        @Override
        public List<AdEntity> call(Object list) {
            return (List) list;
        }
    }
