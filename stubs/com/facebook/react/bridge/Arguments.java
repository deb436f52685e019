package com.facebook.react.bridge;

/** Stand-in for React Native's bridge, which cannot run here. */
public class Arguments {
  public static WritableMap createMap() {
    return new WritableMap();
  }
}
