package app.messages;

public interface KeyConfigOrBuilder extends
    protobuf.MessageLiteOrBuilder {

    int getVersion();

    int getKeySize();

    boolean hasParams();
    KeyParams getParams();
}
