package app.detector;

import Jc.u_2;
import Pc.b_2;

import java.util.List;

public final class DetectorResult {

    private final b_2 bits;

    private final List<u_2[]> points;

    public DetectorResult(b_2 wp, List<u_2[]> pts) {
        this.bits = wp;
        this.points = pts;
    }

    public b_2 getBits() {
        return bits;
    }

    public List<u_2[]> getPoints() {
        return points;
    }

}
