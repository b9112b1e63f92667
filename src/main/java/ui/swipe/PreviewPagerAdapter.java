/*
 * A ViewPager adapter that shows a fixed strip of 30 preview pages, repeating three drawables in
 * order. instantiateItem inflates a page, sets its image, attaches it to the container and returns
 * the root view as the page key. isViewFromObject and destroyItem then work on that same view, so
 * a page's view and its key object are one thing.
 */
package ui.swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.IconItemBinding;
import app.ext.ContextKt;

import com.ixnetro.memorize.R;

public final class PreviewPagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    /**
     * There are ten repeats of three drawables, so position p shows drawable p mod 3. For example,
     * position 15 shows the first drawable, and getCount is 30.
     */
    private final Integer[] images = {
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard,
            R.drawable.img_swipe_preview,
            R.drawable.img_homepage_style_advanced,
            R.drawable.img_homepage_style_standard
    };

    public PreviewPagerAdapter(Context context) {
        this.inflater = ContextKt.getLayoutInflater(context);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // This is an identity check against the root returned by instantiateItem. The cast assumes
        // that root is a LinearLayout.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with attachToRoot false, so it is added to the container
        // explicitly below. Adding it here as well would attach it twice.
        IconItemBinding b = DataBindingUtil.inflate(inflater,
                R.layout.list_item_swipe_animation_preview, container, false);

        b.iconView.setImageResource(images[position]);
        container.addView(b.getRoot());
        // Returning the root makes the view its own key object, which destroyItem later casts back
        // to View and removes.
        return b.getRoot();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
