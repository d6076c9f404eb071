package game_ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.app.tracking.gate.AdStats;
import com.app.tracking.gate.DailyUsageTracker;
import com.app.tracking.gate.MiAdLoader;

import demo.JSBridge;
import demo.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    MainActivity activity;
    MiAdLoader loader;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        loader = (MiAdLoader) MiAdLoader.getInstance();
        AdStats.lastShowTime = 0;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    int shows(String slotId) {
        return DailyUsageTracker.getTotalCount(activity, slotId);
    }

    @Test
    public void rewardVideoIsShownAndCounted() {
        JSBridge.fetchRewardVideoAd();
        assertNotNull(loader.rewardVideoAd);
        assertEquals(1, shows("reward_video"));
        assertTrue(AdStats.lastShowTime > 0);
    }

    @Test
    public void fullVideoIsShownAfterTheDelay() {
        JSBridge.fetchFullVideoAd();
        assertEquals(0, shows("full_video"));
        idle();
        assertNotNull(loader.fullScreenAd);
        assertEquals(1, shows("full_video"));
        assertTrue(AdStats.lastShowTime > 0);
    }

    @Test
    public void eachInterstitialIndexShowsItsOwnSlot() {
        String[] slots = {"interstitial", "interstitial2", "interstitial3"};
        for (int index = 0; index < slots.length; index++) {
            JSBridge.fetchInterstitialAd("{\"index\":" + index + "}");
            idle();
            for (int other = 0; other < slots.length; other++) {
                assertEquals(other <= index ? 1 : 0, shows(slots[other]));
            }
        }
        assertTrue(AdStats.lastShowTime > 0);
    }

    @Test
    public void bannerShowsClicksAndHides() {
        JSBridge.fetchBannerAd("{\"isShow\":true}");
        idle();
        assertEquals(1, loader.sideContainer.getChildCount());
        assertTrue(loader.isViewAttached(activity, loader.sideContainer));
        assertEquals(1, shows("banner"));
        assertEquals(0, AdStats.lastShowTime);

        loader.sideContainer.getChildAt(0).performClick();
        idle();
        // while the key parts are hidden, the show and the click land on one counter
        assertEquals(2, DailyUsageTracker.getCount(activity, "banner"));
        assertEquals(0, loader.sideContainer.getChildCount());

        JSBridge.fetchBannerAd("{\"isShow\":true}");
        idle();
        assertEquals(1, loader.sideContainer.getChildCount());
        JSBridge.fetchBannerAd("{\"isShow\":false}");
        idle();
        assertEquals(0, loader.sideContainer.getChildCount());
    }

    @Test
    public void eachFeedIndexShowsItsOwnSlotAndHides() {
        ViewGroup container;
        JSBridge.fetchFeedAd("{\"isShow\":true,\"index\":0}");
        container = loader.templateContainer;
        assertEquals(1, container.getChildCount());
        assertTrue(loader.isViewAttached(activity, container));
        assertEquals(1, shows("feed"));
        JSBridge.fetchFeedAd("{\"isShow\":false,\"index\":0}");
        assertEquals(0, container.getChildCount());

        JSBridge.fetchFeedAd("{\"isShow\":true,\"index\":1}");
        assertEquals(1, shows("feed2"));
        container.getChildAt(0).performClick();
        idle();
        assertEquals(2, DailyUsageTracker.getCount(activity, "feed2"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void badJsonChangesNothing() {
        JSBridge.fetchFeedAd("{\"isShow\":true}");
        JSBridge.fetchBannerAd("{}");
        JSBridge.fetchInterstitialAd("{}");
        idle();
        assertEquals(0, shows("feed"));
        assertEquals(0, shows("banner"));
        assertEquals(0, shows("interstitial"));
    }
}
