package app.model2;

public class NetworkInfo extends base.Request {

    @serial.FieldAlias("") public String network;
}
