/*
 * create() hands out one shared factory, whose get() builds a fresh MapBubblePublisher on each
 * call; the factory itself holds no state.
 */
package com.ellaria.gechuan.passenger.map.event;

import dagger.internal.Factory;

public final class MapBubblePublisherFactory implements Factory<MapBubblePublisher> {
  private static final MapBubblePublisherFactory INSTANCE = new MapBubblePublisherFactory();

  @Override
  public MapBubblePublisher get() {
    return new MapBubblePublisher();
  }

  public static Factory<MapBubblePublisher> create() {
    return INSTANCE;
  }
}
