package demo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormezo.game.R;

/** The loading splash, shown over the game until the game hides it. */
public class SplashDialog extends Dialog {

    public final View root;
    public final TextView percentView;
    public final TextView tipsView;

    public SplashDialog(Context context) {
        // The fullscreen theme lays the splash over the whole screen with no title bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // Back does not close the splash; the game closes it through dismissSplash.
        setCancelable(false);
        root = findViewById(R.id.splash_root);
        percentView = findViewById(R.id.splash_percent);
        tipsView = findViewById(R.id.splash_tips);
    }

    public void setPercent(int percent) {
        // No clamping is done: 150 shows as "150%".
        percentView.setText(percent + "%");
    }

    public void setTips(String[] tips) {
        // One tip per line: {"a", "b"} shows as two lines.
        tipsView.setText(TextUtils.join("\n", tips));
    }

    public void setFontColor(int color) {
        percentView.setTextColor(color);
        tipsView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE rather than GONE keeps the splash layout from shifting while the text is
        // hidden.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        percentView.setVisibility(visibility);
        tipsView.setVisibility(visibility);
    }

    public void dismissSplash() {
        dismiss();
    }
}
