package app.model2;

public class Identity extends base.Request {

    @serial.FieldAlias("") public long id;
}
