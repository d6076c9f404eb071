package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.hn.union.hnu.pub.HNCUnionSDK;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    MainActivity activity;

    @Before
    public void launch() {
        // Static state survives between tests, so the custom data and event values are cleared
        // before launch.
        HNCUnionSDK.customData = null;
        JSBridge.eventValue9 = 0;
        JSBridge.eventValue10 = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsSplashAndHandsActivityToBridge() {
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertSame(activity, JSBridge.mMainActivity);
    }

    @Test
    public void gameDrivesTheSplash() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        JSBridge.loading(42.7);
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        JSBridge.setFontColor("#112233");
        JSBridge.bgColor("#445566");
        JSBridge.showTextInfo(false);
        // Idling the main looper runs the queued UI updates before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The percent is truncated, not rounded: 42.7 shows as 42%.
        assertEquals("42%", splash.percentView.getText().toString());
        assertEquals("tip one\ntip two", splash.tipsView.getText().toString());
        // A #RRGGBB color is parsed as fully opaque, hence the FF alpha.
        assertEquals(0xFF112233, splash.percentView.getCurrentTextColor());
        assertEquals(0xFF445566, ((ColorDrawable) splash.root.getBackground()).getColor());
        assertEquals(View.INVISIBLE, splash.tipsView.getVisibility());

        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void getForSendsTheCertificateSha1ToTheGame() {
        // Robolectric's package carries no signature, so one is set for getFor to digest.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{new Signature("cert".getBytes())};
        JSBridge.getFor("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("ExportJavaFunction",
                "JSBridge.getFor: CD:1B:50:69:96:3D:98:78:F9:2F:1C:FB:E7:7F:89:12:CD:D5:B2:ED"));
    }

    @Test
    public void customDataGoesToTheGameAndSetsTheMatchingEvents() {
        String data = "{\"customEvents\":[{\"eventId\":\"\",\"eventSwitch\":true,\"eventValue\":\"\"},"
                + "{\"eventId\":\"other\",\"eventSwitch\":true,\"eventValue\":\"7\"}]}";
        HNCUnionSDK.customData = data;
        JSBridge.requestCustomData();
        assertTrue(logged("ExportJavaFunction", "JSBridge.requestCustomData: " + data));
        assertEquals(5, JSBridge.eventValue9);
        assertEquals(5, JSBridge.eventValue10);
    }

    @Test
    public void customDataFailureIsLoggedAndChangesNothing() {
        // With no custom data, the failure is logged under TAG and nothing is sent to the game.
        JSBridge.requestCustomData();
        assertTrue(logged("TAG", "获取自定义开关信息失败，no custom data"));
        assertEquals(0, JSBridge.eventValue9);
        assertTrue(ShadowLog.getLogsForTag("ExportJavaFunction").isEmpty());
    }

    @Test
    public void openPrivacyAsksTheUnionSdk() {
        JSBridge.openPrivacy();
        assertFalse(ShadowLog.getLogsForTag(HNCUnionSDK.TAG).isEmpty());
    }

    @Test
    public void getVibrateVibratesFor50ms() {
        JSBridge.getVibrate();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // getVibrate vibrates once, for 50 ms.
        assertEquals(50L, shadowOf(vibrator).getMilliseconds());
    }
}
