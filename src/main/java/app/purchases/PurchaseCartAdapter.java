/*
 * RecyclerView adapter for the lifetime cart. Each row shows the item's icon and title, the store
 * price with a trailing " + " or "N/A" in the description, and a done or forward icon depending on
 * whether the SKU is already owned. onCreateViewHolder inflates a data-bound row wrapped by
 * CartViewHolder, and onBindViewHolder fills it from items, skuMap and individualFeatures. Taps on
 * the action button go to the caller's listener with that row's item. The collections are kept by
 * reference and read again on each bind.
 */
package app.purchases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SkuItemBaseBinding;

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

public final class PurchaseCartAdapter extends RecyclerView.Adapter<PurchaseCartAdapter.CartViewHolder> {
    private final Context context;
    private final List<PurchaseCartItem> items;
    private final Map<String, ProductDetails> skuMap;
    /**
     * SKUs already owned; their rows show the done icon.
     */
    private final Set<String> individualFeatures;
    private final Function1<PurchaseCartItem, Unit> listener;
    private final LayoutInflater inflater;


    public PurchaseCartAdapter(Context context,
                               List<PurchaseCartItem> list,
                               Map<String, ProductDetails> skuMap,
                               Set<String> individualFeatures,
                               Function1<? super PurchaseCartItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(skuMap, "skuMap");
        Intrinsics.checkNotNullParameter(individualFeatures, "individualFeatures");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.skuMap = skuMap;
        this.individualFeatures = individualFeatures;
        this.listener = (Function1<PurchaseCartItem, Unit>) listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Hands the tapped item to the caller; the adapter itself keeps no selection state.
     */
    private final void onItemClicked(PurchaseCartItem purchaseCartItem) {
        listener.invoke(purchaseCartItem);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflated = DataBindingUtil.inflate(
                inflater, R.layout.list_item_purchase_cart, viewGroup, false);
        // Fails fast if inflation returned null instead of passing it into the holder.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               \u2026      false\n            )");
        return new CartViewHolder((SkuItemBaseBinding) inflated);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(CartViewHolder cartViewHolder, int i) {
        Intrinsics.checkNotNullParameter(cartViewHolder, "holder");
        // The position must be below getItemCount, or List.get throws.
        PurchaseCartItem item = items.get(i);
        cartViewHolder.getBinding().skuImage.setImageResource(item.getIcon());
        // Unlike DiscountCartAdapter, the price goes in the description line and the name shows
        // only the title.
        cartViewHolder.getBinding().skuName.setText(item.getTitle());
        TextView textView = cartViewHolder.getBinding().skuDescription;
        ProductDetails productDetails = skuMap.get(item.getSku());
        CharSequence price = productDetails != null ? SkuUtilsKt.getPrice(productDetails) : null;
        // Default text for a SKU with no entry in skuMap or an empty formatted price; otherwise a
        // price such as "$9.99" becomes "$9.99 + ".
        String str = "N/A";
        if (price != null && price.length() != 0) {
            StringBuilder sb = new StringBuilder();
            // The map is read a second time for the appended text; both reads hit the same key.
            ProductDetails details = skuMap.get(item.getSku());
            sb.append(details != null ? SkuUtilsKt.getPrice(details) : null);
            sb.append(" + ");
            str = sb.toString();
        }
        textView.setText(str);
        SkuItemBaseBinding binding = cartViewHolder.getBinding();
        int iconRes = R.drawable.ic_arrow_forward_white;
        if (CollectionsKt.contains(individualFeatures, item.getSku())) {
            iconRes = R.drawable.ic_done_white;
        }
        binding.actionButton.setImageResource(iconRes);
        // Set on each bind so a recycled row reports the item it now shows, not the one it showed
        // before.
        cartViewHolder.getBinding().actionButton.setOnClickListener(v -> onItemClicked(item));
    }

    /**
     * Keeps the row binding so bind calls reach skuImage, skuName, skuDescription and actionButton
     * directly.
     */
    public final class CartViewHolder extends RecyclerView.ViewHolder {
        private final SkuItemBaseBinding binding;


        public CartViewHolder(SkuItemBaseBinding skuItemBaseBinding) {
            super(skuItemBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(skuItemBaseBinding, "b");
            this.binding = skuItemBaseBinding;
        }

        public final SkuItemBaseBinding getBinding() {
            return binding;
        }
    }
}
