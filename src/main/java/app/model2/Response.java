/*
 * Response type carrying an integer code, a payload of any type and a message.
 */
package app.model2;

import serialization.FieldAlias;

public class Response extends base.Request {
    @FieldAlias("") public int code;
    @FieldAlias("") public Object payload;

    @FieldAlias("") public String message;
}
