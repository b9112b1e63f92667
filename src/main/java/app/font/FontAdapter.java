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

import ne.k_2;

public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private final Context context;
    private List<? extends File> fontFiles;
    private final FontItemListener listener;
    private final LayoutInflater inflater;
    private final SettingsProvider dataManager;
    private String defaultFontPath;
    private String appliedFontPath;

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k_2.g(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.list_item_font, parent, false);
        k_2.f(binding, "inflate(inflater, R.layo\u2026item_font, parent, false)");
        ItemCardBinding b = (ItemCardBinding)binding;
        return new FontViewHolder(b);
    }

    public final void updateFonts(List<? extends File> list) {
        k_2.g(list, "list");
        this.fontFiles = list;
        this.defaultFontPath = this.dataManager.getDefaultFontPath();
        this.appliedFontPath = this.dataManager.getAppliedFontPath();
        this.j();
    }

    @Override
    public int e() {
        return this.fontFiles.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        k_2.g(holder, "holder");
        File file = (File)this.fontFiles.get(position);
        holder.getBinding().textCount.setText(file.getName());
        holder.getBinding().textCount.setTypeface(Typeface.createFromFile(file));
        // The status icon shows whether the font is used for viewing, for editing, or for both
        if (k_2.b(file.getPath(), this.defaultFontPath) && k_2.b(file.getPath(), this.appliedFontPath)) {
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            k_2.f(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setVisible(statusIcon);
            holder.getBinding().iconMemory.setImageResource(R.drawable.ic_done_white);
        } else if (k_2.b(file.getPath(), this.appliedFontPath)) {
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            k_2.f(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setVisible(statusIcon);
            holder.getBinding().iconMemory.setImageResource(R.drawable.ic_mode_edit_white);
        } else if (k_2.b(file.getPath(), this.defaultFontPath)) {
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            k_2.f(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setVisible(statusIcon);
            holder.getBinding().iconMemory.setImageResource(R.drawable.ic_visibility_on_white);
        } else {
            ThemeImageView statusIcon = holder.getBinding().iconMemory;
            k_2.f(statusIcon, "holder.b.ivAppliedStatus");
            CommonExtensionsKt.setGone(statusIcon);
        }

        holder.a.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                FontItemListener itemListener = listener;
                File clickedFile = file;
                View itemView = holder.a;
                k_2.f(itemView, "holder.itemView");
                itemListener.onFontClicked(clickedFile, itemView);
            }
        }));
    }

    public FontAdapter(Context context, List<? extends File> fontFiles, FontItemListener listener) {
        super();
        k_2.g(context, "context");
        k_2.g(fontFiles, "fontFiles");
        k_2.g(listener, "listener");
        this.context = context;
        this.fontFiles = fontFiles;
        this.listener = listener;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        k_2.f(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
        this.dataManager = ContextKt.getAppComponent(this.context);
        this.defaultFontPath = this.dataManager.getDefaultFontPath();
        this.appliedFontPath = this.dataManager.getAppliedFontPath();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding binding;

        public final ItemCardBinding getBinding() {
            return this.binding;
        }

        public FontViewHolder(ItemCardBinding b) {
            k_2.g(b, "b");
            super(b.q());
            this.binding = b;
        }
    }
}
