package com.altavik.shanyan;

import android.content.Context;
import android.util.DisplayMetrics;

public class AbScreenUtils {
  public static int dp2px(Context context, float dp) {
    // Adding 0.5 rounds to the nearest pixel, since the cast truncates: 10 dp at density 2.625
    // gives 27.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  /** The display width, in dp when inDp is true, else in pixels. */
  public static int getScreenWidth(Context context, boolean inDp) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return inDp ? (int) (metrics.widthPixels / metrics.density) : metrics.widthPixels;
  }
}
