/*
 * A holder of the key and value scheme enums that cannot be instantiated.
 */
package com.unity3d.sdk.services;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

/**
 * The encryption schemes of the app's encrypted preferences: values are sealed with AES-256-GCM.
 */
public final class SecurePreferences {

    private SecurePreferences() {
    }

    public enum KeyScheme {
        DEFAULT_KEY_SCHEME
    }

    public enum ValueScheme {
        /**
         * The template is built once when the enum class loads, and getKeyTemplate hands out that
         * same object.
         */
        DEFAULT_VALUE_SCHEME(AesGcmKeyManager.aes256GcmTemplate());

        private final KeyTemplate keyTemplate;

        ValueScheme(KeyTemplate keyTemplate) {
            this.keyTemplate = keyTemplate;
        }

        public KeyTemplate getKeyTemplate() {
            return keyTemplate;
        }
    }
}
