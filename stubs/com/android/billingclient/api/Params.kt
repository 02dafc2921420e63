/*
 * Stand-in for Google Play Billing's parameter classes (com.android.billingclient.api): BillingFlowParams,
 * SkuDetailsParams, QueryProductDetailsParams, QueryPurchasesParams and AcknowledgePurchaseParams. Google
 * Play's billing service can't be had on this host; these carry what the app sets to the stand-in
 * BillingClient, keeping only what it reads. Only the members the app calls.
 */
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val skuDetails: SkuDetails?,
    val productDetailsParamsList: List<ProductDetailsParams>,
) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder =
            apply { productDetailsParamsList = list.toList() }

        /**
         * The update params are dropped, so an upgrade or downgrade flow behaves the same as a new
         * purchase.
         */
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams): Builder = this

        /**
         * Builds with no product or with both kinds set, where the library's build throws
         * IllegalArgumentException; here launchBillingFlow reports the missing product instead.
         */
        fun build() = BillingFlowParams(skuDetails, productDetailsParamsList)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            /**
             * The token is ignored here; the library passes it to Google Play to pick the
             * subscription offer.
             */
            fun setOfferToken(offerToken: String): Builder = this

            fun build() = ProductDetailsParams(requireNotNull(productDetails) { "ProductDetails is required." })
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor() {
        class Builder internal constructor() {
            /**
             * The old purchase token and the proration mode are both ignored.
             */
            fun setOldSkuPurchaseToken(token: String): Builder = this

            fun setReplaceSkusProrationMode(mode: Int): Builder = this

            fun build() = SubscriptionUpdateParams()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    object ProrationMode {
        const val IMMEDIATE_AND_CHARGE_FULL_PRICE = 5
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>) {
    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()

        /** The stand-in describes a product the same whatever its type. */
        fun setType(type: String): Builder = this

        fun setSkusList(skusList: List<String>): Builder = apply { this.skusList = skusList.toList() }

        fun build() = SkuDetailsParams(skusList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId: String? = null
            private var productType: String? = null

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            fun build() = Product(requireNotNull(productId) { "Product id must be provided." },
                requireNotNull(productType) { "Product type must be provided." })
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList.toList() }

        /**
         * An empty product list is accepted, unlike the library, which requires a non-empty one.
         */
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType: String? = null

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build() = QueryPurchasesParams(requireNotNull(productType) { "Product type must be set." })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(requireNotNull(purchaseToken) { "Purchase token must be set." })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
