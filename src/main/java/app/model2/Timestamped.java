package app.model2;

public class Timestamped extends base.Request {

    @serial.FieldAlias("") public long timestampMillis;

    @serial.FieldAlias("") public String label = null;
}
