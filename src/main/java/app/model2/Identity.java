/*
 * Request type carrying a single numeric id field.
 */
package app.model2;

import serialization.FieldAlias;

public class Identity extends base.Request {

    @FieldAlias("") public long id;
}
