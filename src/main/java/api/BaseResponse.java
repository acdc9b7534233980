package api;

/**
 * A game-server answer: its code (0 is success), message and data.
 */
public class BaseResponse<T> {
    public long code;
    public String message;
    public T data;
}
