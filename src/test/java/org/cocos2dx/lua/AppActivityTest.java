/*
 * Drives the activity under Robolectric and checks the Java and Lua glue through the stubs' logs:
 * each stub logs what WeChat, Xiaomi billing or the Lua bridge would receive, and the tests read
 * those logs by tag. Static stub state, such as the billing answer, is shared by all tests and
 * must be restored.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.jalvifen.nvyou.mi.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.wxapi.WXEntryActivity;
import org.cocos2dx.utils.ShowAlert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so onCreate has already set up ConnectAnySdk and
        // ShowAlert before each test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Returns the messages for one tag, then clears the whole log, so entries under other tags are
     * dropped too and the next call sees only newer ones.
     */
    private static List<String> take(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        ShadowLog.clear();
        return lines;
    }

    private List<String> lua() {
        // Fails if anything reached Lua before drawFrame runs the queued GL work.
        assertEquals(0, take(Cocos2dxLuaJavaBridge.TAG).size());
        activity.drawFrame();
        return take(Cocos2dxLuaJavaBridge.TAG);
    }

    private static AlertDialog alert() {
        ShowAlert.createAlert("Quit", "Leave the game?", "Yes", "No", 5);
        // Runs work posted to the main looper so the dialog is shown before the latest one is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startsAndShowsAlert() {
        assertFalse(activity.isFinishing());
        AlertDialog dialog = alert();
        assertTrue(dialog.isShowing());
        assertEquals("Quit", shadowOf(dialog).getTitle());
        assertEquals("Leave the game?", shadowOf(dialog).getMessage());
        assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void alertButtonsAnswerTheirLabel() {
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each button answers callback 5 with its own label, then releases it.
        assertEquals(Arrays.asList("call 5 Yes", "release 5"), lua());
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("call 5 No", "release 5"), lua());
    }

    @Test
    public void preloadAdsAnswersNoAds() {
        ConnectAnySdk.preloadAds("banner", 0, 7);
        // No drawFrame here: the NoAds answer is logged at once, without waiting for the GL queue.
        assertEquals(Arrays.asList("call 7 NoAds", "release 7"), take(Cocos2dxLuaJavaBridge.TAG));
    }

    @Test
    public void payLeftAloneFails() {
        ConnectAnySdk.paylinstenner("6", "1", "gold", "1", 9);
        // The billing stub's default answer, -18003, comes back as PAYRESULT_FAIL.
        assertEquals(Arrays.asList("call 9 PAYRESULT_FAIL", "release 9"), lua());
    }

    @Test
    public void payIdsPickProducts() {
        // Ids 1 to 3 give nvyou_1 to nvyou_3, and id 4 gives nvyou_99; the count passed as 5 is
        // still ordered as 1.
        String[][] table = {{"1", "nvyou_1"}, {"2", "nvyou_2"}, {"3", "nvyou_3"}, {"4", "nvyou_99"}};
        Set<String> orderIds = new HashSet<>();
        for (String[] row : table) {
            ConnectAnySdk.paylinstenner("6", row[0], "gold", "5", 9);
            List<String> orders = take(MiCommplatform.TAG);
            assertEquals(1, orders.size());
            Matcher m = Pattern.compile("order " + row[1] + " count 1 id (.+)").matcher(orders.get(0));
            assertTrue(orders.get(0), m.matches());
            orderIds.add(m.group(1));
        }
        // Four orders must carry four distinct order ids.
        assertEquals(table.length, orderIds.size());
    }

    @Test
    public void payCodesAnswerLua() {
        Object[][] table = {{0, "PAYRESULT_SUCCESS"}, {-18004, "PAYRESULT_CANCEL"}, {-1, "PAYRESULT_FAIL"}};
        try {
            for (Object[] row : table) {
                MiCommplatform.answer = (Integer) row[0];
                ConnectAnySdk.paylinstenner("6", "2", "gold", "1", 9);
                assertEquals(Arrays.asList("call 9 " + row[1], "release 9"), lua());
            }
            // Code -18006 reaches Lua with nothing, not even a release.
            MiCommplatform.answer = -18006;
            ConnectAnySdk.paylinstenner("6", "2", "gold", "1", 9);
            assertEquals(Arrays.asList(), lua());
        } finally {
            // answer is static and shared by every test, so it is reset to the stub's default even
            // when an assertion fails.
            MiCommplatform.answer = -18003;
        }
    }

    @Test
    public void shareSendsTextToMoments() {
        long before = System.currentTimeMillis();
        ConnectAnySdk.share("hi", 3);
        assertEquals("hi", WXEntryActivity.text);
        List<String> sent = take(WXAPIFactory.TAG);
        assertEquals(1, sent.size());
        // The request goes to scene 1, with the text as both text and description and a
        // transaction of "text" plus a millisecond time.
        Matcher m = Pattern.compile("scene 1 transaction text(\\d+) text hi description hi").matcher(sent.get(0));
        assertTrue(sent.get(0), m.matches());
        long ms = Long.parseLong(m.group(1));
        // The time must fall between the instants before and after share, so it is read from the
        // clock during the call.
        assertTrue(before <= ms && ms <= System.currentTimeMillis());
    }

    @Test
    public void emptyShareSendsNothing() {
        // Empty and null texts both return before any request is sent.
        ConnectAnySdk.share("", 3);
        ConnectAnySdk.share(null, 3);
        assertEquals(0, take(WXAPIFactory.TAG).size());
    }

    @Test
    public void videoAdShowsLayout() {
        // GameVideoAdActivity's layout must hold a view with id videoad once set up.
        assertNotNull(Robolectric.buildActivity(GameVideoAdActivity.class).setup().get().findViewById(R.id.videoad));
    }
}
