/*
 * Static entry points that the game's script layer calls into. Most calls are posted to a
 * main-thread Handler and then drive the splash dialog held by MainActivity, or show ads through
 * GameMainActivity's static methods. Results go back to script through
 * ExportJavaFunction.CallBackToJS or KsUtils.callBackToJSOne. requestCustomData keeps remote
 * switch values in static fields. mMainActivity has to be assigned before getFor,
 * requestCustomData or getVibrate runs, or they throw a NullPointerException.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

import game_ks.GameMainActivity;
import game_ks.utils.KsUtils;

import java.util.concurrent.ScheduledExecutorService;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge  {

    public static ScheduledExecutorService scheduled;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * the script call came in on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until assigned from outside; three methods here dereference it.
     */
    public static Activity mMainActivity = null;

    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". An unparseable
                // string throws inside the posted runnable, not back at the caller.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty array gives an empty tips list. On a JSONException the dialog's
                    // tips are left unchanged.
                    String[] mTips = new String[tips.length()];

                    for (int i = 0; i < tips.length(); i++) {
                        mTips[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(mTips);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }


    public static void loading(final double percent){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 99.9 shows as 99.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }

    public static void showTextInfo(final boolean f){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(f);
            }
        });
    }


    public static void getFor(String s) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppInfoUtils appInfoUtil = AppInfoUtils.getInstance();
                // Looks up the SHA1 signing info for this app's package, logs it, and returns it
                // to script under the callback name "getFor".
                String keyStr = appInfoUtil.getSingInfo(mMainActivity.getApplicationContext(), mMainActivity.getPackageName(), "SHA1");
                Log.d("JSBridge", keyStr);

                ExportJavaFunction.CallBackToJS(JSBridge.class,"getFor",keyStr);
            }
        });
    }


    public static void fetchRewardVideoAd() {
       // Called directly on the calling thread, not posted like the other ad calls.
       GameMainActivity.showRewardVideoAd();
    }

    public static void fetchBannerAd(String arg) {
        try {
            JSONObject jObject = new JSONObject(arg); // json

            // With an argument like {"isShow":true}, a missing or non-boolean key throws here and
            // nothing is posted.
            final boolean isShow = jObject.getBoolean("isShow");
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    GameMainActivity.setBannerShow(isShow);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fetchFeedAd(String arg) {
        try {
            JSONObject jObject = new JSONObject(arg); // json

            final boolean isShow = jObject.getBoolean("isShow");
            final int index = jObject.getInt("index");

            // Index 0 picks the first feed slot and 1 the second; any other index does nothing.
            // This runs on the calling thread.
            if(index == 0){
                GameMainActivity.setFeedShow(isShow);
            }else if(index == 1){
                GameMainActivity.setFeedShow2(isShow);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fetchFullVideoAd() {
        // Shows the full-screen video 500 ms after the request, on the main thread.
        m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showFullVideoAd();
            }
        }, 500);

    }

    public static void fetchInterstitialAd(String arg) {
        try {
            JSONObject jObject = new JSONObject(arg); // json

            // A missing "index" key throws before anything is scheduled.
            final int index = jObject.getInt("index");
            Log.d("TAG", "fetchInterstitialAd: "+index);
            m_Handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Index 0, 1 or 2 picks one of three interstitials once the 500 ms delay ends.
                    // Any other index schedules a runnable that does nothing.
                    if(index == 0){
                        GameMainActivity.showInterstitialAd();
                    }else if(index==1){
                        GameMainActivity.showInterstitialAd2();
                    }else if(index == 2){
                        GameMainActivity.showInterstitialAd3();
                    }
                }
            }, 500);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static long Cumulativetime_cp = 60;//累计运行时间
    public static long cooltime_cp = 15;//间隔时间
    /**
     * Set by requestCustomData and stay 0 until a reply fills them.
     */
    public static int eventValue9 = 0;
    public static int eventValue10 = 0;


    /**
     * 请求自定义开关信息
     */
    public static void requestCustomData(){
        Log.d("TAG", "onSuccess--> requestCustomData: ");
        HNCUnionSDK.requestCustomData(mMainActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String data) {
                Log.d("TAG", "onSuccess--> requestCustomData: "+data);


                // The raw reply is sent to script before parsing, so script gets it even if the
                // parsing below fails.
                KsUtils.callBackToJSOne("requestCustomData",data);

                try {
                    JSONObject jsObj = new JSONObject(data);

                    JSONArray jsonData = jsObj.getJSONArray("customEvents");
                    //获取数据
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject obj = jsonData.getJSONObject(i);
                        String eventId = obj.getString("eventId"); // 自定义事件ID
                        if(eventId.equals("")){
                            // The result is thrown away. The call only checks that "eventSwitch"
                            // is there and boolean; if not, the catch ends the whole loop.
                            obj.getBoolean("eventSwitch"); // 是否开启
                            String eventValue = obj.getString("eventValue");  //事件对应后台的 ID
                            if(TextUtils.isEmpty(eventValue)){
                                // An empty eventValue gives 5. A value such as "12" gives 12.
                                eventValue9 = 5;
                            }else{
                                eventValue9 = Integer.parseInt(eventValue);
                            }
                        }

                        if(eventId.equals("")){
                            obj.getBoolean("eventSwitch"); // 是否开启
                            String eventValue = obj.getString("eventValue");  //事件对应后台的 ID
                            if(TextUtils.isEmpty(eventValue)){
                                eventValue10 = 5;
                            }else{
                                eventValue10 = Integer.parseInt(eventValue);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String data) {
                // A failure is only logged. Script gets no callback, and the event values keep
                // what they had before.
                Log.d("TAG", "获取自定义开关信息失败，" + data);
            }
        });
    }

    public static void openPrivacy() {
        HNCUnionSDK.showClDialog();
    }

    public static void getVibrate() {
        Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Activity.VIBRATOR_SERVICE);
        // Vibrates for 50 ms on the calling thread.
        vibrator.vibrate(50L);
    }

}
