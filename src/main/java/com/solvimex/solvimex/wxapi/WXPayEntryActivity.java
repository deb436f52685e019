/*
 * Forwards the intent that launched this activity to PayModule.handleIntent, then finishes at
 * once, so no screen of its own stays open.
 */
package com.solvimex.solvimex.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.puti.paylib.PayModule;

public class WXPayEntryActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PayModule.handleIntent(getIntent());
        finish();
    }
}
