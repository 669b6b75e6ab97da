package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (that SDK is not served here): an event is
 * only written to the log, under the tag "MobclickAgent".
 */
public class MobclickAgent {
    public static void onEvent(Context context, String event) {
        Log.i("MobclickAgent", "onEvent: " + event);
    }
}
