package base;

/**
 * The body of a request to the game server; each request adds its own fields.
 */
public class Request {
}
