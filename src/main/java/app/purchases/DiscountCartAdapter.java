/*
 * RecyclerView adapter that lists cart items and appends each item's store price to its title,
 * with a percentage discount tag on the yearly subscription row. onCreateViewHolder inflates a
 * data-bound row that DiscountCartViewHolder wraps, and onBindViewHolder fills it from items,
 * skuMap and individualFeatures. A tap on a row's action button goes to the caller's listener with
 * that row's item. The lists, map and set are held by reference, so changes the caller makes to
 * them show up on the next bind.
 */
package app.purchases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SkuItemBaseBinding;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import com.android.billingclient.api.ProductDetails;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.PurchaseCartItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one row per element of items, in list order.
 */
public final class DiscountCartAdapter extends RecyclerView.Adapter<DiscountCartAdapter.DiscountCartViewHolder> {
    private final Context context;
    private final List<PurchaseCartItem> items;
    private final Map<String, ProductDetails> skuMap;
    /**
     * SKUs already owned; a row whose SKU is in this set gets the done icon instead of the forward
     * arrow.
     */
    private final Set<String> individualFeatures;
    /**
     * Savings percentage shown only on the yearly subscription row; zero or a negative value hides
     * the tag.
     */
    private final int discountPercent;
    private final Function1<PurchaseCartItem, Unit> listener;
    private final LayoutInflater inflater;
    /**
     * Fixed at construction, so later theme or privacy changes take effect only in a new adapter.
     */
    private final int textColor;


    public DiscountCartAdapter(Context context,
                               List<PurchaseCartItem> list,
                               Map<String, ProductDetails> productMap,
                               Set<String> individualFeatures,
                               int i,
                               Function1<? super PurchaseCartItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(productMap, "productMap");
        Intrinsics.checkNotNullParameter(individualFeatures, "individualFeatures");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.skuMap = productMap;
        this.individualFeatures = individualFeatures;
        this.discountPercent = i;
        this.listener = (Function1<PurchaseCartItem, Unit>) listener;
        this.inflater = LayoutInflater.from(context);
        // The constant colour is used only when privacy is not accepted and the dark theme is on;
        // every other case takes the context's theme color.
        this.textColor = !ContextKt.isPrivacyAccepted(context) && ContextKt.isDarkTheme(context) ? -256 : ContextKt.getThemeColor(context);
    }

    /**
     * Receives the adapter and the bound item as explicit arguments, so the listener gets exactly
     * the item captured when the row was last bound.
     */
    private static final void onItemClicked(DiscountCartAdapter this$0, PurchaseCartItem dataSet, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dataSet, "$item");
        this$0.listener.invoke(dataSet);
    }

    @Override
    public DiscountCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding inflated = DataBindingUtil.inflate(
                inflater, R.layout.list_item_purchase_cart, parent, false);
        // Fails fast if inflation returned null rather than handing a null binding to the holder.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               \u2026      false\n            )");
        return new DiscountCartViewHolder((SkuItemBaseBinding) inflated);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(DiscountCartViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The index comes from RecyclerView and must be below getItemCount, or List.get throws.
        PurchaseCartItem dataSet = this.items.get(index);
        holder.getBinding().skuImage.setImageResource(dataSet.getIcon());
        TextView nameView = holder.getBinding().skuName;
        CharSequence sku = dataSet.getSku();
        CharSequence title;
        // Three title forms: the plain title when there is no SKU or no price, the title with the
        // discount tag for the yearly SKU, or the title with the price. For example, title
        // "Yearly", discountPercent 33 and a price gives the label "Yearly(-33%)  -  " followed by
        // the price and '+'.
        if (sku == null || sku.length() == 0) {
            title = dataSet.getTitle();
        } else {
            // A SKU missing from skuMap gives null details and so a null price, which falls back
            // to the plain title.
            ProductDetails productDetails = skuMap.get(dataSet.getSku());
            CharSequence price = productDetails != null ? SkuUtilsKt.getPrice(productDetails) : null;
            if (price == null || price.length() == 0) {
                title = dataSet.getTitle();
            } else if (Intrinsics.areEqual(dataSet.getSku(), "com.ixnetro.memorize.subscription.yearly") && this.discountPercent > 0) {
                String label = dataSet.getTitle() + "(-" + discountPercent + "%)  -  ";
                ProductDetails details = skuMap.get(dataSet.getSku());
                String priceText = details != null ? SkuUtilsKt.getPrice(details) : null;
                // The map is looked up again rather than reusing price; both lookups read the same
                // entry.
                title = CommonExtensionsKt.appendColoredBold(textColor, label, priceText + '+');
            } else {
                String label = dataSet.getTitle() + "  -  ";
                ProductDetails details = skuMap.get(dataSet.getSku());
                String priceText = details != null ? SkuUtilsKt.getPrice(details) : null;
                title = CommonExtensionsKt.appendColoredBold(textColor, label, priceText + '+');
            }
        }
        nameView.setText(title);
        holder.getBinding().skuDescription.setText(dataSet.getDescription());
        holder.getBinding().actionButton.setImageResource(CollectionsKt.contains(individualFeatures, dataSet.getSku()) ? R.drawable.ic_done_white : R.drawable.ic_arrow_forward_white);
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.getBinding().actionButton.setOnClickListener(v -> onItemClicked(DiscountCartAdapter.this, dataSet, v));
    }

    /**
     * Holds the row binding so onBindViewHolder reaches the row's views without a lookup on each
     * bind.
     */
    public final class DiscountCartViewHolder extends RecyclerView.ViewHolder {
        private final SkuItemBaseBinding binding;


        public DiscountCartViewHolder(SkuItemBaseBinding skuItemBaseBinding) {
            super(skuItemBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(skuItemBaseBinding, "b");
            this.binding = skuItemBaseBinding;
        }

        public final SkuItemBaseBinding getBinding() {
            return this.binding;
        }
    }
}
