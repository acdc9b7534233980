package app.messages;

public interface ParamsMessageOrBuilder extends Tb.Ba_2 {
    Params getParams();

    int getVersion();

    Tb.u_2 getX();

    Tb.u_2 getY();

    boolean hasParams();
}
