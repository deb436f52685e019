/*
 * Starts the WeChat pay entry activity with a pay result in its intent, and checks that the result
 * reaches the pay module and the activity closes itself.
 */
package com.solvimex.solvimex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.puti.paylib.PayModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
  @Test
  public void handsThePayResultOnAndFinishes() {
    // The error code -2 is the extra the pay module is expected to receive untouched.
    Intent intent = new Intent().putExtra("_wxapi_baseresp_errcode", -2);
    WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
    assertEquals(-2, PayModule.lastResponse.getInt("_wxapi_baseresp_errcode"));
    // The activity finishes during onCreate, with no user action.
    assertTrue(activity.isFinishing());
  }
}
