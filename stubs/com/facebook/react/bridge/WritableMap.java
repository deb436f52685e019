package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native's bridge, which cannot run here. */
public class WritableMap extends HashMap<String, Object> implements ReadableMap {
  /**
   * A HashMap here, so untyped put works; React Native's WritableMap offers only typed putters.
   */
  public void putString(String key, String value) {
    put(key, value);
  }

  public void putMap(String key, ReadableMap value) {
    put(key, value);
  }

  @Override
  public int getInt(String name) {
    return ((Number) get(name)).intValue();
  }
}
