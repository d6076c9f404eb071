package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Vibrator;

import com.app.tracking.gate.DailyUsageTracker;
import com.app.tracking.gate.MiAdLoader;

import demo.JSBridge;
import demo.MainActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android would, then plays the game script's part: it calls JSBridge as the game would. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        // Echo Robolectric's log to standard output so that the run can be followed.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        // Start from the launch intent so that the manifest, not this test, picks the first
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, as Android would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("splash showing: " + MainActivity.mSplashDialog.isShowing());
        // Android holds the signing certificate of an installed app; Robolectric's package has none
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("example certificate".getBytes())};

        JSBridge.loading(42.7);
        JSBridge.setTips(new JSONArray("[\"Tap to jump\",\"Collect the coins\"]"));
        JSBridge.setFontColor("#ffcc00");
        JSBridge.bgColor("#203040");
        // getFor digests the signature set above; without it the digest comes back empty.
        JSBridge.getFor("");
        // Banner requests arrive as JSON; isShow true asks for the banner to be shown.
        JSBridge.fetchBannerAd("{\"isShow\":true}");
        JSBridge.fetchRewardVideoAd();
        JSBridge.requestCustomData();
        JSBridge.getVibrate();
        // The bridge calls queue UI work on the main looper, and none of it shows until the looper
        // runs.
        idle();
        System.out.println("splash percent: " + MainActivity.mSplashDialog.percentView.getText());
        System.out.println("splash tips: " + MainActivity.mSplashDialog.tipsView.getText().toString().replace('\n', '|'));
        MiAdLoader loader = (MiAdLoader) MiAdLoader.getInstance();
        System.out.println("banner ads shown: " + loader.sideContainer.getChildCount());
        System.out.println("banner shows counted: " + DailyUsageTracker.getTotalCount(activity, "banner"));
        System.out.println("reward video shows counted: " + DailyUsageTracker.getTotalCount(activity, "reward_video"));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        System.out.println("vibrated for ms: " + shadowOf(vibrator).getMilliseconds());

        JSBridge.hideSplash();
        idle();
        System.out.println("splash showing: " + MainActivity.mSplashDialog.isShowing());
    }

    static void idle() {
        // Half a second of looper time lets posted work, and work delayed by up to that long, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
