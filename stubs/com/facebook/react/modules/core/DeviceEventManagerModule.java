package com.facebook.react.modules.core;

/** Stand-in for React Native's bridge, which cannot run here. */
public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
