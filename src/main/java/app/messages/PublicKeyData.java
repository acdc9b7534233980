package app.messages;

/** The params message of KeyProvider; nothing builds or reads one, so none of its fields is known. */
public interface PublicKeyData extends
    com.google.protobuf.MessageLiteOrBuilder {
}
