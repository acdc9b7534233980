/*
 * Draws a solid red 40 x 40 square through GranularRoundedCorners and samples corner and centre
 * pixels. Only corners given a non-zero radius may turn transparent. Native graphics mode makes
 * Robolectric draw on the bitmap for real.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GranularRoundedCornersTest {

    @Test
    public void roundsOnlyTheCornersGivenARadius() {
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        // These radii round the top-left and bottom-right corners by 20 px and leave the other two
        // square, as the pixel checks below bear out.
        Bitmap rounded = new GranularRoundedCorners(20, 0, 20, 0)
                .transform(new BitmapPoolAdapter(), square, 40, 40);
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.RED, rounded.getPixel(39, 0));
        assertEquals(Color.TRANSPARENT, rounded.getPixel(39, 39));
        assertEquals(Color.RED, rounded.getPixel(0, 39));
        // The centre stays red: a 20 px radius reaches at most to the middle of a 40 px side, so
        // no curve cuts into the centre.
        assertEquals(Color.RED, rounded.getPixel(20, 20));
    }
}
