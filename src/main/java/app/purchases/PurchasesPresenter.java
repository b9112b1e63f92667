/*
 * View model for the purchases screen, backed by the settings provider. It decides whether the
 * premium section is visible, clears the stored purchase state, works out the percentage saved by
 * the yearly subscription against twelve monthly payments, and builds the text that lists owned
 * premium features.
 */
package app.purchases;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.ixnetro.memorize.R;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;
import app.util.PremiumCatalog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasesPresenter extends BaseViewModel<Object> {
    private final SettingsProvider dataManager;

    public PurchasesPresenter(SettingsProvider dataManager, SchedulerProvider sp) {
        super(dataManager, sp);
        Intrinsics.checkNotNullParameter(dataManager, "d");
        Intrinsics.checkNotNullParameter(sp, "sp");
        this.dataManager = dataManager;
    }

    public final int getPremiumVisibility() {
        // GONE only for a user who is neither premium nor owns any single feature; owning one
        // feature is enough to show it.
        return (!dataManager.isPremiumUser() && dataManager.getPurchasedFeatures().isEmpty()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Clears both the premium flag and the feature set.
     */
    public final void resetPurchases() {
        dataManager.setPremiumUser(false);
        dataManager.setPurchasedFeatures(null);
    }

    /**
     * Works in price micros with integer division, so the result is truncated toward zero. For
     * example, monthly 4,990,000 times 12 is 59,880,000, and 598,800 per percent against a yearly
     * 39,990,000 gives 19,890,000 / 598,800 = 33. A missing plan or pricing phase counts as price
     * 0.
     */
    public final int calculateSavingsPercent(Map<String, ProductDetails> skuMap) {
        Intrinsics.checkNotNullParameter(skuMap, "skuMap");
        int percent = 0;
        try {
            ProductDetails monthly = skuMap.get("com.ixnetro.memorize.subscription.monthly");
            ProductDetails yearly = skuMap.get("com.ixnetro.memorize.subscription.yearly");
            long yearPrice = 0L;
            ProductDetails.PricingPhase pricingPhase;
            long monthlyPrice;
            if (monthly != null && (pricingPhase = SkuUtilsKt.getPricingPhase(monthly)) != null) {
                monthlyPrice = pricingPhase.getPriceAmountMicros();
            } else {
                monthlyPrice = 0L;
            }
            if (yearly != null) {
                ProductDetails.PricingPhase yearlyPhase = SkuUtilsKt.getPricingPhase(yearly);
                if (yearlyPhase != null) {
                    yearPrice = yearlyPhase.getPriceAmountMicros();
                }
            }
            long monthly12Price = monthlyPrice * 12;
            // The divisor is one percent of twelve monthly payments; dividing by it first avoids
            // multiplying the difference by 100.
            percent = (int) ((monthly12Price - yearPrice) / (monthly12Price / 100));
        } catch (Exception e) {
            // a missing or too small monthly price divides by zero; no savings then
        }
        return percent;
    }

    public final String getPremiumFeaturesText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String text;
        // Premium users get the fixed message and their individual features are not listed.
        if (dataManager.isPremiumUser()) {
            String premiumText = context.getString(R.string.you_are_premium_user);
            Intrinsics.checkNotNullExpressionValue(premiumText, "context.getString(R.string.you_are_premium_user)");
            text = premiumText;
            return text;
        }
        Set<String> purchasedFeatures = dataManager.getPurchasedFeatures();
        // Maps each owned SKU to its display title; the capacity hint matches the set size.
        Collection titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchasedFeatures, 10));
        for (String it : purchasedFeatures) {
            titles.add(PremiumCatalog.INSTANCE.titleForSku(context, it));
        }
        List<String> sortedList = CollectionsKt.sorted(titles);
        // Joins the titles alphabetically with ", " and no length limit, so the "..." marker is
        // never added; an empty feature set yields an empty string.
        String joined = CollectionsKt.joinToString(sortedList, ", ", "", "", -1, "...", null);
        text = joined;
        return text;
    }
}
