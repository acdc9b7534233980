package com.tapjoy;

/**
 * Stand-in for Tapjoy's error: a code and a message.
 */
public class TJError {
    public int code;
    public String message;
}
