package com.facebook.react.bridge;

import android.app.Activity;

/** Stand-in for React Native's bridge, which cannot run here. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  protected Activity getCurrentActivity() {
    return reactContext.currentActivity;
  }
}
