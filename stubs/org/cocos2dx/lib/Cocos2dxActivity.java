// Stand-in for the Cocos2d-x engine's activity: no GL view or native library; what is run on
// the GL thread waits for drawFrame, as the engine runs it before each frame.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ConcurrentLinkedQueue;

public class Cocos2dxActivity extends Activity {
    private final ConcurrentLinkedQueue<Runnable> glQueue = new ConcurrentLinkedQueue<>();

    public void runOnGLThread(Runnable runnable) {
        glQueue.add(runnable);
    }

    public void drawFrame() {
        // Queued work runs here on the caller's thread, not on an engine GL thread.
        while (!glQueue.isEmpty()) {
            glQueue.poll().run();
        }
    }
}
