/*
 * Read-only accessor contract over a protobuf lite message, exposing byte-string fields, a nested
 * public key, a version number and a validity flag.
 */
package app.messages;

public interface KeyProvider extends com.google.protobuf.MessageLiteOrBuilder {
    com.google.protobuf.ByteString getFingerprint();

    com.google.protobuf.ByteString getNonce();

    com.google.protobuf.ByteString getSignature();

    com.google.protobuf.ByteString getP();

    PublicKeyData getPublicKey();

    com.google.protobuf.ByteString getQ();

    int getVersion();

    boolean isValid();

    com.google.protobuf.ByteString getSecret();
}
