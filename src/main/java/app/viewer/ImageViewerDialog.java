/*
 * Shows a list of image paths in a full-screen dialog with a swipeable pager, a position counter,
 * and back, share, save and optional memory actions. show() must run first: it creates the dialog
 * and the layout binding and then calls setupPager, and the null checks on dialog and binding
 * throw UninitializedPropertyAccessException if reached before that. currentPosition is the shared
 * state; it starts at startPosition and is moved by onPageSelected, and the counter, share, save
 * and memory actions all read it. Taps on a page reach toggleUi, which switches between hiding and
 * showing the options overlay and the system bars.
 */
package app.viewer;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ImageViewerBaseBinding;

import app.dialog.ThemedDialog;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.PhotoItem;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;

import app.export.FileSaver;
import app.export.ShareHelper;

import widgets.ZoomImageView;

public final class ImageViewerDialog implements ViewerControls, ViewPager.OnPageChangeListener {
    private final Context context;
    private final List<String> images;
    private final int startPosition;
    private final PhotoItem photoItem;
    private final Function1<Integer, Unit> memoryCallback;
    private int currentPosition;
    /**
     * Both stay null until show() assigns them.
     */
    private Dialog dialog;
    private ImageViewerBaseBinding binding;

    public ImageViewerDialog(Context mContext,
                             List<String> images,
                             int startPosition,
                             PhotoItem photoItem,
                             Function1<? super Integer, Unit> memoryCallback) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(images, "images");
        this.context = mContext;
        this.images = images;
        this.startPosition = startPosition;
        this.photoItem = photoItem;
        // The cast only drops the wildcard; the callback is only ever invoked with an Integer
        // position.
        this.memoryCallback = (Function1<Integer, Unit>) memoryCallback;
        this.currentPosition = startPosition;
    }

    // Default-argument constructor: mask bits 8 and 16 leave out photoItem and memoryCallback
    public ImageViewerDialog(Context context, List images, int startPosition, PhotoItem photoItem, Function1 memoryCallback, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, images, startPosition, (defaultsMask & 8) != 0 ? null : photoItem, (defaultsMask & 16) != 0 ? null : memoryCallback);
    }

    /**
     * These static accessors let the anonymous dialog and adapter subclasses read the fields; they
     * return the raw value, which is null before show(), without the usual check.
     */
    public static final ImageViewerBaseBinding getBinding(ImageViewerDialog viewer) {
        return viewer.binding;
    }

    public static final Dialog getDialog(ImageViewerDialog viewer) {
        return viewer.dialog;
    }

    private final void hideUi() {
        try {
            Dialog currentDialog = this.dialog;
            if (currentDialog == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs. Inside this try block the throw is swallowed, so a missing
                // dialog only skips the system-bar step, and the binding check below still decides
                // whether the call fails.
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                currentDialog = null;
            }

            Window window = currentDialog.getWindow();
            View decorView;
            if (window != null) {
                decorView = window.getDecorView();
            } else {
                decorView = null;
            }

            // Immersive full screen: hides the status and navigation bars
            if (decorView != null) {
                decorView.setSystemUiVisibility(3846);
            }
        } catch (Exception ignored) {
        }

        ImageViewerBaseBinding currentBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = this.binding;
        }

        // Setting flOptions to gone is the state toggleUi reads later, so the next tap calls
        // showUi.
        FrameLayout options = currentBinding.flOptions;
        Intrinsics.checkNotNullExpressionValue(options, "b.flOptions");
        CommonExtensionsKt.setGone(options);
    }

    private final void setupPager() {
        ImageViewerBaseBinding currentBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        AdViewKt.loadAd(currentBinding.adView);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        // Paging starts enabled; after this, the adapter's zoom callback toggles it from each
        // page's zoom state.
        currentBinding.imagePager.setPagingEnabled(true);

        // The anonymous subclass supplies the zoom callback the abstract adapter leaves open, and
        // passes this dialog as the ViewerControls so that page taps reach toggleUi.
        ImagePagerAdapter adapter = new ImagePagerAdapter(context, images, (ViewerControls) ImageViewerDialog.this) {
            @Override
            public void onZoomChanged(ZoomImageView zoomImageView) {
                if (zoomImageView != null) {
                    ImageViewerBaseBinding pagerBinding = getBinding(ImageViewerDialog.this);
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        pagerBinding = null;
                    }

                    // Paging is disabled while the image is zoomed in
                    pagerBinding.imagePager.setPagingEnabled(!zoomImageView.isZoomed());
                }
            }
        };

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        currentBinding.imagePager.setAdapter(adapter);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        // The adapter must be set before the jump to startPosition. The jump comes before this
        // dialog is registered as page listener below, so it raises no onPageSelected;
        // currentPosition already equals startPosition from the constructor.
        currentBinding.imagePager.setCurrentItem(startPosition);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        currentBinding.imagePager.setOffscreenPageLimit(0);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        currentBinding.imagePager.addOnPageChangeListener((ViewPager.OnPageChangeListener) ImageViewerDialog.this);

        // The counter is filled once here for the start page, and onPageSelected refreshes it
        // afterwards.
        updateCounter();

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        currentBinding.backButton.setOnClickListener(view -> closeDialog(ImageViewerDialog.this, view));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        currentBinding.shareButton.setOnClickListener(view -> shareImage(ImageViewerDialog.this, view));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }
        currentBinding.downloadButton.setOnClickListener(view -> openImage(ImageViewerDialog.this, view));

        // The memory action is added only when a PhotoItem was given; without one the toolbar gets
        // no item and no menu listener.
        if (photoItem != null) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                currentBinding = null;
            } else {
                currentBinding = binding;
            }
            currentBinding.toolbar.getMenu().add(R.string.memory)
                    .setIcon(R.drawable.ic_map_cluster_memory_white)
                    .setShowAsAction(2);

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                currentBinding = null;
            } else {
                currentBinding = binding;
            }
            currentBinding.toolbar.setOnMenuItemClickListener(item -> onMemoryMenuClick(ImageViewerDialog.this, item));
        }
    }

    private static final void closeDialog(ImageViewerDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog currentDialog = this$0.dialog;
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            currentDialog = null;
        }

        currentDialog.dismiss();
    }

    private static final void shareImage(ImageViewerDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The path at currentPosition is treated as a local file path for sharing.
        ShareHelper.Companion.shareFile(this$0.context, new File((String) this$0.images.get(this$0.currentPosition)));
    }

    private static final void openImage(ImageViewerDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Saving uses the same current path as sharing, wrapped in a File.
        FileSaver.saver.saveFile(this$0.context, new File((String) this$0.images.get(this$0.currentPosition)), 1);
    }

    private static final boolean onMemoryMenuClick(ImageViewerDialog this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The item is matched by its title against the memory string it was added with in
        // setupPager. A match dismisses the dialog first and then passes currentPosition to the
        // callback, if there is one.
        if (Intrinsics.areEqual(this$0.context.getString(R.string.memory), item.getTitle())) {
            Dialog currentDialog = this$0.dialog;
            if (currentDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                currentDialog = null;
            }

            currentDialog.dismiss();
            Function1<Integer, Unit> callback = this$0.memoryCallback;
            if (callback != null) {
                callback.invoke(this$0.currentPosition);
            }
        }

        // Returning false reports the click as not consumed here.
        return false;
    }

    private final void updateCounter() {
        ImageViewerBaseBinding currentBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = this.binding;
        }

        StringBuilder builder = new StringBuilder();
        // The counter is 1-based over the list size, so position 2 of 10 images shows "3/10".
        currentBinding.titleText.setText(builder.append(this.currentPosition + 1).append('/').append(this.images.size()).toString());
    }

    private final void showUi() {
        try {
            Dialog currentDialog = this.dialog;
            if (currentDialog == null) {
                // As in hideUi, a missing dialog here is swallowed by the try block and only skips
                // the system-bar step.
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                currentDialog = null;
            }

            Window window = currentDialog.getWindow();
            View decorView;
            if (window != null) {
                decorView = window.getDecorView();
            } else {
                decorView = null;
            }

            // Brings the system bars back while keeping the full-screen layout
            if (decorView != null) {
                decorView.setSystemUiVisibility(1792);
            }
        } catch (Exception ignored) {
        }

        ImageViewerBaseBinding currentBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = this.binding;
        }

        FrameLayout options = currentBinding.flOptions;
        Intrinsics.checkNotNullExpressionValue(options, "b.flOptions");
        CommonExtensionsKt.setVisible(options);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPosition on the page the user lands on, so share, save and memory act on
        // the visible image.
        this.currentPosition = position;
        this.updateCounter();
    }

    @Override
    public void toggleUi() {
        ImageViewerBaseBinding currentBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            currentBinding = null;
        } else {
            currentBinding = this.binding;
        }

        FrameLayout options = currentBinding.flOptions;
        // Only VISIBLE counts as shown; GONE and INVISIBLE both lead to showUi.
        if (options.getVisibility() == View.VISIBLE) {
            this.hideUi();
        } else {
            this.showUi();
        }

    }

    public final void show() {
        // Each call to show() creates a new dialog and replaces any earlier one held in the field;
        // pressing back dismisses it.
        this.dialog = new ThemedDialog(this.context, (int) R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                Dialog backDialog = ImageViewerDialog.getDialog(ImageViewerDialog.this);
                if (backDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    backDialog = null;
                }

                backDialog.dismiss();
            }
        };
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The layout is inflated with no parent and not attached; setContentView below attaches
        // its root to the dialog.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_image_viewer, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026mage_viewer, null, false)");
        this.binding = (ImageViewerBaseBinding) inflated;
        Dialog currentDialog = this.dialog;
        Dialog shownDialog = null;
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            currentDialog = null;
        }

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            rootBinding = null;
        }

        View dialogLayout = ((ViewDataBinding) rootBinding).getRoot();
        currentDialog.setContentView(dialogLayout);
        // setupPager runs only after binding is assigned and the content view is set, because each
        // of its steps reads binding.
        this.setupPager();
        currentDialog = this.dialog;
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        } else {
            shownDialog = currentDialog;
        }

        // The dialog is shown last, once the pager, counter and buttons are wired.
        shownDialog.show();
    }
}
