package com.tapjoy;

/**
 * Stand-in for Tapjoy's purchase or reward request from placement content.
 */
public interface TJActionRequest {
}
