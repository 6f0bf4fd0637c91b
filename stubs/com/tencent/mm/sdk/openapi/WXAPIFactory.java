// Stand-in for the old WeChat SDK's factory: WeChat is not here, so the API logs what it would send.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {
    public static final String TAG = "WXAPI";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public void sendReq(SendMessageToWX.Req req) {
                // Only logs the request, where the SDK's handle hands it to WeChat.
                Log.i(TAG, "scene " + req.scene + " transaction " + req.transaction
                        + " text " + req.message.mediaObject.text + " description " + req.message.description);
            }
        };
    }
}
