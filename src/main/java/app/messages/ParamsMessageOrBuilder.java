/*
 * Read-only accessors shared by a protobuf message and its builder; hasParams reports whether
 * params is present.
 */
package app.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ParamsMessageOrBuilder extends MessageLiteOrBuilder {
    Params getParams();

    int getVersion();

    ByteString getX();

    ByteString getY();

    boolean hasParams();
}
