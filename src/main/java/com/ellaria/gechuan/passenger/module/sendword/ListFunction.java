package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

// Hands the loaded tag list on unchanged so it can be flattened into single tags.
public final class ListFunction implements rx.functions.Func1<Object, List<TagEntity>> {
    public static final ListFunction INSTANCE = new ListFunction();

    private ListFunction() {
    }

    @Override
    public final List<TagEntity> call(Object value) {
        // Returns the same list instance it receives. A non-List argument fails the cast.
        List tagVOS = (List) value;
        SendWordPresenter.toIterable(tagVOS);
        return tagVOS;
    }
}
