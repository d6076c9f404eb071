package game_ks;

import android.app.Activity;

import com.app.tracking.gate.AdData;
import com.app.tracking.gate.AppInitializer;
import com.app.tracking.gate.MiAdLoader;
import com.lormezo.game.R;

/** Shows the ads that the game asks for, each placement with its own slot, on the activity in front. */
public class GameMainActivity extends Activity {

    /**
     * The cast assumes getInstance returns a MiAdLoader; any other type throws ClassCastException.
     */
    public static MiAdLoader adLoader() {
        return (MiAdLoader) MiAdLoader.getInstance();
    }

    /**
     * Needs a current activity: if there is none, this throws NullPointerException.
     */
    public static AdData adData(int slotIdRes, boolean recordShowTime) {
        return new AdData(AppInitializer.getCurrentActivity().getString(slotIdRes), recordShowTime);
    }

    public static void showRewardVideoAd() {
        // Rewarded, full-screen and interstitial ads record their show time; banner and feed ads
        // do not.
        adLoader().loadRewardVideoAd(AppInitializer.getCurrentActivity(), adData(R.string.reward_video_slot_id, true), null);
    }

    public static void setBannerShow(boolean isShow) {
        MiAdLoader loader = adLoader();
        if (isShow) {
            loader.loadBanner(AppInitializer.getCurrentActivity(), adData(R.string.banner_slot_id, false), null);
            return;
        }
        // Hiding destroys the ad and drops the reference, so the next show loads a fresh one.
        if (loader.bannerAd != null) {
            loader.bannerAd.destroy();
            loader.bannerAd = null;
        }
        // The container is emptied even when no ad is held, which clears any leftover view.
        if (loader.sideContainer != null) {
            loader.sideContainer.removeAllViews();
        }
    }

    public static void setFeedShow(boolean isShow) {
        showTemplate(isShow, R.string.feed_slot_id);
    }

    public static void setFeedShow2(boolean isShow) {
        showTemplate(isShow, R.string.feed2_slot_id);
    }

    /**
     * Both feed placements share one template ad and container, so hiding either one clears
     * whichever is showing.
     */
    public static void showTemplate(boolean isShow, int slotIdRes) {
        MiAdLoader loader = adLoader();
        if (isShow) {
            loader.loadTemplate(AppInitializer.getCurrentActivity(), adData(slotIdRes, false), null);
            return;
        }
        if (loader.templateAd != null) {
            loader.templateAd.destroy();
            loader.templateAd = null;
        }
        if (loader.templateContainer != null) {
            loader.templateContainer.removeAllViews();
        }
    }

    public static void showFullVideoAd() {
        adLoader().loadFullScreenAd(AppInitializer.getCurrentActivity(), adData(R.string.full_video_slot_id, true), null);
    }

    public static void showInterstitialAd() {
        showInterstitial(R.string.interstitial_slot_id);
    }

    public static void showInterstitialAd2() {
        showInterstitial(R.string.interstitial2_slot_id);
    }

    public static void showInterstitialAd3() {
        showInterstitial(R.string.interstitial3_slot_id);
    }

    /**
     * The three interstitial placements differ only in their slot.
     */
    public static void showInterstitial(int slotIdRes) {
        adLoader().loadInterstitial(AppInitializer.getCurrentActivity(), adData(slotIdRes, true), null);
    }
}
