/*
 * Builds a static native ad tile from an AdUnit. The tile holds an image that Glide loads
 * asynchronously from the unit's image URL, plus an optional single-line black title laid over the
 * image's bottom edge. Everything is assembled once in the four-argument constructor, and the
 * one-argument constructor leaves the view empty. The width and height values are not applied as
 * the view's size. They only pick the image's centering rule and the title's bottom margin.
 */
package app.ads;

import network.StringCodec;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import popup.AdUnit;

public class NativeAdView extends RelativeLayout {

    private AdUnit unit;

    /**
     * Requested tile width, compared with height to choose layout rules. Units are whatever the
     * caller passes.
     */
    private int width;

    private int height;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AdUnit unit, int width, int height) {
        super(context);
        this.unit = unit;
        this.width = width;
        this.height = height;
        this.buildContent(context);
    }

    private void buildContent(Context context) {
        if (this.unit != null) {

            RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // The rule depends only on the requested shape. A wider-than-tall tile centers
            // horizontally, a taller-than-wide tile centers vertically, and a square tile centers
            // in both directions.
            if (this.width > this.height) {
                iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (this.width < this.height) {
                iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            ImageView icon = new ImageView(context);
            icon.setId(View.generateViewId());
            // With a null or empty image URL the ImageView is still added, left blank, so the
            // title can still anchor to its id.
            if (!TextUtils.isEmpty(this.unit.imageUrl)) {
                Glide.with(context).load(this.unit.imageUrl).into(icon);
            }
            this.addView(icon, iconLayoutParams);

            if (!TextUtils.isEmpty(this.unit.title)) {

                RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // ALIGN_BOTTOM puts the title's bottom edge on the image's bottom edge, so the
                // text overlays the picture.
                titleLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
                titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (this.width < this.height) {
                    // For a portrait tile, the title is lifted by half the extra height. For
                    // example, width 200 and height 300 give a margin of 50, which is where a
                    // square image scaled to fit the view ends.
                    int margin = (this.height - this.width) / 2;
                    titleLayoutParams.bottomMargin = margin;
                }
                TextView title = new TextView(context);
                title.setSingleLine(true);
                // The ellipsize mode comes from a decoded constant name. TruncateAt.valueOf throws
                // IllegalArgumentException if the name matches no constant.
                title.setEllipsize(TextUtils.TruncateAt.valueOf(StringCodec.StringDecoder.decode(new byte[]{}, "")));
                title.setTextColor(Color.BLACK);
                title.setText(this.unit.title);
                this.addView(title, titleLayoutParams);
            }
        }
    }
}
