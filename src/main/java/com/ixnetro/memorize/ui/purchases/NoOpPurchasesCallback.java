/*
 * Accepts a purchase list, checks only that it is not null, and ignores it; callers pass it where
 * a purchase query needs a callback whose result is not used.
 */
package com.ixnetro.memorize.ui.purchases;

import kotlin.Unit;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpPurchasesCallback extends Lambda implements Function1 {
    /**
     * One shared instance serves every caller because the object holds no state.
     */
    public static final NoOpPurchasesCallback INSTANCE = new NoOpPurchasesCallback();

    public final void onPurchases(List<? extends Purchase> it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    NoOpPurchasesCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onPurchases((List<? extends Purchase>) obj);
        return Unit.INSTANCE;
    }
}
