package com.unity3d.sdk.services;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AeadCipherTest {

    /** The master key's keystore alias is a hidden string: an empty alias makes no key spec. */
    @Test
    public void stopsAtTheHiddenMasterKeyAlias() {
        // The failure happens while the class initializes, so it arrives as
        // ExceptionInInitializerError wrapping the IllegalArgumentException.
        ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class,
                () -> AeadCipher.getInstance(RuntimeEnvironment.getApplication()));
        assertTrue(e.getCause() instanceof IllegalArgumentException);
    }
}
