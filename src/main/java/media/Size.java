/*
 * Immutable pair of integer width and height, fixed by the constructor.
 */
package media;

public class Size {
    public final int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
