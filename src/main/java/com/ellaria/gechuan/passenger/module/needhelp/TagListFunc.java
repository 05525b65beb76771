package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes the tag list on unchanged so it can be flattened into single tags.
 */
public final class TagListFunc implements Func1<Object, List<TagEntity>> {

    public final static TagListFunc INSTANCE = new TagListFunc();

    private TagListFunc() {
    }

    /**
     * Returns the same list object. A non-List input fails with ClassCastException.
     */
    @Override
    public final List<TagEntity> call(Object t) {
        List tagList = (List) (t);
        return tagList;
    }
}
