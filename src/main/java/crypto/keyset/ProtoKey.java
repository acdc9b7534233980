package crypto.keyset;

import primitives.PrimitiveSet;

import app.messages.Mode;

import com.google.errorprone.annotations.Immutable;

@Immutable
public final class ProtoKey implements Key {
    private final boolean hasSecret;
    private final Mode protoKey;
    private final PrimitiveSet.KeyFormat keyFormat;

    ProtoKey(Mode protoKey, PrimitiveSet.KeyFormat keyFormat) {
        this.hasSecret = isSecretType(protoKey);
        this.protoKey = protoKey;
        this.keyFormat = keyFormat;
    }

    private static boolean isSecretType(Mode protoKey) {
        return ((protoKey.Ab() == Mode.Kind.UNKNOWN_KEYMATERIAL)
                || (protoKey.Ab() == Mode.Kind.SYMMETRIC)
                || (protoKey.Ab() == Mode.Kind.ASYMMETRIC_PRIVATE));
    }

    @Override
    public boolean hasSecretKeyMaterial() {
        return hasSecret;
    }

    @Override
    public PrimitiveSet getPrimitiveSet() {
        throw new UnsupportedOperationException();
    }

    public PrimitiveSet.KeyFormat getKeyFormat() {
        return keyFormat;
    }

    public Mode getProtoKey() {
        return protoKey;
    }
}
