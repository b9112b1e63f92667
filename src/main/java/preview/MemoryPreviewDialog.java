/*
 * Shows one memory in a full-screen dialog with a toolbar, a web view and an ad view. show()
 * inflates the layout, then setupToolbar fills the toolbar from the creation date and starts
 * loadMemory. loadMemory sets the tag string, renders the item to HTML through MemoryHtml and
 * loads the result at the configured font size. The render subscription sits in a
 * CompositeDisposable that is cleared on dismiss, so a late result is dropped.
 */
package preview;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.SettingsProvider;
import app.databinding.ToolbarWebBaseBinding;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.dialog.ThemedDialog;
import app.util.DateHelper;
import app.util.MemoryHtml;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryPreviewDialog {

  private ToolbarWebBaseBinding binding;

  private Dialog dialog;
  private final Context context;

  private final SettingsProvider dataManager;
  private final int fontSize;

  private final MemoryItem memoryItem;

  /**
   * Holds the render subscription and is cleared when the dialog is dismissed.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public MemoryPreviewDialog(Context context, MemoryItem memoryItem, int fontSize) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(memoryItem, "memoryItem");
    this.context = context;
    this.memoryItem = memoryItem;
    this.fontSize = fontSize;
    // Supplies the dark theme flag and the metadata status used for rendering.
    this.dataManager = ContextKt.getAppComponent(context);
  }

  /**
   * Reads binding, so it runs from show() after inflation, and it ends by starting the content
   * load.
   */
  private void setupToolbar() {
    // Keep the bottom of the page clear of the view's height once it is laid out
    AdViewKt.loadAd(binding.adView, true,
        it -> {
          Intrinsics.checkNotNullParameter(it, "it");
          binding.contentWebView.setPadding(0, 0, 0, it.getHeight());
          return Unit.INSTANCE;
        });

    // The title is the time and the subtitle the full date of the memory's creation date, both
    // formatted by DateHelper.
    binding.toolbar.setTitle(DateHelper.instance.formatTime(memoryItem.getCreatedDate()));

    binding.toolbar.setSubtitle(DateHelper.instance.formatDateFull(memoryItem.getCreatedDate()));
    // Navigation goes through onBackPressed, which here only dismisses the dialog.
    binding.toolbar.setNavigationOnClickListener(view -> dismissDialog(MemoryPreviewDialog.this, view));

    loadMemory();
  }

  private static final void dismissDialog(MemoryPreviewDialog this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.dialog.onBackPressed();
  }

  /**
   * With the asset base URL, relative references in the HTML resolve against the app's bundled
   * assets.
   */
  private void loadContent(final CharSequence text) {
    WebSettings settings = binding.contentWebView.getSettings();
    if (settings != null) settings.setDefaultFontSize(fontSize);
    binding.contentWebView.loadDataWithBaseURL(
        "file:///android_asset/", text.toString(), "text/html", "UTF-8", null);
  }

  private void loadMemory() {

    // Joins tag titles with ", " and no limit (-1), so the "..." text is never used. For example,
    // tags Travel and Family give "Travel, Family", and no tags give null.
    memoryItem.setTagString(!memoryItem.getTags().isEmpty()
        ? CollectionsKt.joinToString(memoryItem.getTags(), ", ", "", "", -1, "...", TagTitleMapper.INSTANCE)
        : null);

    // renderItem receives the dark theme flag and the list metadata status, and the subscription
    // is added to disposables.
    disposables.add(CommonExtensionsKt.applySchedulers(MemoryHtml.companion
        .renderItem(
            this.memoryItem, dataManager.isDarkTheme(), dataManager.getListMetadataStatus(), null))
        .subscribe(item -> showText(MemoryPreviewDialog.this, (MemoryItem) item),
             error -> onLoadError((Throwable) error)));
  }

  private static final void showText(MemoryPreviewDialog preview, MemoryItem memory) {
    Intrinsics.checkNotNullParameter(preview, "this$0");
    preview.loadContent(memory.getReadViewConvertedText());
  }

  /**
   * A render failure is only printed, and no content is loaded.
   */
  private static final void onLoadError(Throwable e) {
    e.printStackTrace();
  }

  public final void show() {
    int theme = R.style.FullScreenDialog;
    Context context = this.context;

    // Back only dismisses, without the default handler, and the dismissal clears the render
    // subscription.
    this.dialog = new ThemedDialog(context, theme) {
      @Override
      public void onBackPressed() {
        dialog.dismiss();
      }
    };
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_editor_preview, null, false);
    Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.f…tor_preview, null, false)");
    // The inflated layout is cast to ToolbarWebBaseBinding, so dialog_editor_preview must bind to
    // that class.
    binding = (ToolbarWebBaseBinding) viewDataBinding;
    this.dialog.setContentView(binding.getRoot());
    this.dialog.setOnDismissListener(d -> disposables.clear());
    setupToolbar();
    dialog.show();
    String string = this.context.getString(R.string.preview);
    Toast.makeText(this.context, string, Toast.LENGTH_LONG).show();
  }
}
