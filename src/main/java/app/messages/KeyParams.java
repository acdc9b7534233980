package app.messages;

/** The params message of KeyConfigOrBuilder and ConfigBytesOrBuilder; nothing builds or reads one, so none of its fields is known. */
public interface KeyParams extends
    com.google.protobuf.MessageLiteOrBuilder {
}
