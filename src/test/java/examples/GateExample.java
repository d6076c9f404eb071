package examples;

import android.app.Activity;
import android.content.Context;

import com.app.tracking.gate.AdData;
import com.app.tracking.gate.ChunkedLogger;
import com.app.tracking.gate.DailyUsageTracker;
import com.app.tracking.gate.LogRegistry;
import com.app.tracking.gate.MiAdLoader;
import com.app.tracking.gate.Rc4Util;
import com.app.tracking.gate.WebRectUtils;

import demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Calls the gate library the way a caller would, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class GateExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = activity;

        String cipher = Rc4Util.encrypt("yes", "secret");
        System.out.println("rc4 encrypt(yes, secret): " + cipher);
        System.out.println("rc4 decrypt: " + Rc4Util.decrypt(cipher, "secret"));

        DailyUsageTracker.recordDailyVisit(context);
        DailyUsageTracker.incrementSecondaryCounter(context, "slot_a");
        DailyUsageTracker.incrementSecondaryCounter(context, "slot_a");
        DailyUsageTracker.incrementCount(context, "slot_a");
        DailyUsageTracker.incrementSecondaryCounter(context, "slot_b");
        System.out.println("slot_a total: " + DailyUsageTracker.getTotalCount(context, "slot_a")
                + ", ratio: " + DailyUsageTracker.getRatioPercent(context, "slot_a") + "%");
        System.out.println("slot_b total: " + DailyUsageTracker.getTotalCount(context, "slot_b")
                + ", count exceeded at 50: " + DailyUsageTracker.isCountExceeded(context, "slot_b", 50));

        ChunkedLogger.log("gate", "a message through ChunkedLogger");
        LogRegistry.printer.json("{\"level\":3,\"coins\":[1,2]}");

        System.out.println("parseRect(\"57\"): " + WebRectUtils.parseRect("57"));

        MiAdLoader loader = (MiAdLoader) MiAdLoader.getInstance();
        loader.loadSplash(activity, new AdData("splash", true), null);
        System.out.println("splash ads in the feed container: " + loader.feedContainer.getChildCount()
                + ", shows counted: " + DailyUsageTracker.getTotalCount(context, "splash"));
    }
}
