package ads4;

public interface UnitCallback {
    void onResult(String unitId);
}
