/*
 * Checks two helpers: the OSS client settings built from JavaScript options, and the copying of a
 * content URI's data to a file on external storage.
 */
package com.calrilix.alioss.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliOssUtilsTest {
  @Test
  public void initAuthConfigTakesSecondsAsMillisAndRetryCountTwice() {
    WritableMap options = Arguments.createMap();
    // The timeout is given in seconds and is expected back in milliseconds for both connection and
    // socket.
    options.put("timeoutIntervalForRequest", 15);
    // One retry count is expected to set both the concurrent-request limit and the error-retry
    // limit.
    options.put("maxRetryCount", 3);
    ClientConfiguration conf = ConfigUtils.initAuthConfig(options);
    assertEquals(15000, conf.getConnectionTimeout());
    assertEquals(15000, conf.getSocketTimeout());
    assertEquals(3, conf.getMaxConcurrentRequest());
    assertEquals(3, conf.getMaxErrorRetry());
  }

  @Test
  public void getFilePathFromURICopiesWholeContentToExternalRoot() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The 2500 random bytes come from a fixed seed, so every run checks the same data and a
    // partial copy would not match.
    byte[] content = new byte[2500];
    new Random(1).nextBytes(content);
    Uri uri = Uri.parse("content://com.example.files/docs/photo.jpg");
    shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
    String path = FileUtils.getFilePathFromURI(context, uri);
    // The copy is named after the URI's last path segment and placed at the root of external
    // storage.
    assertEquals(new File(Environment.getExternalStorageDirectory(), "photo.jpg").getAbsolutePath(), path);
    assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
    // A URI with no slash in it gives null.
    assertNull(FileUtils.getFilePathFromURI(context, Uri.parse("photo.jpg")));
    Uri album = Uri.parse("content://com.example.files/docs/album");
    shadowOf(context.getContentResolver()).registerInputStream(album, new ByteArrayInputStream(content));
    // A directory already taking the target name is expected to make the copy fail and return
    // null.
    assertTrue(new File(Environment.getExternalStorageDirectory(), "album").mkdirs());
    assertNull(FileUtils.getFilePathFromURI(context, album));
  }
}
