package crypto.keyset;

import com.google.crypto.tink.KeyTemplate;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface Key {
    /**
     * Returns whether this key has secret key material.
     */
    boolean hasSecretKeyMaterial();

    /**
     * Returns the {@link KeyTemplate} of this key.
     *
     * @throws UnsupportedOperationException if the underlying implementation does not provide it.
     */
    KeyTemplate getKeyTemplate();
}
