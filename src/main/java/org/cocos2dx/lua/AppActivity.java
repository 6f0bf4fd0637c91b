/*
 * After the engine's own setup, builds a WeChat API handle from WX_APP_ID and hands it, with the
 * saved state, to ConnectAnySdk, then gives ShowAlert this activity.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.ShowAlert;

public class AppActivity extends Cocos2dxActivity {
    private static final String WX_APP_ID = "YOUR_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        ConnectAnySdk.init(this, api, savedInstanceState);
        ShowAlert.init(this);
    }
}
