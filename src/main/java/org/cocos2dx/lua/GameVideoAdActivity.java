/*
 * Activity that, when created, shows the videoad layout as its content and does nothing else in
 * the code here.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.jalvifen.nvyou.mi.R;

public class GameVideoAdActivity extends Activity {
    public static final String TAG = "GameVideoAdActivity";

    private static final String POSITION_ID = "YOUR_POSITION_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.videoad);
    }
}
