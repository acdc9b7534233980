package crypto.keyset;

import com.google.crypto.tink.KeyTemplate;

import com.google.crypto.tink.proto.KeyData;

import com.google.errorprone.annotations.Immutable;

@Immutable
public final class ProtoKey implements Key {
    private final boolean hasSecret;
    private final KeyData protoKey;
    private final KeyTemplate.OutputPrefixType keyFormat;

    ProtoKey(KeyData protoKey, KeyTemplate.OutputPrefixType keyFormat) {
        this.hasSecret = isSecretType(protoKey);
        this.protoKey = protoKey;
        this.keyFormat = keyFormat;
    }

    private static boolean isSecretType(KeyData protoKey) {
        return ((protoKey.getKeyMaterialType() == KeyData.KeyMaterialType.UNKNOWN_KEYMATERIAL)
                || (protoKey.getKeyMaterialType() == KeyData.KeyMaterialType.SYMMETRIC)
                || (protoKey.getKeyMaterialType() == KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE));
    }

    @Override
    public boolean hasSecretKeyMaterial() {
        return hasSecret;
    }

    @Override
    public KeyTemplate getPrimitiveSet() {
        throw new UnsupportedOperationException();
    }

    public KeyTemplate.OutputPrefixType getKeyFormat() {
        return keyFormat;
    }

    public KeyData getProtoKey() {
        return protoKey;
    }
}
