/*
 * Single-method callback interface receiving one protocol Message2 result.
 */
package events;

public interface ResultListener {
    void onResult(protocol.Message2 message);
}
