/*
 * Bridges a phone-number one-key login SDK to React Native, turning SDK callbacks into JS
 * callbacks or device events. The static init stores the app name, company id and protocol base
 * URL, then starts the SDK. Those static values are read again each time openLoginAuth rebuilds
 * the auth page theme, so init must run before the page is opened for the privacy links and text
 * to carry real values. Events reach JS through sendMsgToJs under the names openAuthLoginResult,
 * onekeyLoginResult, clickPrivacy, closeShanYan and otherLogin.
 */
package com.altavik.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RNReactNativeMfbbShanyanModule extends ReactContextBaseJavaModule {
  private static String TAG = RNReactNativeMfbbShanyanModule.class.getName();
  /**
   * Shared by every module instance; these stay empty until init runs, and are read only when the
   * auth theme is built.
   */
  private static String currentAppName = "";
  private static String companyHashId = "";
  private static String userProtocol = "";


  /**
   * Stores the three values before starting the SDK, so a theme built after this call sees them;
   * the SDK init outcome is only logged and never reaches JS.
   */
  public static void init(Context context, String appId, String currentAppName, String companyHashId, String userProtocol) {
    RNReactNativeMfbbShanyanModule.currentAppName = currentAppName;
    RNReactNativeMfbbShanyanModule.companyHashId = companyHashId;
    RNReactNativeMfbbShanyanModule.userProtocol = userProtocol;
    OneKeyLoginManager.getInstance().init(context, appId, new InitListener() {
      @Override
      public void getInitStatus(int code, String result) {
        // Logs the result text followed directly by the numeric code.
        Log.d(TAG, result + code);
      }
    });
  }

  private final ReactApplicationContext reactContext;

  /**
   * The context is kept so SDK callbacks, which arrive later, can still emit events to JS.
   */
  public RNReactNativeMfbbShanyanModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JS looks up this module by this exact name.
    return "RNReactNativeMfbbShanyan";
  }

  @ReactMethod
  public void getPhoneInfo(Callback callback){
    // The SDK's code and raw result string are passed to the JS callback as two arguments,
    // unchanged.
    OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
      @Override
      public void getPhoneInfoStatus(int code, String result) {
        callback.invoke(code,result);
      }
    });
  }

  @ReactMethod
  public void openLoginAuth(){
    // The theme must be set before the page opens, because openLoginAuth hands the SDK the config
    // the page is drawn with.
    setAuthThemeConfig(getCurrentActivity());
    OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
      @Override
      public void getOpenLoginAuthStatus(int code, String result) {
        WritableMap params = Arguments.createMap();
        // Codes are sent as strings, so JS receives "1000" rather than the number 1000.
        params.putString("code", String.valueOf(code));
        params.putString("result", result);
        sendMsgToJs(reactContext,"openAuthLoginResult", params);
      }
    }, new OneKeyLoginListener() {
      @Override
      public void getOneKeyLoginStatus(int code, String result) {
        WritableMap params = Arguments.createMap();
        params.putString("code", String.valueOf(code));
        // Only code 1000 has its result parsed; for example a result of {"token":"abc"} arrives in
        // JS as a map with token "abc", while any other code passes the raw string.
        if (code == 1000){
          params.putMap("result", getMap(result));
        }else {
          params.putString("result", result);
        }
        sendMsgToJs(reactContext,"onekeyLoginResult", params);
      }
    });
  }

  /**
   * Flattens the top-level JSON keys into a map, turning each value into a string with
   * String.valueOf, so 5 becomes "5" and a nested object becomes its JSON text; on a JSONException
   * it returns null.
   */
  private WritableMap getMap(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      Iterator<String> iterator = jsonObject.keys();
      String key;
      WritableMap value = Arguments.createMap();
      while (iterator.hasNext()) {
        key = iterator.next();
        value.putString(key, String.valueOf(jsonObject.get(key)));
      }
      return value;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  @ReactMethod
  public void finishAuthActivity(Callback callback){
    OneKeyLoginManager.getInstance().finishAuthActivity();
    // The callback receives true right after the close request, without waiting for the page to
    // actually close.
    callback.invoke(true);
  }

  @ReactMethod
  public void setOnClickPrivacyListener(){
    // Each privacy-link tap is emitted as clickPrivacy, with the code sent as a string together
    // with the result and operator.
    OneKeyLoginManager.getInstance().setOnClickPrivacyListener(new OnClickPrivacyListener() {
      @Override
      public void getOnClickPrivacyStatus(int code, String result, String operator) {
        WritableMap params = Arguments.createMap();
        params.putString("code", String.valueOf(code));
        params.putString("result", result);
        params.putString("operator", operator);
        sendMsgToJs(reactContext,"clickPrivacy", params);
      }
    });
  }
  /**
   * Loads the page images from this module's resources, builds two custom views for the close
   * button and the other-login link, then hands the finished config to the SDK.
   */
  private void setAuthThemeConfig(Context context) {
    Drawable drawable_one_key_logo = context.getResources().getDrawable(R.mipmap.ic_one_key_logo);
    Drawable drawable_login_btn_bg = context.getResources().getDrawable(R.mipmap.ic_one_key_login);
    Drawable drawable_uncheck = context.getResources().getDrawable(R.mipmap.ic_uncheck);
    Drawable drawable_check = context.getResources().getDrawable(R.mipmap.ic_check);
    Drawable drawable_authPageBackgroundImage = context.getResources().getDrawable(R.mipmap.ic_one_key_login_bg);
    Drawable drawable_arrow_right = context.getResources().getDrawable(R.mipmap.ic_arrow_right);


    TextView otherWayLogin = new TextView(context);
    otherWayLogin.setText("其他方式登录");
    // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
    // minimum size first.
    drawable_arrow_right.setBounds(0, 0, drawable_arrow_right.getMinimumWidth(), drawable_arrow_right.getMinimumHeight());
    otherWayLogin.setCompoundDrawables(null, null, drawable_arrow_right, null);
    //设置drawable与文字的间距
    otherWayLogin.setCompoundDrawablePadding(10);
    otherWayLogin.setTextColor(Color.parseColor("#ffffff"));
    otherWayLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    RelativeLayout.LayoutParams lpOtherLoginW = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The link sits 460 units down, passed through AbScreenUtils.dp2px, and is centered
    // horizontally.
    lpOtherLoginW.setMargins(0, AbScreenUtils.dp2px(context, 460), 0, 0);
    lpOtherLoginW.addRule(RelativeLayout.CENTER_HORIZONTAL);
    otherWayLogin.setLayoutParams(lpOtherLoginW);

    ImageView customViewExit = new ImageView(context);
    //关闭按钮图片
    Drawable drawableBack = context.getResources().getDrawable(R.mipmap.ic_one_key_sy_exit);
    drawableBack.setBounds(0, 0, drawableBack.getMinimumWidth(), customViewExit.getMinimumHeight());
    customViewExit.setImageDrawable(drawableBack);
    RelativeLayout.LayoutParams lpExit = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The close image is pinned to the left edge, 30 units in and 5 down.
    lpExit.setMargins(AbScreenUtils.dp2px(context, 30), AbScreenUtils.dp2px(context, 5), 0, 0);
    lpExit.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    customViewExit.setLayoutParams(lpExit);

    /***
     * 授权页界面配置，图片通过getDrawable获取
     */
    ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()

      .setNavColor(Color.parseColor("#ffffff"))//设置导航栏背景色
      .setNavText("")//设置导航栏标题文字
      .setNavTextColor(Color.parseColor("#ffffff"))//设置导航栏文字颜色
      .setAuthNavHidden(true)
      .setAuthBGImgPath(drawable_authPageBackgroundImage)
      .setLogoImgPath(drawable_one_key_logo)//设置logo
      .setLogoWidth(80)//设置logo宽
      .setLogoHeight(110)//设置logo高
      .setLogoOffsetY(100)//logo偏移量
      .setLogoHidden(false)//设置logo隐藏 true为隐藏
      .setNumberColor(Color.parseColor("#ffffff"))//设置手机号码字体颜色
      .setNumFieldOffsetY(250)//号码栏偏移量
      .setNumberSize(30)//设置手机号码字体大小
      .setLogBtnText("")
      .setLogBtnTextColor(Color.parseColor("#373737"))
      .setLogBtnImgPath(drawable_login_btn_bg)//登录按钮图片
      .setLogBtnOffsetY(400)//登录按钮偏移量
      .setLogBtnHeight(55)//登录按钮高度
      .setLogBtnWidth(AbScreenUtils.getScreenWidth(context, true) - 100)//登录按钮宽度

      //用户条款
      .setAppPrivacyOne("用户协议", userProtocol + "?id=" + companyHashId + "&type=1&protocol=agreement")
      .setAppPrivacyTwo("隐私政策", userProtocol + "?id=" + companyHashId + "&type=1&protocol=privacy")
      .setAppPrivacyColor(Color.parseColor("#FFFFFF"), Color.parseColor("#CBAA6B"))
      .setPrivacyText("登录即同意", "和", "、", "", "并授权" + RNReactNativeMfbbShanyanModule.currentAppName + "获取本手机号码登录")
      .setPrivacyOffsetBottomY(30)
      //隐私选择框图
      .setUncheckedImgPath(drawable_uncheck)//未选中样式
      .setCheckedImgPath(drawable_check)//选中样式
      .setPrivacyOffsetGravityLeft(false)
      .setSloganTextColor(Color.parseColor("#ffffff"))//设置slogan字体颜色
      .setSloganOffsetY(290)//slogan的偏移量
      .setSloganHidden(false)//slogan设置隐藏，true为隐藏
      .addCustomView(customViewExit, true, false, new ShanYanCustomInterface() {
        // Tapping the close image only emits closeShanYan with an empty map; this handler does not
        // close the page itself.
        @Override
        public void onClick(Context context, View view) {
          WritableMap params = Arguments.createMap();
          sendMsgToJs(reactContext,"closeShanYan", params);
        }
      })
      .addCustomView(otherWayLogin, true, false, new ShanYanCustomInterface() {
        @Override
        public void onClick(Context context, View view) {
          WritableMap params = Arguments.createMap();
          // The other-login tap emits otherLogin with an empty map, leaving the choice of another
          // login flow to JS.
          sendMsgToJs(reactContext,"otherLogin", params);
        }
      })
      .build();
    // The config includes agreement and privacy links built as P?id=H&type=1&protocol=agreement or
    // protocol=privacy, where P is userProtocol and H is companyHashId. It also has a privacy
    // sentence naming currentAppName and a login button as wide as the screen minus 100.
    OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig);
  }

  /**
   * Emits through the device event emitter, so JS receives the event only if it has subscribed
   * under the same name.
   */
  private void sendMsgToJs(ReactContext reactContext, String eventName, Object params) {
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }
}
