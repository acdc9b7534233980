/*
 * Creates and checks the 256-bit Android keystore key that AeadCipher uses as its master key. The
 * static block fills the provider name and aliases, then builds defaultSpec. ensureKey validates a
 * spec, looks its alias up in the keystore, generates the key only when the alias is missing, and
 * returns the alias. Because of that, repeated calls reuse one stored key instead of replacing it.
 */
package com.unity3d.sdk.services;

import network.StringCodec;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

@RequiresApi(api = 23)
public final class KeystoreKeys {

    /**
     * The only key size that validateKeySpec accepts; specs built here always use it.
     */
    private static final int KEY_SIZE = 256;
    private static String KEYSTORE_PROVIDER = "";
    static final String MASTER_KEY_ALIAS;
    static String DEFAULT_KEY_ALIAS = "";

    @NonNull
    public static final KeyGenParameterSpec defaultSpec;
    static {
        KEYSTORE_PROVIDER = StringCodec.StringDecoder.decode(new byte[]{},"");
        MASTER_KEY_ALIAS = StringCodec.StringDecoder.decode(new byte[]{},"");
        DEFAULT_KEY_ALIAS = StringCodec.StringDecoder.decode(new byte[]{},"");
        defaultSpec = buildKeySpec(StringCodec.StringDecoder.decode(new byte[]{},""));
    }

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyAlias) {
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringCodec.StringDecoder.decode(new byte[]{},""))
                .setEncryptionPaddings(StringCodec.StringDecoder.decode(new byte[]{},""))
                .setKeySize(KEY_SIZE)
                .build();
    }

    private static boolean hasAlias(@NonNull String alias) throws GeneralSecurityException, IOException {
        // load(null) must come before containsAlias; an unloaded KeyStore throws KeyStoreException
        // on lookup.
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }

    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keySpec) throws GeneralSecurityException, IOException {
        validateKeySpec(keySpec);
        if (!hasAlias(keySpec.getKeystoreAlias())) {
            createKey(keySpec);
        }

        return keySpec.getKeystoreAlias();
    }

    /**
     * The generated key stays inside the keystore under the spec's alias; the returned SecretKey
     * object is discarded, and later users fetch the key by alias.
     */
    private static void createKey(@NonNull KeyGenParameterSpec keySpec) throws GeneralSecurityException {
        KeyGenerator keyGen = KeyGenerator.getInstance(StringCodec.StringDecoder.decode(new byte[]{},""), KEYSTORE_PROVIDER);
        keyGen.init(keySpec);
        keyGen.generateKey();
    }

    private static void validateKeySpec(KeyGenParameterSpec keySpec) {
        // A spec with any size other than 256, for example 128, is rejected here before the
        // keystore is touched.
        if (keySpec.getKeySize() != KEY_SIZE) {
            throw new IllegalArgumentException(StringCodec.StringDecoder.decode(new byte[]{},"") + keySpec.getKeySize() + StringCodec.StringDecoder.decode(new byte[]{},""));
        } else if (keySpec.getBlockModes().equals(new String[]{StringCodec.StringDecoder.decode(new byte[]{},"")})) {
            throw new IllegalArgumentException(StringCodec.StringDecoder.decode(new byte[]{},"") + Arrays.toString(keySpec.getBlockModes()));
        } else if (keySpec.getPurposes() != 3) {
            throw new IllegalArgumentException(StringCodec.StringDecoder.decode(new byte[]{},"") + keySpec.getPurposes());
        } else if (keySpec.getEncryptionPaddings().equals(new String[]{StringCodec.StringDecoder.decode(new byte[]{},"")})) {
            throw new IllegalArgumentException(StringCodec.StringDecoder.decode(new byte[]{},"") + Arrays.toString(keySpec.getEncryptionPaddings()));
        }
    }

    @NonNull
    private static KeyGenParameterSpec getDefaultKeySpec() {
        return buildKeySpec(DEFAULT_KEY_ALIAS);
    }
}
