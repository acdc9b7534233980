package crypto.keyset;

import primitives.PrimitiveSet;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface Key {
    /**
     * Returns whether this key has secret key material.
     */
    boolean hasSecretKeyMaterial();

    /**
     * Returns the {@link PrimitiveSet} of this key.
     *
     * @throws UnsupportedOperationException if the underlying implementation does not provide it.
     */
    PrimitiveSet getPrimitiveSet();
}
