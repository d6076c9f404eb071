/*
 * Loads and immediately shows Xiaomi mediation ads of six kinds: interstitial, full-screen,
 * banner, feed template, reward video and splash. Each load method builds an MMAdConfig, creates a
 * fresh SDK loader, calls onCreate and then load. In the load callback it keeps the first returned
 * ad in a field, attaches an interaction listener and shows it. Show and click events go to
 * AdSdkLoader with an HNAdType and the slot id, and show events may stamp the shared
 * AdStats.lastShowTime. Banner, template and splash ads render into containers that the attach
 * methods place inside a full-screen RelativeLayout, which ensureBannerLayout lays over the
 * activity's content, so that overlay must exist first.
 */
package com.app.tracking.gate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * One AdReporter implementation shared through the static instance. Its fields hold the current ad
 * of each kind and the overlay views, so every call operates on the same state.
 */
public class MiAdLoader implements AdReporter {

    public static final String FIRST_ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOURTH_ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FIFTH_ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIXTH_ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created eagerly when the class loads, so getInstance only builds a new object if this public
     * field has been set to null.
     */
    public static AdReporter instance = new MiAdLoader();
    /**
     * Full-screen child of bannerContainer that receives the splash ad. It is cleared and reused
     * while the activity stays the same.
     */
    public FrameLayout feedContainer;
    /**
     * Root overlay added to the activity by ensureBannerLayout. The feed, side and template
     * containers are all added into it, so it must be set before any attach method runs.
     */
    public ViewGroup bannerContainer;
    /**
     * Top-left child of bannerContainer that receives the banner. It is emptied when a banner is
     * clicked.
     */
    public FrameLayout sideContainer;
    /**
     * Top-right child of bannerContainer that receives the feed template ad. It is emptied when
     * that ad is clicked.
     */
    public FrameLayout templateContainer;
    //banner广告
    public MMAdBanner bannerAdLoader;
    /**
     * Current banner, destroyed at the start of the next loadBanner call or after a click, and set
     * to null each time.
     */
    public MMBannerAd bannerAd;
    //信息流模版广告.
    public MMAdTemplate templateAdLoader;
    /**
     * Current template ad, with the same lifecycle as bannerAd: destroyed on the next loadTemplate
     * call or after a click.
     */
    public MMTemplateAd templateAd;
    //插屏广告
    public MMAdFullScreenInterstitial interstitialAdLoader;
    /**
     * Interstitial and full-screen ads use the same SDK class but separate loader and ad fields,
     * so loading one kind never destroys the other.
     */
    public MMFullScreenInterstitialAd interstitialAd;
    //插屏广告
    public MMAdFullScreenInterstitial fullScreenAdLoader;
    /**
     * Full-screen pair, reported as FULLVIDEO. It is destroyed and replaced on each
     * loadFullScreenAd call.
     */
    public MMFullScreenInterstitialAd fullScreenAd;
    //激励视频广告
    public MMAdRewardVideo rewardVideoAdLoader;
    /**
     * Current reward video, destroyed at the start of each loadRewardVideoAd call.
     */
    public MMRewardVideoAd rewardVideoAd;
    //开屏广告
    public MMAdSplash splashAd;
    /**
     * Bound to the main looper, so Runnables posted from SDK click callbacks run on the UI thread,
     * where views may be changed.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Depth-first search of the view tree under parent, comparing by identity. It returns false
     * for a parent with no children. For example, decor → LinearLayout → content FrameLayout →
     * bannerContainer is found on the third level of recursion.
     */
    public final boolean containsView(ViewGroup parent, View targetView) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            if (childView == targetView) {
                return true;
            }
            if (childView instanceof ViewGroup) {
                if (containsView((ViewGroup) childView, targetView)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void preloadAd(Activity activity, AdData adData, AdListener adListener) {

    }

    @Override
    public void loadInterstitial(final Activity activity, final AdData adData, final AdListener adListener) {
        // Destroys and drops the previous interstitial so only one is held. This also means a null
        // result from this load leaves nothing to show.
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
            interstitialAd = null;
        }
        // Requests a portrait-sized 1080×1920 creative with deeplink support. The activity used
        // for display is the app's current activity, not the parameter.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(AppInitializer.getCurrentActivity());
        // The passed activity is used only to decide orientation. A landscape activity asks for a
        // horizontal interstitial.
        adConfig.interstitialOrientation = ScreenUtils.isLandscape(activity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        interstitialAdLoader = new MMAdFullScreenInterstitial(AppInitializer.getCurrentActivity(), adData.getSlotId());
        // Each new SDK loader gets onCreate before load, the order every ad kind in this class
        // follows.
        interstitialAdLoader.onCreate();
        interstitialAdLoader.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                // A load failure is only logged with the slot id and SDK error. No ad is stored,
                // and interstitialAd stays null from the reset above.
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A non-null result replaces the field. A null one is logged, and the check below
                // then skips showing.
                if (mmFullScreenInterstitialAd != null) {
                    interstitialAd = mmFullScreenInterstitialAd;
                } else {
                    Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                if (interstitialAd != null) {
                    interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Clicks are reported under the INTERSTITIAL type together with slot
                            // id and parameters built from adData.
                            AdSdkLoader.getInstance().reportClick(HNAdType.INTERSTITIAL.getAdType(), adData.getSlotId(), AdParams.create(adData));

                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // The show report is sent before the optional timestamp.
                            AdSdkLoader.getInstance().reportShow(HNAdType.INTERSTITIAL.getAdType(), adData.getSlotId(), AdParams.create(adData));
                            // Only ads whose data asks for it update AdStats.lastShowTime, a
                            // single value shared by all ad kinds here.
                            if (adData.shouldRecordShowTime()) {
                                AdStats.lastShowTime = System.currentTimeMillis();
                            }


                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }
                    });

                    // The ad is shown as soon as it loads, on whichever activity is current at
                    // that moment.
                    interstitialAd.showAd(AppInitializer.getCurrentActivity());
                }
            }
        });
    }

    @Override
    public void loadBanner(Activity activity, AdData adData, AdListener adListener) {
        // Must run before attachSideView below, which adds sideContainer into bannerContainer.
        ensureBannerLayout(activity);
        // Destroys the previous banner before loading so its view and SDK resources are released.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        // Asks for a 640×320 image rendered in a 600×90 view.
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // attachSideView returns the emptied top-left container, so the new banner never stacks on
        // an old one.
        adConfig.setBannerContainer(attachSideView(AppInitializer.getCurrentActivity()));
        adConfig.setBannerActivity(AppInitializer.getCurrentActivity());
        // The loader is bound to the current activity, like the banner activity and container
        // above.
        bannerAdLoader = new MMAdBanner(AppInitializer.getCurrentActivity(), adData.getSlotId());
        bannerAdLoader.onCreate();
        bannerAdLoader.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // A banner load error is only logged. bannerAd stays null and nothing is shown.
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first banner of the list is used. A null or empty list is logged, and
                // bannerAd stays null from the reset above.
                if (list != null && list.size() > 0) {
                    bannerAd = list.get(0);
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (bannerAd != null) {
                    // Unlike the other kinds, the banner stamps AdStats.lastShowTime when it
                    // loads, before show is called, not in onAdShow.
                    if (adData.shouldRecordShowTime()) {
                        AdStats.lastShowTime = System.currentTimeMillis();
                    }
                    bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Clicks are reported as BANNER before the banner is torn down.
                            AdSdkLoader.getInstance().reportClick(HNAdType.BANNER.getAdType(), adData.getSlotId(), AdParams.create(adData));
                            //在主线程中处理.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again inside the Runnable because the field may have
                                    // changed between the click and the time the post runs.
                                    if (bannerAd != null) {
                                        bannerAd.destroy();
                                        bannerAd = null;
                                    }

                                    if (sideContainer != null) {
                                        sideContainer.removeAllViews();
                                    }


                                }
                            });


                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));


                        }

                        @Override
                        public void onAdRenderFail(int i, String s) {
                            // Render failures log the SDK code and message after the slot id.
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                        }

                        @Override
                        public void onAdShow() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Only onAdShow reports the banner show. The timestamp was already set
                            // at load.
                            AdSdkLoader.getInstance().reportShow(HNAdType.BANNER.getAdType(), adData.getSlotId(), AdParams.create(adData));

                        }
                    });
                }

            }
        });


    }

    @Override
    public void loadTemplate(Activity activity, AdData adData, AdListener adListener) {
        // Creates or reattaches the overlay that attachTemplateView relies on.
        ensureBannerLayout(activity);

        // Releases the previous template ad before requesting a new one.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
        // Only image size and container are set here. Deeplink support and view size keep the
        // MMAdConfig defaults.
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        // Unlike banner and splash, the container and loader use the passed activity rather than
        // the current one.
        adConfig.setTemplateContainer(attachTemplateView(activity));

        templateAdLoader = new MMAdTemplate(activity, adData.getSlotId());
        templateAdLoader.onCreate();
        templateAdLoader.load(adConfig, new MMAdTemplate.TemplateAdListener() {

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {

                // The SDK error is appended inside the second format argument, not after the
                // formatted text.
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + mmAdError));

            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Takes the first template of the list. A null or empty list is logged and nothing
                // is shown, since templateAd was cleared above.
                if (list != null && list.size() > 0) {
                    templateAd = list.get(0);
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (templateAd != null) {

                    templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                            // Template ads are reported under the FEED type.
                            AdSdkLoader.getInstance().reportClick(HNAdType.FEED.getAdType(), adData.getSlotId(), AdParams.create(adData));

                            //在主线程中处理.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (templateAd != null) {
                                        templateAd.destroy();
                                        templateAd = null;
                                    }
                                    if (templateContainer != null) {
                                        templateContainer.removeAllViews();
                                    }


                                }
                            });


                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdLoaded() {
                            // This listener's onAdLoaded only logs. The ad object was already
                            // obtained in onTemplateAdLoaded.
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdRenderFailed() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdShow() {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Show is reported, then the timestamp is set if adData asks for it.
                            AdSdkLoader.getInstance().reportShow(HNAdType.FEED.getAdType(), adData.getSlotId(), AdParams.create(adData));
                            if (adData.shouldRecordShowTime()) {
                                AdStats.lastShowTime = System.currentTimeMillis();
                            }

                        }

                        @Override
                        public void onError(MMAdError mmAdError) {

                            // Errors after showing are only logged, and the ad stays held until
                            // the next load or a click.
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);


                        }
                    });

                }

            }
        });


    }

    @Override
    public void loadFullScreenAd(final Activity activity, final AdData adData, final AdListener adListener) {
        // Same flow as loadInterstitial but on its own fields, so a pending interstitial is left
        // untouched.
        if (fullScreenAd != null) {
            fullScreenAd.onDestroy();
            fullScreenAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(AppInitializer.getCurrentActivity());
        // Orientation follows the passed activity, while the loader and insert activity use the
        // current activity.
        adConfig.interstitialOrientation = ScreenUtils.isLandscape(activity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        fullScreenAdLoader = new MMAdFullScreenInterstitial(AppInitializer.getCurrentActivity(), adData.getSlotId());
        fullScreenAdLoader.onCreate();
        fullScreenAdLoader.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {


            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                // A load failure is only logged, and fullScreenAd stays null.
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);

            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd != null) {

                    // Stores the delivered ad. The null branch logs, and the check below then
                    // skips showing.
                    fullScreenAd = mmFullScreenInterstitialAd;

                } else {
                    Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                if (fullScreenAd != null) {
                    fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {


                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Clicks and shows of this kind are reported as FULLVIDEO rather than
                            // INTERSTITIAL.
                            AdSdkLoader.getInstance().reportClick(HNAdType.FULLVIDEO.getAdType(), adData.getSlotId(), AdParams.create(adData));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                            // Show reporting precedes the optional AdStats timestamp, as in the
                            // other kinds.
                            AdSdkLoader.getInstance().reportShow(HNAdType.FULLVIDEO.getAdType(), adData.getSlotId(), AdParams.create(adData));
                            if (adData.shouldRecordShowTime()) {
                                AdStats.lastShowTime = System.currentTimeMillis();
                            }


                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }
                    });
                    // Shown on the current activity right after the listener is attached, so no
                    // event is missed.
                    fullScreenAd.showAd(AppInitializer.getCurrentActivity());

                }

            }
        });
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdData adData, AdListener adListener) {
        // Drops the previous reward video before loading the next.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Passes a reward count of 5 to the SDK with the 1080×1920 portrait sizes.
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(activity);
        // Loader and reward activity both use the passed activity.
        rewardVideoAdLoader = new MMAdRewardVideo(activity, adData.getSlotId());
        rewardVideoAdLoader.onCreate();
        rewardVideoAdLoader.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // Load errors are only logged, and rewardVideoAd stays null.
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                if (mmRewardVideoAd != null) {
                    // A non-null ad replaces the field. A null one is logged and not shown.
                    rewardVideoAd = mmRewardVideoAd;
                } else {
                    Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                if (rewardVideoAd != null) {
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Clicks are reported as REWARDVIDEO.
                            AdSdkLoader.getInstance().reportClick(HNAdType.REWARDVIDEO.getAdType(), adData.getSlotId(), AdParams.create(adData));
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                            // The reward event is logged with the slot id. The MMAdReward value
                            // itself is not read.
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Shows are reported, and the shared timestamp is set only when adData
                            // requests it.
                            AdSdkLoader.getInstance().reportShow(HNAdType.REWARDVIDEO.getAdType(), adData.getSlotId(), AdParams.create(adData));
                            if (adData.shouldRecordShowTime()) {
                                AdStats.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                            Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    });
                    // Shown on the same activity that loaded it.
                    rewardVideoAd.showAd(activity);
                }
            }
        });
    }


    /**
     * Synchronized so two threads cannot both see null and build separate instances. In practice
     * it returns the instance created at class load.
     */
    public static synchronized AdReporter getInstance() {
        if (instance == null) {
            instance = new MiAdLoader();
        }
        return instance;
    }

    /**
     * Uses the root of the window's decor view, so any depth of nesting under the activity window
     * counts as attached.
     */
    public boolean isViewAttached(Activity activity, View targetView) {

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        return containsView(decorView, targetView);
    }

    /**
     * Keeps one overlay per activity. A new RelativeLayout is made when none exists or the stored
     * one belongs to another activity's context. Any view children then attach through this root.
     * Exceptions are logged and swallowed, so callers continue either way.
     */
    public final void ensureBannerLayout(final Activity activity) {
        try {
            if (bannerContainer == null || bannerContainer.getContext() != activity) {
                bannerContainer = new RelativeLayout(activity);
                bannerContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Debug builds tint the overlay so its bounds are visible.
                if (AppConfig.debug) {
                    bannerContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The overlay is added whenever it is not found in this activity's view tree,
            // including after a new one is created.
            if (!isViewAttached(activity, bannerContainer)) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A view can have only one parent, so it is detached from any previous parent
                // before being added again.
                if (bannerContainer.getParent() != null) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // addContentView lays the full-size overlay on top of the activity's existing
                // content without replacing it.
                activity.addContentView(bannerContainer, params);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void loadSplash(Activity activity, AdData adData, AdListener adListener) {
        // Prepares the overlay before attachFeedView adds the splash container into it.
        ensureBannerLayout(activity);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image size asked for is the screen size in pixels. For example, on a 1080×2340
        // display the config requests 1080×2340.
        adConfig.imageWidth = displayMetrics.widthPixels;
        adConfig.imageHeight = displayMetrics.heightPixels;
        // 6000 is handed to the SDK as the splash timeout.
        adConfig.splashAdTimeOut = 6000;
        adConfig.setSplashActivity(AppInitializer.getCurrentActivity());
        // The splash renders into the emptied full-screen feed container of the current activity.
        adConfig.setSplashContainer(attachFeedView(AppInitializer.getCurrentActivity()));

        splashAd = new MMAdSplash(AppInitializer.getCurrentActivity(), adData.getSlotId());
        // Unlike the other kinds, the previous splash loader is not destroyed here. The field is
        // simply replaced.
        splashAd.onCreate();
        splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {

            @Override
            public void onError(MMAdError mmAdError) {
                // Splash errors are only logged with the slot id.
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);

            }

            @Override
            public void onAdClicked() {
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Splash clicks are reported under the SPLASH type.
                AdSdkLoader.getInstance().reportClick(HNAdType.SPLASH.getAdType(), adData.getSlotId(), AdParams.create(adData));
            }

            @Override
            public void onAdSkip() {
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

            }

            @Override
            public void onAdDismissed() {
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

            }

            @Override
            public void onAdShow() {
                Logger.info(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The show is reported, then the timestamp is set if adData requests it.
                AdSdkLoader.getInstance().reportShow(HNAdType.SPLASH.getAdType(), adData.getSlotId(), AdParams.create(adData));
                // 更新最近一次展示时间
                if (adData.shouldRecordShowTime()) {
                    AdStats.lastShowTime = System.currentTimeMillis();
                }

            }
        });
    }

    /**
     * Returns an empty full-screen container inside bannerContainer. It reuses the stored one for
     * the same activity after removing its children, or creates a new one for a new activity.
     * Exceptions are caught and logged, and the container is returned even if it could not be
     * attached.
     */
    public final ViewGroup attachFeedView(final Activity activity) {
        try {
            if (feedContainer == null || feedContainer.getContext() != activity) {
                feedContainer = new FrameLayout(activity);
            } else {
                feedContainer.removeAllViews();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }


            // Debug builds tint the container so its area is visible.
            if (AppConfig.debug) {
                feedContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // Already a child of the current overlay, so nothing needs to change.
            if (feedContainer.getParent() != null && bannerContainer == feedContainer.getParent()) {
                ; // already attached to the root container
            } else {
                // Held by some other parent, for example an overlay from earlier, so it is
                // detached first to avoid adding a view that already has a parent.
                if (feedContainer.getParent() != null) {
                    ((ViewGroup) feedContainer.getParent()).removeView(feedContainer);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // If bannerContainer is null, the resulting exception is caught below and the
                // container comes back unattached.
                bannerContainer.addView(feedContainer, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return feedContainer;
    }

    /**
     * Returns the emptied top-left banner container inside bannerContainer, reusing it for the
     * same activity or creating a new one for another. It is reattached only when its parent is
     * not the current overlay.
     */
    public final ViewGroup attachSideView(final Activity activity) {
        try {
            if (sideContainer == null || sideContainer.getContext() != activity) {
                sideContainer = new FrameLayout(activity);
            } else {
                sideContainer.removeAllViews();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }


            if (AppConfig.debug) {
                sideContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // Skips layout work when the container already sits in the current overlay, so an
            // existing size and position are kept.
            if (sideContainer.getParent() != null && bannerContainer == sideContainer.getParent()) {
                ; // already attached to the root container
            } else {
                if (sideContainer.getParent() != null) {
                    ((ViewGroup) sideContainer.getParent()).removeView(sideContainer);
                }
                // Portrait keeps full width and content height at the top-left.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//左或右

                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                if (ScreenUtils.isLandscape(activity)) {
                    // Landscape uses half the width and one sixth of the height. For example, a
                    // 2340×1080 screen gives 1170×180, with integer division truncating.
                    params.width = displayMetrics.widthPixels / 2;
                    params.height = displayMetrics.heightPixels / 6;
                }

                // Requires bannerContainer. If it is null, the exception is caught and logged.
                bannerContainer.addView(sideContainer, params);

            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return sideContainer;
    }

    /**
     * Same reuse and reattach rules as attachSideView, but the container is pinned to the
     * top-right and gets a portrait height too.
     */
    public final ViewGroup attachTemplateView(final Activity activity) {
        try {
            if (templateContainer == null || templateContainer.getContext() != activity) {
                templateContainer = new FrameLayout(activity);
            } else {
                templateContainer.removeAllViews();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            if (AppConfig.debug) {
                templateContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // Left in place when already inside the current overlay. Layout params are computed
            // only on attach.
            if (templateContainer.getParent() != null && bannerContainer == templateContainer.getParent()) {
                ; // already attached to the root container
            } else {

                if (templateContainer.getParent() != null) {
                    ((ViewGroup) templateContainer.getParent()).removeView(templateContainer);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//左或右
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                // Landscape gives half width and one sixth height, e.g. 1170×180 on 2340×1080.
                if (ScreenUtils.isLandscape(activity)) {
                    params.width = displayMetrics.widthPixels / 2;
                    params.height = displayMetrics.heightPixels / 6;
                } else {
                    // Portrait keeps full width and drops the container by one twelfth of the
                    // screen height, with the same height. On a 1080×1920 screen both are 160 px.
                    params.topMargin = displayMetrics.heightPixels / 12;
                    params.height = displayMetrics.heightPixels / 12;
                }

                // Added with the computed params. Failures are caught and logged, and the
                // container is still returned.
                bannerContainer.addView(templateContainer, params);

            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return templateContainer;
    }


    /**
     * Builds top-aligned layout params matching the given container type.
     *
     * @param viewGroup  container the params are built for
     * @param alignRight true to align to the right, false to the left
     *
     * @return the params, or null if the container is null or of another type
     */

    public ViewGroup.LayoutParams buildLayoutParams(ViewGroup viewGroup, boolean alignRight) {
        if (viewGroup == null) return null;
        ViewGroup.LayoutParams layoutParams = null;
        // For FrameLayout and LinearLayout the side is set through gravity. For example,
        // alignRight false gives LEFT|TOP.
        if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayoutParams.gravity = (alignRight ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP;
            layoutParams = frameLayoutParams;

        } else if (viewGroup instanceof LinearLayout) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.gravity = (alignRight ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP;
            layoutParams = linearLayoutParams;

        } else if (viewGroup instanceof RelativeLayout) {
            // bannerContainer相对布局
            RelativeLayout.LayoutParams lpBanner = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
            // This branch also edits the container's own layout params, centering it horizontally
            // and pinning it to the top and the chosen side. The cast requires those params to be
            // RelativeLayout.LayoutParams.
            lpBanner.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // The returned params are separate from the container's own params and carry only the
            // top and side rules.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lpBanner.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lpBanner.addRule(alignRight ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The same side as the container. The negated condition still maps false to LEFT and
            // true to RIGHT.
            relativeLayoutParams.addRule(!alignRight ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams = relativeLayoutParams;
        }

        return layoutParams;
    }


}
