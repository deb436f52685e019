package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for a listener of the carrier one-key login SDK, which is not here. */
public interface GetPhoneInfoListener {
  void getPhoneInfoStatus(int code, String result);
}
