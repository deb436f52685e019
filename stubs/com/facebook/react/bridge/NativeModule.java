package com.facebook.react.bridge;

/** Stand-in for React Native's bridge, which cannot run here. */
public interface NativeModule {
  String getName();
}
