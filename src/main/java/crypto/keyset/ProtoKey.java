/*
 * Wraps a Tink KeyData proto and its output prefix type as a Key, and decides once, at
 * construction, whether it holds secret material.
 */
package crypto.keyset;

import com.google.crypto.tink.KeyTemplate;

import com.google.crypto.tink.proto.KeyData;

import com.google.errorprone.annotations.Immutable;

@Immutable
public final class ProtoKey implements Key {
    private final boolean hasSecret;
    private final KeyData protoKey;
    private final KeyTemplate.OutputPrefixType outputPrefixType;

    ProtoKey(KeyData protoKey, KeyTemplate.OutputPrefixType outputPrefixType) {
        this.hasSecret = isSecretType(protoKey);
        this.protoKey = protoKey;
        this.outputPrefixType = outputPrefixType;
    }

    /**
     * UNKNOWN_KEYMATERIAL counts as secret along with SYMMETRIC and ASYMMETRIC_PRIVATE, so a key
     * of unknown kind needs granted access; other types, such as ASYMMETRIC_PUBLIC, do not.
     */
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
    public KeyTemplate getKeyTemplate() {
        // Always throws, which the Key contract allows for an implementation that cannot give a
        // template.
        throw new UnsupportedOperationException();
    }

    public KeyTemplate.OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public KeyData getProtoKey() {
        return protoKey;
    }
}
