package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.data.entity.MoneyEntity;

import java.util.List;

/**
 * Stateless singleton; a non-List input fails with ClassCastException, and null passes through.
 */
final public class MoneyListMapper implements rx.functions.Func1<Object, List<MoneyEntity>> {
    public final static MoneyListMapper INSTANCE = new MoneyListMapper();

    private MoneyListMapper() {
    }

    // Hands the list on unchanged so that its items are emitted one by one
    @Override
    public final List<MoneyEntity> call(Object type) {
        List dataList = (List) type;
        return dataList;
    }
}
