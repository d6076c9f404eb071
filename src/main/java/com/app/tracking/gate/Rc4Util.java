package com.app.tracking.gate;

import android.text.TextUtils;

public class Rc4Util {

    public static final String defaultKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte [len / 2];
        byte[] b = s.getBytes();

        try {
            for (int i = 0; i < len / 2; i++) {
                data[i] = combineNibbles(b[i * 2], b[i * 2 + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    // RC4 key scheduling; returns null for an empty key
    public static byte[] createSbox(String key) {
        byte[] keyBytes = key.getBytes();
        int x;
        int y;
        int keyBytesIndex = 0;
        byte[] sbox = new byte[256];

        for (int i = 0; i < 256; i++) {
            sbox[i] = (byte) i;
        }

        if (keyBytes == null || keyBytes.length == 0) {
            return null;
        }

        y = 0;
        for (x = 0; x < 256; x++) {
            byte temp;
            y = (keyBytes[keyBytesIndex] & 0xff) + (sbox[x] & 0xff) + y;
            y &= 0xff;
            temp = sbox[x];
            sbox[x] = sbox[y];
            sbox[y] = temp;

            keyBytesIndex += 1;
            keyBytesIndex %= keyBytes.length;
        }
        return sbox;
    }

    // Parses two hex digit characters into one byte
    public static byte combineNibbles(byte hi, byte lo) {
        byte result = 0;
        try {
            result = (byte) (Byte.decode(StringDecoder.decode(new byte[]{}, new byte[]{}) + new String(new byte[] {hi})) << 4 ^
                    Byte.decode(StringDecoder.decode(new byte[]{}, new byte[]{}) + new String(new byte[] {lo})));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] rc4Crypt(byte[] src, String key) {
        byte[] sbox = createSbox(key);
        byte[] ret = new byte[src.length];
        int x = 0;
        int y = 0;
        try {
            for (int k = 0; k < src.length; k++) {
                byte temp;
                x = x + 1;
                x &= 0xff;
                y = (sbox[x] & 0xff) + y;
                y &= 0xff;
                temp = sbox[x];
                sbox[x] = sbox[y];
                sbox[y] = temp;
                temp = src[k];
                temp ^= sbox[((sbox[x] & 0xff) + (sbox[y] & 0xff)) & 0xff];
                ret[k] = temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ret);
    }

    public static String bytesToHex(String s) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            String str = Integer.toHexString(s.charAt(i) & 0xff);
            if (1 == str.length()) {
                str = "0" + str;
            }
            stringBuffer.append(str);
        }
        return stringBuffer.toString();
    }

    public static String decrypt(String str) {
        return decrypt(str, defaultKey);
    }

    public static String encrypt(String str) {
        return encrypt(str, defaultKey);
    }

    public static byte[] rc4CryptString(String in, String key) {
        if (in == null || key == null)
            return null;

        return rc4Crypt(in.getBytes(), key);
    }

    public static String encrypt(String plainText, String key) {
        String str = null;
        try {
            if (null == plainText
                    || null == key
                    || TextUtils.isEmpty(plainText))
                return null;

            String encoded = CodecUtil.encode(plainText.getBytes());
            byte[] rc4 = rc4CryptString(encoded, key);
            str = bytesToString(rc4);
            str = bytesToHex(str);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.toString());
            return null;
        }
        return str;
    }

    public static String bytesToString(byte[] encrypted) {
        StringBuffer sb = new StringBuffer(encrypted.length);
        for (int i = 0; i < encrypted.length; i++) {
            sb.append((char) encrypted[i]);
        }
        return sb.toString();
    }

    public static String decrypt(String cipher, String key) {
        if (cipher == null || key == null)
            return null;

        try {
            byte[] ret = rc4Crypt(hexToBytes(cipher), key);
            return new String(CodecUtil.decode(new String(ret)));
        } catch (Exception e) {
            return null;
        }
    }
}
