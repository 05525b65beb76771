package com.ellaria.gechuan.passenger.module.launch;

import java.util.List;

/**
 * Returns its argument unchanged, cast to List. A non-List argument throws ClassCastException.
 */
public final class LaunchListFunc implements m.l.d {
        public static final LaunchListFunc INSTANCE = new LaunchListFunc();

        private LaunchListFunc() {
        }

        @Override
        public Object a(Object list) {
            return (List) list;
        }
    }
