package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Stand-in for React Native's bridge, which cannot run here.
 * The host sets the activity in front and receives the events that modules emit.
 */
public class ReactContext extends ContextWrapper {
  public Activity currentActivity;
  public DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

  public ReactContext(Context base) {
    super(base);
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    // Only the event emitter can be returned; other classes throw ClassCastException, unlike React
    // Native.
    return jsInterface.cast(eventEmitter);
  }
}
