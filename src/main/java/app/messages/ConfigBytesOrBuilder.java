package app.messages;

public interface ConfigBytesOrBuilder extends
    protobuf.MessageLiteOrBuilder {

    int getVersion();

    boolean hasParams();
    KeyParams getParams();

    protobuf.ByteString getValue();
}
