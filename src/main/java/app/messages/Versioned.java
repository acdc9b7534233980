/*
 * Protobuf lite accessor contract exposing an integer version and a byte-string salt.
 */
package app.messages;

public interface Versioned extends com.google.protobuf.MessageLiteOrBuilder {
    int getVersion();

    com.google.protobuf.ByteString getSalt();
}
