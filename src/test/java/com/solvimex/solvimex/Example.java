/*
 * Runs the login module and the OSS helpers once, end to end, and prints each event, callback and
 * result as JavaScript would see it. The module is taken from its package and initialised first.
 * The SDK singleton then plays a privacy tap, clicks on the page views and two login answers
 * before the page is finished. The OSS part converts sample options into client settings and
 * copies one content URI to a file.
 */
package com.solvimex.solvimex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.altavik.shanyan.RNReactNativeMfbbShanyanModule;
import com.altavik.shanyan.RNReactNativeMfbbShanyanPackage;
import com.calrilix.alioss.utils.ConfigUtils;
import com.calrilix.alioss.utils.FileUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays React Native's host and the user under Robolectric, and prints what JS would get. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() throws Exception {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    context.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    // Every event emitted by the module is printed with its name and payload.
    context.eventEmitter = (name, data) -> System.out.println("event " + name + " " + data);
    // Prints each callback's arguments as an array, for example [1023, no carrier network here]
    // for getPhoneInfo.
    Callback callback = args -> System.out.println("callback " + Arrays.toString(args));
    RNReactNativeMfbbShanyanModule module =
        (RNReactNativeMfbbShanyanModule) new RNReactNativeMfbbShanyanPackage().createNativeModules(context).get(0);
    System.out.println("module " + module.getName());

    // Routes Android log output to stdout, so it appears in between the printed events.
    ShadowLog.stream = System.out;
    RNReactNativeMfbbShanyanModule.init(context, "demo-app", "Solvimex", "c42", "https://example.com/p");
    module.getPhoneInfo(callback);
    module.setOnClickPrivacyListener();
    module.openLoginAuth();
    OneKeyLoginManager sdk = OneKeyLoginManager.getInstance();
    sdk.clickPrivacy(1, "用户协议", "CMCC");
    // Clicks the page's custom views in the order they were added, which emits closeShanYan and
    // then otherLogin.
    sdk.getAuthThemeConfig().customViews.keySet().forEach(View::performClick);
    // Code 1000 with JSON gives a result map: token as text and carrier as the JSON text
    // {"name":"CMCC"}.
    sdk.clickLoginButton(1000, "{\"token\":\"t-123\",\"carrier\":{\"name\":\"CMCC\"}}");
    // Any other code passes the text through unparsed.
    sdk.clickLoginButton(1011, "user cancelled");
    module.finishAuthActivity(callback);

    WritableMap options = Arguments.createMap();
    options.put("timeoutIntervalForRequest", 15);
    options.put("maxRetryCount", 3);
    // 15 seconds and 3 retries are expected to print as 15000, 15000, 3, 3.
    ClientConfiguration conf = ConfigUtils.initAuthConfig(options);
    System.out.println("oss " + options + " gives " + conf.getConnectionTimeout() + ", " + conf.getSocketTimeout()
        + ", " + conf.getMaxConcurrentRequest() + ", " + conf.getMaxErrorRetry());
    Uri uri = Uri.parse("content://com.solvimex.files/notes/hello.txt");
    shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("hello, OSS".getBytes()));
    // The text is copied to hello.txt at the root of external storage.
    String path = FileUtils.getFilePathFromURI(context, uri);
    System.out.println("copied " + uri + " to " + path + ": " + new String(Files.readAllBytes(new File(path).toPath())));
    System.out.println("no slash in hello.txt gives " + FileUtils.getFilePathFromURI(context, Uri.parse("hello.txt")));
  }
}
