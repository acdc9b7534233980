package app.model2;

public class Response extends base.Request {
    @serial.FieldAlias("") public int code;
    @serial.FieldAlias("") public Object payload;

    @serial.FieldAlias("") public String message;
}
