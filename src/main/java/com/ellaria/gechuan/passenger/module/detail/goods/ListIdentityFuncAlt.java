/*
 * Shared identity function for lists of TagEntity, used by loadTags with flatMapIterable so each
 * tag list is emitted item by item before mapping to TagVO.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

public final class ListIdentityFuncAlt implements Func1<List<TagEntity>, List<TagEntity>> {
  public static final ListIdentityFuncAlt INSTANCE = new ListIdentityFuncAlt();

  private ListIdentityFuncAlt() {
  }

  @Override
  public final List<TagEntity> call(List<TagEntity> p1) {
    // Returns the argument unchanged. null passes through.
    return p1;
  }
}
