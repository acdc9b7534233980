package app.messages;

public interface ParamsHolder extends
            protobuf.MessageLiteOrBuilder {

    boolean hasParams();
    app.messages.ConfigParams getParams();
}
