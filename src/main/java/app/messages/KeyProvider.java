package app.messages;

public interface KeyProvider extends codec.Element {
    codec.Value getFingerprint();

    codec.Value getNonce();

    codec.Value getSignature();

    codec.Value getP();

    PublicKeyData getPublicKey();

    codec.Value getQ();

    int getVersion();

    boolean isValid();

    codec.Value getSecret();
}
