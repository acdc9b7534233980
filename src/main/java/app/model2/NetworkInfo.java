/*
 * Request type carrying a single network string field.
 */
package app.model2;

import serialization.FieldAlias;

public class NetworkInfo extends base.Request {

    @FieldAlias("") public String network;
}
