/*
 * Comparator that StatsActivity uses to sort statistics rows before building the adapter.
 */
package com.ixnetro.memorize.ui.stats;

import com.ixnetro.memorize.data.model.StatisticsItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders statistics items by their numeric value, highest first. */
public final class ValueComparator<T> implements Comparator<T> {
    public ValueComparator() {
    }

    @Override
    public final int compare(T t, T t2) {
        // Arguments are swapped for descending order: values "5" and "9" compare as 9 against 5,
        // so "9" sorts first. A non-integer value throws NumberFormatException.
        return ComparisonsKt.compareValues(Integer.parseInt(((StatisticsItem) t2).getValue()), Integer.parseInt(((StatisticsItem) t).getValue()));
    }
}
