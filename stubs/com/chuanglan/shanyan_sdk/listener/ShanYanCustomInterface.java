package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Stand-in for a listener of the carrier one-key login SDK, which is not here. */
public interface ShanYanCustomInterface {
  void onClick(Context context, View view);
}
