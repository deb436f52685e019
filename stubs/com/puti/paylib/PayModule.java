package com.puti.paylib;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the pay module of react-native-puti-pay, whose published package lacks handleIntent.
 * It passes on the pay response that WeChat's intent carries, unread; it never reports a payment.
 */
public class PayModule {
  public static Bundle lastResponse;

  public static void handleIntent(Intent intent) {
    lastResponse = intent.getExtras();
  }
}
