package com.facebook.react.bridge;

/** Stand-in for React Native's bridge, which cannot run here. */
public interface ReadableMap {
  int getInt(String name);
}
