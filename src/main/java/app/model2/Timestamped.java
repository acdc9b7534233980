/*
 * Request carrying a millisecond timestamp and a label that starts as null.
 */
package app.model2;

import serialization.FieldAlias;

public class Timestamped extends base.Request {

    @FieldAlias("") public long timestampMillis;

    @FieldAlias("") public String label = null;
}
