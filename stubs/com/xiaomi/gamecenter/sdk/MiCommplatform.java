// Billing stand-in for the Xiaomi game SDK: logs the order it would send and answers unpaid
// (-18003, failed); only a test's own call may set another answer.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    public static final String TAG = "MiCommplatform";
    public static int answer = -18003;
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        Log.i(TAG, "order " + info);
        // Answers at once with the set code, where the SDK first shows its payment screen.
        listener.finishPayProcess(answer);
    }
}
