/*
 * Read access to an optional ConfigParams, where hasParams tells whether one is set.
 */
package app.messages;

public interface ParamsHolder extends
            com.google.protobuf.MessageLiteOrBuilder {

    boolean hasParams();
    app.messages.ConfigParams getParams();
}
