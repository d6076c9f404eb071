package game_ks.utils;

import demo.JSBridge;
import layaair.game.browser.ExportJavaFunction;

public class KsUtils {

    /**
     * Calls back into the game script as a JSBridge method and passes value to it.
     */
    public static void callBackToJSOne(String method, Object value) {
        ExportJavaFunction.CallBackToJS(JSBridge.class, method, value);
    }
}
