/*
 * Checks what the login module hands back to JavaScript. Each test goes through the package to get
 * the module, calls it, then plays the SDK's side through the shared SDK singleton (login answers,
 * privacy taps, clicks on page views). It then reads the emitted events, the callback arguments,
 * or the theme the module gave the SDK. setUp must call init before any test opens the auth page,
 * because the SDK refuses to open it until init has succeeded.
 */
package com.altavik.shanyan;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNReactNativeMfbbShanyanModuleTest {
  private final Map<String, Object> events = new LinkedHashMap<>();
  /**
   * Each entry is the argument array of one callback invoke, in call order.
   */
  private final List<Object[]> callbacks = new ArrayList<>();
  private final OneKeyLoginManager sdk = OneKeyLoginManager.getInstance();
  private ReactApplicationContext context;
  private RNReactNativeMfbbShanyanModule module;

  @Before
  public void setUp() {
    context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // setup() creates and resumes a real activity, which serves as the activity in front.
    context.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    // Emitted events are recorded by name, so each name keeps only its latest payload.
    context.eventEmitter = events::put;
    module = (RNReactNativeMfbbShanyanModule) new RNReactNativeMfbbShanyanPackage().createNativeModules(context).get(0);
    assertEquals("RNReactNativeMfbbShanyan", module.getName());
    // A non-empty appId lets the SDK's init succeed. The last three values feed the auth page: an
    // app name, an id and the base URL of the privacy pages.
    RNReactNativeMfbbShanyanModule.init(context, "app-1", "Solvimex", "c42", "https://example.com/p");
  }

  @Test
  public void openLoginAuthBuildsThePageFromInitValues() {
    module.openLoginAuth();
    Map<String, Object> page = sdk.getAuthThemeConfig().values;
    assertEquals(Arrays.asList("用户协议", "https://example.com/p?id=c42&type=1&protocol=agreement"), page.get("AppPrivacyOne"));
    assertEquals(Arrays.asList("隐私政策", "https://example.com/p?id=c42&type=1&protocol=privacy"), page.get("AppPrivacyTwo"));
    // The fifth privacy text part carries the app name given to init.
    assertEquals("并授权Solvimex获取本手机号码登录", ((List<?>) page.get("PrivacyText")).get(4));
    // The button is 100 dp narrower than the screen. On a screen 320 dp wide it would be 220.
    assertEquals(AbScreenUtils.getScreenWidth(context, true) - 100, page.get("LogBtnWidth"));
    assertTrue(((Drawable) page.get("LogBtnImgPath")).getIntrinsicWidth() > 0);
    // The numeric code reaches JavaScript as the string "1000".
    assertEquals(Map.of("code", "1000", "result", "auth page opened"), events.get("openAuthLoginResult"));
  }

  @Test
  public void oneKeyLoginResultMapsJsonOnlyForCode1000() {
    module.openLoginAuth();
    // Top-level JSON fields become map entries, while a nested object stays as its JSON text.
    sdk.clickLoginButton(1000, "{\"token\":\"t1\",\"user\":{\"id\":7}}");
    assertEquals(Map.of("code", "1000", "result", Map.of("token", "t1", "user", "{\"id\":7}")), events.get("onekeyLoginResult"));
    // A body that is not JSON still emits the event, but its result is null.
    sdk.clickLoginButton(1000, "not json");
    assertNull(((Map<?, ?>) events.get("onekeyLoginResult")).get("result"));
    // For any code other than 1000, the raw text is passed on unparsed.
    sdk.clickLoginButton(1011, "{\"token\":\"t1\"}");
    assertEquals(Map.of("code", "1011", "result", "{\"token\":\"t1\"}"), events.get("onekeyLoginResult"));
  }

  @Test
  public void pageViewsSendCloseAndOtherLogin() {
    module.openLoginAuth();
    for (View view : sdk.getAuthThemeConfig().customViews.keySet()) {
      view.performClick();
    }
    assertEquals(Arrays.asList("openAuthLoginResult", "closeShanYan", "otherLogin"), new ArrayList<>(events.keySet()));
  }

  @Test
  public void callbacksGetPhoneInfoUnchangedAndFinishTrue() {
    module.getPhoneInfo(callbacks::add);
    module.finishAuthActivity(callbacks::add);
    assertEquals(2, callbacks.size());
    // The module passes the SDK's code and message through unchanged.
    assertArrayEquals(new Object[] {1023, "no carrier network here"}, callbacks.get(0));
    assertArrayEquals(new Object[] {true}, callbacks.get(1));
  }

  @Test
  public void privacyTapSendsClickPrivacy() {
    // The listener must be registered before the tap, since taps with no listener are dropped.
    module.setOnClickPrivacyListener();
    sdk.clickPrivacy(1, "用户协议", "CMCC");
    assertEquals(Map.of("code", "1", "result", "用户协议", "operator", "CMCC"), events.get("clickPrivacy"));
  }
}
