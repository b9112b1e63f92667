/*
 * Shows font files in a RecyclerView, rendering each file name in its own typeface and marking
 * which font the settings use for reading and which for editing. The adapter reads both font paths
 * from the settings provider when it is built and again in updateFonts, and compares each with a
 * file's path while binding. Row taps go unchanged to the FontItemListener supplied by the caller.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import app.databinding.ItemCardBinding;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.ThemeImageView;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private final Context context;
    /**
     * Backing list; updateFonts replaces it as a whole and nothing here modifies it in place.
     */
    private List<? extends File> fontFiles;
    private final FontItemListener listener;
    private final LayoutInflater inflater;
    private final SettingsProvider dataManager;
    /**
     * Value of getReaderFontPath, compared with File.getPath() while binding; when it is null no
     * row can match, because a file path is never null.
     */
    private String defaultFontPath;
    /**
     * Value of getEditorFontPath, compared with each file path in the same way to choose the edit
     * icon.
     */
    private String appliedFontPath;

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.list_item_font, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo\u2026item_font, parent, false)");
        // The layout must generate an ItemCardBinding, otherwise this cast throws
        // ClassCastException.
        ItemCardBinding b = (ItemCardBinding)binding;
        return new FontViewHolder(b);
    }

    /**
     * Swaps in the new list and re-reads both font paths before notifyDataSetChanged, so the icons
     * reflect settings changed since the adapter was built. This is the only place after
     * construction where those paths are refreshed.
     */
    public final void updateFonts(List<? extends File> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.fontFiles = list;
        this.defaultFontPath = this.dataManager.getReaderFontPath();
        this.appliedFontPath = this.dataManager.getEditorFontPath();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.fontFiles.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView supplies a position in 0..getItemCount()-1 for the current list.
        File file = this.fontFiles.get(position);
        holder.getBinding().textCount.setText(file.getName());
        // A Typeface is loaded from disk on every bind, so scrolling re-reads font files and each
        // file has to be a loadable font.
        holder.getBinding().textCount.setTypeface(Typeface.createFromFile(file));
        // The status icon shows whether the font is used for viewing, for editing, or for both
        if (Intrinsics.areEqual(file.getPath(), this.defaultFontPath) && Intrinsics.areEqual(file.getPath(), this.appliedFontPath)) {
            // This case applies when both paths equal this file, for example reader and editor
            // both set to /fonts/A.ttf. The combined icon wins only because this check comes
            // before the two single-role checks, so keep this order.
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            Intrinsics.checkNotNullExpressionValue(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setVisible(statusIcon);
            holder.getBinding().iconMemory.setImageResource(R.drawable.ic_done_white);
        } else if (Intrinsics.areEqual(file.getPath(), this.appliedFontPath)) {
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            Intrinsics.checkNotNullExpressionValue(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setVisible(statusIcon);
            holder.getBinding().iconMemory.setImageResource(R.drawable.ic_mode_edit_white);
        } else if (Intrinsics.areEqual(file.getPath(), this.defaultFontPath)) {
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            Intrinsics.checkNotNullExpressionValue(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setVisible(statusIcon);
            holder.getBinding().iconMemory.setImageResource(R.drawable.ic_visibility_on_white);
        } else {
            // No path matches, so the icon is hidden explicitly. RecyclerView reuses holders, and
            // a recycled row could otherwise keep the icon from an earlier file.
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            Intrinsics.checkNotNullExpressionValue(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setGone(statusIcon);
        }

        // A new listener is set on every bind, so the captured file is always the one now shown in
        // this row.
        holder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                FontItemListener itemListener = listener;
                File clickedFile = file;
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                itemListener.onFontClicked(clickedFile, itemView);
            }
        }));
    }

    /**
     * Context, list and listener must be non-null, or the Kotlin null checks throw. The settings
     * provider comes from the context's app component.
     */
    public FontAdapter(Context context, List<? extends File> fontFiles, FontItemListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fontFiles, "fontFiles");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.fontFiles = fontFiles;
        this.listener = listener;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
        this.dataManager = ContextKt.getAppComponent(this.context);
        this.defaultFontPath = this.dataManager.getReaderFontPath();
        this.appliedFontPath = this.dataManager.getEditorFontPath();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding binding;

        public final ItemCardBinding getBinding() {
            return this.binding;
        }

        public FontViewHolder(ItemCardBinding b) {
            super(b.getRoot());
            Intrinsics.checkNotNullParameter(b, "b");
            this.binding = b;
        }
    }
}
