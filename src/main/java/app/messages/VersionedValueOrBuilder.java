/*
 * Read view of a message that pairs an int version with a ByteString value.
 */
package app.messages;

public interface VersionedValueOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    com.google.protobuf.ByteString getKeyValue();
}
