/*
 * Defines two constants, PURCHASE and OPEN_CART, naming a purchase action.
 */
package com.ixnetro.memorize.data.model;

public enum PurchaseAction {
    PURCHASE, OPEN_CART
}
