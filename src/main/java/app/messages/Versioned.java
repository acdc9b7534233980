package app.messages;

public interface Versioned extends codec.Element {
    int getVersion();

    codec.Value getSalt();
}
