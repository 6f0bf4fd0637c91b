package org.cocos2dx.lua.wxapi;

import android.app.Activity;

/**
 * WeChat's entry activity; keeps the text last handed to share.
 */
public class WXEntryActivity extends Activity {
    public static String text;

    public static void setText(String value) {
        text = value;
    }
}
