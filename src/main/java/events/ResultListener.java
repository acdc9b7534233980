package events;

public interface ResultListener {
    void onResult(message.Message2 message);
}
