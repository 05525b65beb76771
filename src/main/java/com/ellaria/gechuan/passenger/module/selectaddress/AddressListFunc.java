package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.module.vo.AddressVO;

import java.util.List;

import m.l.d;

// Hands the address list on unchanged so its items can be flattened
public final class AddressListFunc implements d {
    public static final AddressListFunc INSTANCE = new AddressListFunc();

    private AddressListFunc() {
    }

    @Override
    public final Object a(Object o) {
        // Unchecked cast: a non-List input throws ClassCastException, but element types are not
        // checked.
        return (List<AddressVO>) o;
    }
}
