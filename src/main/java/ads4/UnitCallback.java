/*
 * Single-method callback that receives the unit id of a reported event.
 */
package ads4;

public interface UnitCallback {
    void onUnitEvent(String unitId);
}
