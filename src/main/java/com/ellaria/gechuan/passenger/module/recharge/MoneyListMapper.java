package com.ellaria.gechuan.passenger.module.recharge;

import java.util.List;

/**
 * Stateless singleton; a non-List input fails with ClassCastException, and null passes through.
 */
final public class MoneyListMapper implements m.l.d {
    public final static MoneyListMapper INSTANCE = new MoneyListMapper();

    private MoneyListMapper() {
    }

    // Hands the list on unchanged so that its items are emitted one by one
    @Override
    public final Object a(Object type) {
        List dataList = (List) type;
        return dataList;
    }
}
