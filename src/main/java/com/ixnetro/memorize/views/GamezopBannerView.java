package com.ixnetro.memorize.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ixnetro.memorize.R;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Custom view that displays a rotating banner of promotional images with fade animation.
 * This view is used to showcase Gamezop games with automatic image rotation.
 *
 * @see CardView
 */
public final class GamezopBannerView extends CardView {

    /**
     * List of drawable resource IDs for the banner images.
     * Each image represents a different promotional banner.
     */
    private final List<Integer> imageIds = CollectionsKt.mutableListOf(new Integer[]{
            R.drawable.gamezop_1,
            R.drawable.gamezop_2,
            R.drawable.gamezop_3,
            R.drawable.gamezop_4,
            R.drawable.gamezop_5,
            R.drawable.gamezop_6,
            R.drawable.gamezop_7,
            R.drawable.gamezop_8
    });

    /**
     * List of ImageView components that display the banner images.
     * Each ImageView corresponds to an image resource ID.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    
    /**
     * Handler for scheduling the image rotation animations.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Index of the currently displayed image.
     */
    private int currentIndex = 0;
    
    /**
     * Flag indicating whether a fade animation is in progress.
     */
    private boolean isAnimating = false;

    /**
     * Runnable that triggers the next fade animation after a delay.
     * This is executed every 3 seconds to rotate to the next image.
     */
    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            crossfadeNext();
            // The task reposts itself, so the banner advances every 3000 ms until stopRotation
            // removes it. The 500 ms fade fits well inside that period.
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Constructor that is called when inflating a view from XML.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public GamezopBannerView(Context context, AttributeSet attrs) {
        // Passing 0 means no default style is taken from the theme.
        this(context, attrs, 0);
    }

    /**
     * Constructor that allows for a default style attribute to be applied.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public GamezopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters here. initViews must inflate first so that bannerContainer exists.
        // setupImages must then fill imageViews before the first rotation tick reads them.
        initViews();
        setupImages();
        startRotation();
    }

    /**
     * Initializes the view components and layout.
     * Inflates the layout and sets up the card appearance.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_gamezop_banner, this, true);
        setRadius(getResources().getDimension(R.dimen.settings_card_radius));
        setElevation(getResources().getDimension(R.dimen.settings_card_elevation));
    }

    /**
     * Sets up the banner images and their layout parameters.
     * Creates ImageView instances for each image resource ID and adds them to the container.
     */
    private void setupImages() {
        FrameLayout container = findViewById(R.id.bannerContainer);
        
        // All banners are sized by the first image's proportions. imageIds must not be empty.
        Drawable firstDrawable = AppCompatResources.getDrawable(getContext(), imageIds.get(0));
        int imageWidth = firstDrawable != null ? firstDrawable.getIntrinsicWidth() : 0;
        int imageHeight = firstDrawable != null ? firstDrawable.getIntrinsicHeight() : 0;


        // A missing drawable, or one without an intrinsic size, skips this sizing and keeps the
        // inflated layout params.
        if (imageWidth > 0 && imageHeight > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            // For example, a 1200 x 600 image gives ratio 0.5, so a 1000 px wide container becomes
            // 500 px tall.
            float ratio = (float) imageHeight / imageWidth;
            container.post(() -> {
                container.getLayoutParams().height = (int) (container.getWidth() * ratio);
                container.requestLayout();
            });

            container.setLayoutParams(params);
        }

        for (int imageId : imageIds) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(imageId);
            // Every image starts hidden and transparent. Only the first is shown below, so exactly
            // one is visible at rest.
            imageView.setAlpha(0f);
            imageView.setVisibility(View.GONE);
            container.addView(imageView);
            imageViews.add(imageView);
        }

        ImageView first = imageViews.get(0);
        first.setVisibility(View.VISIBLE);
        first.setAlpha(1f);

    }

    /**
     * Performs a crossfade animation to the next image in the sequence.
     * Fades out the current image and fades in the next image.
     * Handles the animation state to prevent multiple animations from running simultaneously.
     */
    private void crossfadeNext() {
        // If the previous fade is still running, this tick is skipped rather than stacked.
        if (isAnimating) return;
        isAnimating = true;

        ImageView currentView = imageViews.get(currentIndex);
        // The index wraps around: with 8 images, index 7 advances to 0.
        currentIndex = (currentIndex + 1) % imageIds.size();
        ImageView nextView = imageViews.get(currentIndex);

        // Ẩn current bằng fade out
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(currentView, "alpha", 1f, 0f);
        fadeOut.setDuration(500);
        fadeOut.start();

        // Hiện next bằng fade in
        nextView.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.start();

        // After the 500 ms fades finish, the old image is taken out of layout and the next
        // crossfade is allowed.
        handler.postDelayed(() -> {
            currentView.setVisibility(View.GONE);
            isAnimating = false;
        }, 500);
    }

    /**
     * Starts the automatic image rotation.
     * Schedules the next image transition after 3 seconds.
     */
    private void startRotation() {
        // The first switch comes 3000 ms after this call, and the current image shows until then.
        handler.postDelayed(rotateTask, 3000);
    }

    /**
     * Stops the automatic image rotation.
     * Removes any pending callbacks from the handler.
     */
    private void stopRotation() {
        handler.removeCallbacks(rotateTask);
    }

    /**
     * Called when the view is attached to the window.
     * Restarts the rotation task, replacing any tick that is already pending.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopRotation();
        startRotation();
    }

    /**
     * Called when the view is detached from the window.
     * Ensures that the rotation task is stopped.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This drops the pending tick, so the self-reposting task stops once the view leaves the
        // window.
        stopRotation();
    }
}
