package demo;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.app.tracking.gate.AppInitializer;

import game_ks.GameMainActivity;

public class MainActivity extends GameMainActivity {

    /**
     * Static so the bridge can reach the splash; each new MainActivity replaces it.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // where the game engine would draw the game
        FrameLayout gameView = new FrameLayout(this);
        gameView.setBackgroundColor(Color.BLACK);
        setContentView(gameView);

        // The splash is shown as soon as the content is set, before the bridge and tracking are
        // wired up.
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        JSBridge.mMainActivity = this;
        // Makes this activity the current one for the ad code before its first resume.
        AppInitializer.init(this);
    }
}
