package com.app.tracking.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rc4UtilTest {

    @Test
    public void rc4CryptMatchesThePublishedVector() {
        // bytesToString and then bytesToHex turn the raw cipher bytes into lower-case hex.
        byte[] out = Rc4Util.rc4Crypt("Plaintext".getBytes(), "Key");
        assertEquals("bbf316e8d940af0ad3", Rc4Util.bytesToHex(Rc4Util.bytesToString(out)));
    }

    @Test
    public void encryptAndDecryptWithAKey() {
        // RC4 with "Key" over the Base64 text "YWJj"
        assertEquals("b2c83deb", Rc4Util.encrypt("abc", "Key"));
        // the hidden hex prefix leaves letters unread: this cipher holds digits only
        assertEquals("88618466", Rc4Util.encrypt("yes", "secret"));
        // Decrypt undoes encrypt when given the same key.
        assertEquals("yes", Rc4Util.decrypt("88618466", "secret"));
    }

    @Test
    public void theDefaultKeyIsEmpty() {
        // an empty key has no key schedule: every byte comes out 0
        assertEquals("00000000", Rc4Util.encrypt("abc"));
        assertEquals("", Rc4Util.decrypt("00000000"));
    }

    @Test
    public void nullInputGivesNull() {
        // Null input gives null output at every entry point, never an exception.
        assertNull(Rc4Util.encrypt(null, "Key"));
        assertNull(Rc4Util.decrypt(null, "Key"));
        assertNull(Rc4Util.rc4CryptString(null, "Key"));
    }
}
