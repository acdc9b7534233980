package app.messages;

/** The params message of ParamsHolder; nothing builds or reads one, so none of its fields is known. */
public interface ConfigParams extends
    com.google.protobuf.MessageLiteOrBuilder {
}
