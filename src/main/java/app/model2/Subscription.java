/*
 * Subscription request holding a list of topic names, plus three named string constants.
 */
package app.model2;

import serialization.FieldAlias;

import java.util.List;

public class Subscription extends base.Request {
    /**
     * Public constants declared alongside the topics field.
     */
    public static final String TYPE_EXCHANGE = "exchange";
    public static final String TYPE_NONE = "";
    public static final String TYPE_SUBSCRIBE = "subscribe";

    @FieldAlias("") public List<String> topics;
}
