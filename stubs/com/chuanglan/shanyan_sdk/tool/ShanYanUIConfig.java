/*
 * Records the auth page theme as plain data, so a test can read back what the login module built.
 * Each setter stores its arguments under its own name, and each custom view is kept with its click
 * handler in the order added.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the auth page theme of the carrier one-key login SDK, a sign-in service that is not
 * here. It keeps each value under its setter's name without "set" (a list where a setter takes
 * several) and each custom view with its click handler.
 */
public class ShanYanUIConfig {
  public final Map<String, Object> values = new HashMap<>();
  public final Map<View, ShanYanCustomInterface> customViews = new LinkedHashMap<>();

  public static class Builder {
    private final ShanYanUIConfig config = new ShanYanUIConfig();

    private Builder set(String name, Object... value) {
      config.values.put(name, value.length == 1 ? value[0] : Arrays.asList(value));
      return this;
    }

    public Builder setNavColor(int color) { return set("NavColor", color); }
    public Builder setNavText(String text) { return set("NavText", text); }
    public Builder setNavTextColor(int color) { return set("NavTextColor", color); }
    public Builder setAuthNavHidden(boolean hidden) { return set("AuthNavHidden", hidden); }
    public Builder setAuthBGImgPath(Drawable image) { return set("AuthBGImgPath", image); }
    public Builder setLogoImgPath(Drawable image) { return set("LogoImgPath", image); }
    public Builder setLogoWidth(int width) { return set("LogoWidth", width); }
    public Builder setLogoHeight(int height) { return set("LogoHeight", height); }
    public Builder setLogoOffsetY(int offset) { return set("LogoOffsetY", offset); }
    public Builder setLogoHidden(boolean hidden) { return set("LogoHidden", hidden); }
    public Builder setNumberColor(int color) { return set("NumberColor", color); }
    public Builder setNumFieldOffsetY(int offset) { return set("NumFieldOffsetY", offset); }
    public Builder setNumberSize(int size) { return set("NumberSize", size); }
    public Builder setLogBtnText(String text) { return set("LogBtnText", text); }
    public Builder setLogBtnTextColor(int color) { return set("LogBtnTextColor", color); }
    public Builder setLogBtnImgPath(Drawable image) { return set("LogBtnImgPath", image); }
    public Builder setLogBtnOffsetY(int offset) { return set("LogBtnOffsetY", offset); }
    public Builder setLogBtnHeight(int height) { return set("LogBtnHeight", height); }
    public Builder setLogBtnWidth(int width) { return set("LogBtnWidth", width); }
    public Builder setAppPrivacyOne(String name, String url) { return set("AppPrivacyOne", name, url); }
    public Builder setAppPrivacyTwo(String name, String url) { return set("AppPrivacyTwo", name, url); }
    public Builder setAppPrivacyColor(int base, int link) { return set("AppPrivacyColor", base, link); }
    public Builder setPrivacyText(String one, String two, String three, String four, String five) {
      return set("PrivacyText", one, two, three, four, five);
    }
    public Builder setPrivacyOffsetBottomY(int offset) { return set("PrivacyOffsetBottomY", offset); }
    public Builder setUncheckedImgPath(Drawable image) { return set("UncheckedImgPath", image); }
    public Builder setCheckedImgPath(Drawable image) { return set("CheckedImgPath", image); }
    public Builder setPrivacyOffsetGravityLeft(boolean left) { return set("PrivacyOffsetGravityLeft", left); }
    public Builder setSloganTextColor(int color) { return set("SloganTextColor", color); }
    public Builder setSloganOffsetY(int offset) { return set("SloganOffsetY", offset); }
    public Builder setSloganHidden(boolean hidden) { return set("SloganHidden", hidden); }

    /**
     * The finish and type arguments are ignored here, so a click only runs the listener. In the
     * real SDK, passing finish as true also closes the auth page.
     */
    public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
      config.customViews.put(view, listener);
      return this;
    }

    public ShanYanUIConfig build() {
      return config;
    }
  }
}
