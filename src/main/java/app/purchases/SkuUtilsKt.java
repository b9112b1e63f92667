/*
 * Helpers that read prices from Play Billing ProductDetails. getPrice picks the formatted price
 * from either the subscription path or the one-time offer depending on the product type, and for
 * subscriptions it relies on getPricingPhase. getPricingPhase always takes the first offer and
 * that offer's first pricing phase, and returns null when any step in that chain is missing.
 */
package app.purchases;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuUtilsKt {

    /**
     * Null details give null. When getProductType() equals "subs", the price comes from the subscription
     * pricing phase, otherwise from the one-time offer details.
     */
    public static final String getPrice(ProductDetails productDetails) {
        String price = null;
        // The type is compared before the null check on details, so null details fall through to
        // the else branch, which also skips them and returns null.
        if (Intrinsics.areEqual(productDetails != null ? productDetails.getProductType() : null, "subs")) {
            ProductDetails.PricingPhase it = getPricingPhase(productDetails);
            if (it != null) {
                price = it.getFormattedPrice();
            }
        } else if (productDetails != null) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                price = offerDetails.getFormattedPrice();
            }
        }
        return price;
    }

    public static final ProductDetails.PricingPhase getPricingPhase(ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offers;
        ProductDetails.SubscriptionOfferDetails offer;
        ProductDetails.PricingPhases phases;
        List<ProductDetails.PricingPhase> phaseList;
        // Stops at the first null: details, offer list, first offer, phases or phase list; an
        // empty offer list also gives null through firstOrNull.
        if (productDetails == null || (offers = productDetails.getSubscriptionOfferDetails()) == null || (offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers)) == null || (phases = offer.getPricingPhases()) == null || (phaseList = phases.getPricingPhaseList()) == null) {
            return null;
        }
        // Returns the first phase only, so a product whose first phase is an introductory one
        // reports that price; an empty phase list gives null.
        return (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(phaseList);
    }
}
