package com.facebook.react.uimanager;

/** Stand-in for React Native's bridge, which cannot run here. */
public abstract class ViewManager {
}
