package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.data.entity.AddressEntity;

import java.util.List;

import rx.functions.Func1;

// Hands the address list on unchanged so its items can be flattened
public final class AddressListFunc implements Func1<Object, List<AddressEntity>> {
    public static final AddressListFunc INSTANCE = new AddressListFunc();

    private AddressListFunc() {
    }

    @Override
    public final List<AddressEntity> call(Object o) {
        // Unchecked cast: a non-List input throws ClassCastException, but element types are not
        // checked.
        return (List<AddressEntity>) o;
    }
}
