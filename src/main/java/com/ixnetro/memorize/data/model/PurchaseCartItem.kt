package com.ixnetro.memorize.data.model

// Purchase Cart
data class PurchaseCartItem @JvmOverloads constructor(
    val icon: Int,
    val title: String,
    val description: String,
    val sku: String?,
    val purchaseAction: PurchaseAction = PurchaseAction.PURCHASE
)
