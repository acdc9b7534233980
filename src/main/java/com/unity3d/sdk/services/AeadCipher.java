/*
 * Encrypts and decrypts strings with a Tink Aead kept in one shared instance. The constructor
 * registers Tink's AEAD types and asks KeystoreKeys to make sure an Android keystore master key
 * exists. It then loads or creates a keyset in shared preferences whose names end in the package
 * name, with that keyset protected by the master key. encrypt turns UTF-8 bytes into Base64
 * ciphertext, and decrypt reverses the steps. The associated data given to decrypt must match the
 * data used for encrypt, and empty and null associated data are treated the same.
 */
package com.unity3d.sdk.services;

import network.StringCodec;

import com.google.crypto.tink.subtle.Base64;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RequiresApi(api = 23)
public class AeadCipher {

    /**
     * Built once in the constructor and reused for every call; its keyset is the primary one from
     * the keyset manager.
     */
    private final Aead aead;
    private static AeadCipher instance;
    private static final String ENCRYPT_KEYSET_NAME;
    private static final String PREF_FILE_NAME;
    private final String packageName;
    static {
        ENCRYPT_KEYSET_NAME = StringCodec.StringDecoder.decode(new byte[]{},"");
        PREF_FILE_NAME = StringCodec.StringDecoder.decode(new byte[]{},"");
    }

    /**
     * AeadConfig.register must run before the keyset manager builds or reads a keyset, or the AEAD
     * key type would be unknown to Tink.
     */
    private AeadCipher(Context context) throws GeneralSecurityException, IOException {
        AeadConfig.register();
        this.packageName = context.getPackageName();
        String keyUri = KeystoreKeys.ensureKey(KeystoreKeys.defaultSpec);
        SecurePreferences.KeyScheme keyScheme = SecurePreferences.KeyScheme.DEFAULT_KEY_SCHEME;
        AndroidKeysetManager keysetManager = new AndroidKeysetManager.Builder().withKeyTemplate(SecurePreferences.ValueScheme.DEFAULT_VALUE_SCHEME.getKeyTemplate()).withSharedPref(context, StringCodec.StringDecoder.decode(new byte[]{},"") + context.getPackageName(), StringCodec.StringDecoder.decode(new byte[]{},"") + context.getPackageName()).withMasterKeyUri(StringCodec.StringDecoder.decode(new byte[]{},"") + keyUri).build();
        this.aead = keysetManager.getKeysetHandle().getPrimitive(Aead.class);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Only the first Context
     * is used, and later contexts are ignored. If construction throws, instance stays null and the
     * next call tries again.
     */
    public static synchronized AeadCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new AeadCipher(context);
        }

        return instance;
    }

    public String decrypt(String encryptedString, String associatedData) throws GeneralSecurityException {
        byte[] decodedInput = Base64.decode(encryptedString, 0);
        // An empty or null string becomes null associated data, so text encrypted with "" decrypts
        // with null and the reverse.
        byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        // Tink throws GeneralSecurityException when the ciphertext was altered or the associated
        // data differs from what was used at encryption.
        ByteBuffer byteBuffer = ByteBuffer.wrap(this.aead.decrypt(decodedInput, associatedDataBytes));
        return StandardCharsets.UTF_8.decode(byteBuffer).toString();
    }

    public String encrypt(String stringToEncrypt, String associatedData) throws GeneralSecurityException {
        byte[] stringBytes = stringToEncrypt.getBytes(StandardCharsets.UTF_8);
        byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = this.aead.encrypt(stringBytes, associatedDataBytes);
        // The Base64 form lets the ciphertext be stored as a String and is what decrypt expects as
        // its input.
        return Base64.encode(encrypted);
    }
}
