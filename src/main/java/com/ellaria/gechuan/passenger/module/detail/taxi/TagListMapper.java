/*
 * Casts each untyped Rx emission to a List<TagEntity> so flatMapIterable can emit one tag per
 * item; the cast checks only the List type, not its elements.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

public  final class TagListMapper implements Func1<Object, List<TagEntity>> {
    public static final TagListMapper INSTANCE = new TagListMapper();

    private TagListMapper() {
    }

    @Override
    public final List<TagEntity> call(Object obj) {
        final List tagEntities = (List) obj;
        return tagEntities;
    }
}
