package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for the carrier one-key login SDK, a sign-in service that is not here. It keeps what it
 * is handed and answers through the listeners. With no carrier here it signs nobody in by itself:
 * the carrier's login answer and the user's taps on the open auth page come only from the host's
 * calls (clickLoginButton, clickPrivacy, performClick on a custom view).
 */
public class OneKeyLoginManager {
  private static final OneKeyLoginManager instance = new OneKeyLoginManager();
  private Context context;
  private ShanYanUIConfig config;
  private OneKeyLoginListener loginListener;
  private OnClickPrivacyListener privacyListener;

  public static OneKeyLoginManager getInstance() {
    return instance;
  }

  public void init(Context context, String appId, InitListener listener) {
    boolean ok = !TextUtils.isEmpty(appId);
    this.context = ok ? context : null;
    listener.getInitStatus(ok ? 1022 : 1023, ok ? "init done" : "appId is empty");
  }

  public void getPhoneInfo(GetPhoneInfoListener listener) {
    listener.getPhoneInfoStatus(1023, context == null ? "not initialised" : "no carrier network here");
  }

  public void setAuthThemeConfig(ShanYanUIConfig config) {
    this.config = config;
  }

  public ShanYanUIConfig getAuthThemeConfig() {
    return config;
  }

  public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
    String error = context == null ? "not initialised" : config == null ? "no theme set" : null;
    if (error == null) {
      this.loginListener = loginListener;
      config.customViews.forEach((view, custom) -> view.setOnClickListener(v -> custom.onClick(context, v)));
    }
    openListener.getOpenLoginAuthStatus(error == null ? 1000 : 1023, error == null ? "auth page opened" : error);
  }

  public void finishAuthActivity() {
    // Here this only forgets the login listener, so later login answers are dropped; no page is
    // closed, unlike the SDK.
    loginListener = null;
  }

  public void setOnClickPrivacyListener(OnClickPrivacyListener listener) {
    privacyListener = listener;
  }

  /** Plays a tap on the open page's login button and the carrier's answer to it. */
  public void clickLoginButton(int code, String result) {
    if (loginListener != null) {
      loginListener.getOneKeyLoginStatus(code, result);
    }
  }

  /** Plays a tap on a privacy link of the page. */
  public void clickPrivacy(int code, String result, String operator) {
    if (privacyListener != null) {
      privacyListener.getOnClickPrivacyStatus(code, result, operator);
    }
  }
}
