/*
 * Shows a two-button Android alert on behalf of Lua and reports the pressed button back to a Lua
 * callback. init must store the activity first. createAlert then builds and shows the dialog on
 * the UI thread. Each button click hops to the GL thread, calls the Lua function with that
 * button's label and releases it.
 */
package org.cocos2dx.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalvifen.nvyou.mi.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class ShowAlert {
    /**
     * Null until init runs, so createAlert called before init throws a NullPointerException.
     */
    static AppActivity mContext = null;

    public static void init( AppActivity context) {
        mContext = context;
    }

    public static void createAlert( final String title, final String message, final String sureLabel, final String cancelLabel, final int luaFun) {
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setIcon(R.drawable.icon);

                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setPositiveButton(sureLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        mContext.runOnGLThread(new Runnable() {
                            public void run() {
                                // The reply is the label text itself, so Lua tells the buttons
                                // apart by comparing against the labels it passed; with equal
                                // labels the two answers are indistinguishable.
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun, sureLabel);
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);
                            }
                        });
                    }
                });

                // Mirrors the positive button, so whichever button is pressed, the handle is
                // called once and released once.
                dialog.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        mContext.runOnGLThread(new Runnable() {
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun, cancelLabel);
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFun);
                            }
                        });

                    }
                });
                // The builder is left cancelable, so dismissing with back or an outside touch
                // fires neither listener, and the Lua function is then neither called nor
                // released.
                dialog.show();

            }
        });
    }
}
