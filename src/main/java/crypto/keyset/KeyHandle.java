package crypto.keyset;

import com.google.crypto.tink.KeyTemplate;

import com.google.crypto.tink.proto.KeyData;

import java.security.GeneralSecurityException;

public final class KeyHandle {
    private final Key key;

    /**
     * Creates a new KeyHandle.
     *
     * @param key the underlying key.
     */
    private KeyHandle(Key key) {
        this.key = key;
    }

    /**
     * Creates a new KeyHandle from the given key and key access.
     *
     * @throws GeneralSecurityException if keyAccess is not allowed to access secret key material but key requires access to it.
     */
    public static KeyHandle create(Key key, KeyAccess keyAccess) throws GeneralSecurityException {
        KeyHandle result = new KeyHandle(key);
        result.checkAccess(keyAccess);
        return result;
    }

    private void checkAccess(KeyAccess keyAccess) throws GeneralSecurityException {
        if (hasSecretKeyMaterial() && !keyAccess.isAllowed()) {
            throw new GeneralSecurityException("No access");
        }
    }

    /**
     * Returns whether the underlying key has secret key material.
     *
     * @see #getKey(KeyAccess)
     */
    public boolean hasSecretKeyMaterial() {
        return key.hasSecretKeyMaterial();
    }

    /** Returns a KeyHandle for a proto key. */
    public static KeyHandle fromProto(KeyData key, KeyTemplate.OutputPrefixType outputPrefixType) {
        return new KeyHandle(new ProtoKey(key, outputPrefixType));
    }

    /**
     * Returns the underlying key.
     *
     * @throws GeneralSecurityException if keyAccess is not allowed to access secret key material but key requires access to it.
     */
    public Key getKey(KeyAccess keyAccess) throws GeneralSecurityException {
        checkAccess(keyAccess);
        return key;
    }
}
