/*
 * Glide bitmap transformation that rounds the four corners of an image with separate radii and
 * hands the drawing to TransformationUtils.roundedCorners. Two instances with the same four radii
 * compare equal and share a hash code. updateDiskCacheKey writes the class id and then all four
 * radii. As a result, cached output is reused only for an identical radius set.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A transformation that rounds each corner of a bitmap with its own radius.
 */
public final class GranularRoundedCorners extends BitmapTransformation {
    /**
     * Constant id mixed into both the hash code and the disk cache key, so keys from this
     * transformation differ from those of other transformations.
     */
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners";
    /**
     * Encoded once with Key.CHARSET, so each cache-key update reuses the same bytes.
     */
    private static final byte[] idBytes = ID.getBytes(Key.CHARSET);

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        // outWidth and outHeight are not used, so the radii apply to the bitmap at its own size.
        // The pool may supply the output bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GranularRoundedCorners) {
            GranularRoundedCorners other = (GranularRoundedCorners) o;
            return topLeft == other.topLeft && topRight == other.topRight && bottomRight == other.bottomRight
                    && bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the id's hash, then folds in each radius in the same order that
        // equals compares them.
        int result = Util.hashCode(ID.hashCode(), Util.hashCode(topLeft));
        result = Util.hashCode(topRight, result);
        result = Util.hashCode(bottomRight, result);
        result = Util.hashCode(bottomLeft, result);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);

        // Four floats of four bytes each fill exactly 16 bytes. The put order must stay fixed,
        // because reordering the radii changes every stored key.
        ByteBuffer radiusData = ByteBuffer.allocate(16);
        radiusData.putFloat(topLeft);
        radiusData.putFloat(topRight);
        radiusData.putFloat(bottomRight);
        radiusData.putFloat(bottomLeft);
        messageDigest.update(radiusData.array());
    }
}
