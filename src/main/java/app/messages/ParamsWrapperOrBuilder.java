/*
 * Read view of ParamsWrapper: one optional Params field, checked with hasParams.
 */
package app.messages;

public interface ParamsWrapperOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

    boolean hasParams();
    Params getParams();
}
