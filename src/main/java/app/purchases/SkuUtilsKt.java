package app.purchases;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Price helpers over billing ProductDetails. Every missing step yields null rather than throwing.
 */
public final class SkuUtilsKt {

    /**
     * Null details give null. When c() equals "subs", the price comes from the subscription
     * pricing phase, otherwise from the one-time offer details.
     */
    public static final String getPrice(ProductDetails productDetails) {
        String price = null;
        if (Intrinsics.areEqual(productDetails != null ? productDetails.c() : null, "subs")) {
            ProductDetails.PricingPhase it = getPricingPhase(productDetails);
            if (it != null) {
                price = it.a();
            }
        } else if (productDetails != null) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.a();
            if (offerDetails != null) {
                price = offerDetails.a();
            }
        }
        return price;
    }

    /**
     * Returns null as soon as the details, the offer list, the chosen offer, its phases or the
     * phase list is null.
     */
    public static final ProductDetails.PricingPhase getPricingPhase(ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offers;
        ProductDetails.SubscriptionOfferDetails offer;
        ProductDetails.PricingPhases phases;
        List<ProductDetails.PricingPhase> phaseList;
        if (productDetails == null || (offers = productDetails.d()) == null || (offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers)) == null || (phases = offer.b()) == null || (phaseList = phases.a()) == null) {
            return null;
        }
        return (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(phaseList);
    }
}
