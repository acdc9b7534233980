/*
 * Read accessors for a version, a key size and an optional KeyParams with a presence test.
 */
package app.messages;

public interface KeyConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    int getKeySize();

    boolean hasParams();
    KeyParams getParams();
}
