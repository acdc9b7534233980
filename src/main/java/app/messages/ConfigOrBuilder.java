/*
 * Read view of the Config message: its version number and an optional ParamsMessage.
 */
package app.messages;

public interface ConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    boolean hasParams();
    ParamsMessage getParams();
}
