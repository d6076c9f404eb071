package com.app.tracking.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import demo.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiAdLoaderTest {

    MainActivity activity;
    MiAdLoader loader;

    @Before
    public void launch() {
        // setup runs create, start and resume, so MainActivity becomes the current activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loader is a shared singleton, so its state carries across tests unless reset.
        loader = (MiAdLoader) MiAdLoader.getInstance();
        // Reset so that a show time left by an earlier test can't pass the check.
        AdStats.lastShowTime = 0;
    }

    @Test
    public void loadSplashShowsTheAdInTheFeedContainer() {
        // recordShowTime is true, so this show must set lastShowTime.
        loader.loadSplash(activity, new AdData("splash", true), null);
        assertEquals(1, loader.feedContainer.getChildCount());
        assertTrue(loader.isViewAttached(activity, loader.feedContainer));
        assertEquals(1, DailyUsageTracker.getTotalCount(activity, "splash"));
        assertTrue(AdStats.lastShowTime > 0);

        // The click adds to the show already counted, so the count reaches 2.
        loader.feedContainer.getChildAt(0).performClick();
        assertEquals(2, DailyUsageTracker.getCount(activity, "splash"));
    }

    @Test
    public void loadErrorShowsAndCountsNothing() {
        // Cleared first so that a reward ad left by another test cannot hide a failed load.
        loader.rewardVideoAd = null;
        // An empty slot fails to load: nothing is shown, stored or timed.
        loader.loadBanner(activity, new AdData("", true), null);
        loader.loadRewardVideoAd(activity, new AdData("", true), null);
        assertEquals(0, loader.sideContainer.getChildCount());
        assertNull(loader.rewardVideoAd);
        assertEquals(0, AdStats.lastShowTime);
    }

    @Test
    public void buildLayoutParamsFollowsTheContainerType() {
        Context context = activity;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) loader.buildLayoutParams(new FrameLayout(context), true);
        // A frame parameter is aligned right when the flag is true and left otherwise, always at
        // the top.
        assertEquals(Gravity.RIGHT | Gravity.TOP, frame.gravity);
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) loader.buildLayoutParams(new LinearLayout(context), false);
        assertEquals(Gravity.LEFT | Gravity.TOP, linear.gravity);

        RelativeLayout relative = new RelativeLayout(context);
        relative.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loader.buildLayoutParams(relative, false);
        // In a RelativeLayout the parameter aligns left, and the container itself is centered
        // horizontally.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        RelativeLayout.LayoutParams own = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, own.getRule(RelativeLayout.CENTER_HORIZONTAL));

        // Container types without a case, and null, give null.
        assertNull(loader.buildLayoutParams(new GridLayout(context), true));
        assertNull(loader.buildLayoutParams(null, true));
    }

    @Test
    public void reportsAreCountedPerSlot() {
        AdSdkLoader.getInstance().reportShow(0, "a", null);
        AdSdkLoader.getInstance().reportShow(0, "a", null);
        AdSdkLoader.getInstance().reportClick(0, "a", null);
        // while the key parts are hidden, shows and clicks land on one counter
        assertEquals(3, DailyUsageTracker.getTotalCount(activity, "a"));
        assertEquals(3, DailyUsageTracker.getCount(activity, "a"));
        assertEquals(0, DailyUsageTracker.getTotalCount(activity, "b"));
    }
}
