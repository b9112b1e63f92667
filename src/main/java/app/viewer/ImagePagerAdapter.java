/*
 * Supplies one full-size page view per image path to a ViewPager, returning the view itself as the
 * page key so that isViewFromObject and destroyItem work on it directly. Paths containing ".gif"
 * get a plain ImageView loaded by Glide as is, and other paths get a ZoomImageView loaded as a
 * bitmap. The adapter registers itself as the zoom listener, whose callback a subclass must
 * supply. Tapping any page forwards to the ViewerControls toggleUi.
 */
package app.viewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

import widgets.ZoomImageView;

import kotlin.text.StringsKt;

public abstract class ImagePagerAdapter extends PagerAdapter
        implements ZoomImageView.OnTouchImageViewListener {
    private final Context context;
    private final List<String> paths;
    private final ViewerControls closeListener;

    public ImagePagerAdapter(Context context, List<String> paths, ViewerControls ial) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(paths, "paths");
        Intrinsics.checkNotNullParameter(ial, "ial");
        this.context = context;
        this.paths = paths;
        this.closeListener = ial;
    }

    private static final void closeOnClick(ImagePagerAdapter this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeListener.toggleUi();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        String image = paths.get(position);
        // GIFs go into a plain ImageView, other images into a zoomable view
        ImageView iv;
        // The match is case-sensitive and can fall anywhere in the path, so "a.GIF" takes the
        // zoomable branch and "a.gif.jpg" takes the plain one.
        if (StringsKt.contains(image, ".gif", false)) {
            iv = new ImageView(context);
            ((ImageView) iv).setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            iv = new ZoomImageView(context);
            ((ZoomImageView) iv).setOnTouchImageViewListener(this);
            ((ZoomImageView) iv).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        iv.setClickable(true);
        iv.setOnClickListener(it -> closeOnClick(ImagePagerAdapter.this, it));
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        container.addView(iv);

        RequestBuilder requestBuilder;
        if (StringsKt.contains(image, ".gif", false)) {
            requestBuilder = Glide.with(context).load(image);
        } else {
            // Non-GIF images are decoded as bitmaps no larger than 2048 by 2048 pixels and show
            // black until loaded.
            requestBuilder = Glide.with(context).asBitmap().load(image).apply(((RequestOptions) new RequestOptions().placeholder(new ColorDrawable(Color.BLACK))).override(2048, 2048));
        }
        requestBuilder.into(iv);

        // The zoom limit is set only on the non-GIF branch, the only one where the view is a
        // ZoomImageView.
        if (!StringsKt.contains(image, ".gif", false)) {
            ((ZoomImageView) iv).setMaxZoom(5f);
        }

        return iv;
    }

    @Override
    public boolean isViewFromObject(View p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // instantiateItem returns the view as the page object, so a page matches when the two are
        // equal.
        return Intrinsics.areEqual(p0, p1);
    }
}
