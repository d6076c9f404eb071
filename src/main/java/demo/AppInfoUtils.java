package demo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppInfoUtils {

    public static final AppInfoUtils instance = new AppInfoUtils();

    public static AppInfoUtils getInstance() {
        return instance;
    }

    /** The digest of the package's signing certificate, as colon-separated upper-case hex; "" where it can't be read. */
    public String getSingInfo(Context context, String packageName, String digestName) {
        try {
            // Only index 0 is read. A package without signatures throws here, and the catch below
            // turns that into "".
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // digestName must be an algorithm that MessageDigest knows, such as SHA-1; an unknown
            // name is caught and gives "".
            byte[] digest = MessageDigest.getInstance(digestName).digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte except the first: bytes 0x0A and 0xFF give
                // "0A:FF".
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // The mask turns the byte into 0 to 255, so each byte prints as exactly two
                // digits.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
