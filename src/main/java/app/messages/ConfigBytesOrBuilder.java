/*
 * Read accessors for an integer version, an optional KeyParams with a presence test, and a
 * byte-string value.
 */
package app.messages;

public interface ConfigBytesOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    boolean hasParams();
    KeyParams getParams();

    com.google.protobuf.ByteString getValue();
}
