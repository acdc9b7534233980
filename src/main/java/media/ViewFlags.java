/*
 * Immutable pair of flags that mark a view as clickable and as fullscreen.
 */
package media;

public class ViewFlags {
    public final boolean clickable;
    public final boolean fullscreen;

    public ViewFlags(boolean clickable, boolean fullscreen) {
        this.clickable = clickable;
        this.fullscreen = fullscreen;
    }
}
