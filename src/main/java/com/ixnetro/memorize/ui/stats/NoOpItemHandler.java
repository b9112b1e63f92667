/*
 * Shared two-argument callback that takes a position and a StatisticsItem and does nothing with
 * them beyond a null check. StatsActivity passes INSTANCE to StatsAdapter as the item callback.
 */
package com.ixnetro.memorize.ui.stats;

import com.ixnetro.memorize.data.model.StatisticsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpItemHandler extends Lambda implements Function2 {
    public static final NoOpItemHandler INSTANCE = new NoOpItemHandler();

    NoOpItemHandler() {
        super(2);
    }

    public final void onItemBound(int i, StatisticsItem item) {
        // This null check is the method's only effect; a null item throws.
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number and the second a StatisticsItem, or the casts throw.
        onItemBound(((Number) obj).intValue(), (StatisticsItem) obj2);
        return Unit.INSTANCE;
    }
}
