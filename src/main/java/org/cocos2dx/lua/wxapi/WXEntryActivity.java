/*
 * Keeps the latest text given to setText in a static field.
 */
package org.cocos2dx.lua.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
    public static String text;

    public static void setText(String value) {
        text = value;
    }
}
