package com.unity3d.sdk.core;

// A pending order handed to the game: an order with the time it expires
public class AdItem extends OrderInfo {
    /**
     * Kept alongside the inherited order fields, and nothing here checks it against the clock.
     */
    public long expireTime;
}
