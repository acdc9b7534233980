package media;

/**
 * Immutable width and height; no range check, so zero or negative values are kept.
 */
public class Size2 {
    public final int width, height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
