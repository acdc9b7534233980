/*
 * Read view of a message that holds an int version and a raw ByteString.
 */
package app.messages;

public interface VersionedKeyValueOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    com.google.protobuf.ByteString getKeyValue();
}
