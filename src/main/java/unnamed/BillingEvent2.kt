/*
 * Models billing outcomes as a closed set of event kinds, one per callback or response, most
 * carrying a response code and some a debug message plus returned purchases or products. Being
 * sealed, every subtype is declared here, so a when over BillingEvent2 can cover all cases without
 * an else branch.
 */
package unnamed

sealed class BillingEvent2 {

    /**
     * Singleton with no payload, so every disconnect is the same instance.
     */
    object ServiceDisconnectedEvent : BillingEvent2()

    data class ConnectEvent(val responseCode: Int) : BillingEvent2()

    data class PurchasesUpdatedEvent(
        val responseCode: Int,
        val debugMessage: String,
        val purchasesList: List<BillingPurchase>
    ) : BillingEvent2()

    data class SkuDetailsResponseEvent(
        val responseCode: Int,
        val debugMessage: String,
        val products: List<Product2>
    ) : BillingEvent2()

    data class PurchasesAsyncResponseEvent(
        val responseCode: Int,
        val debugMessage: String,
        val purchases: List<BillingPurchase>
    ) : BillingEvent2()

    data class PurchaseConsumedResponseEvent(
        val responseCode: Int,
        val debugMessage: String
    ) : BillingEvent2()

    /**
     * Unlike the data classes above, equality, hashing and text are written by hand over
     * responseCode and debugMessage, which only this class can assign.
     */
    class AcknowledgePurchaseResponseEvent  protected constructor() : BillingEvent2() {
        var responseCode: Int = 0
            private set
        private var debugMessage: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AcknowledgePurchaseResponseEvent) return false

            if (responseCode != other.responseCode) return false
            if (debugMessage != other.debugMessage) return false

            return true
        }

        /**
         * Folds the two fields that equals compares, with multiplier 31, so equal events hash
         * alike; responseCode 2 gives 62 plus the message's hash.
         */
        override fun hashCode(): Int {
            var result = responseCode
            result = 31 * result + debugMessage!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "AcknowledgePurchaseResponseEvent(responseCode=$responseCode, debugMessage=$debugMessage)"
        }
    }

    /**
     * Same fields and same equality, hashing and text rules as AcknowledgePurchaseResponseEvent,
     * but equals accepts only another RedeemPurchaseResponseEvent.
     */
    class RedeemPurchaseResponseEvent protected constructor() : BillingEvent2() {
        var responseCode: Int = 0
            private set
        private var debugMessage: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedeemPurchaseResponseEvent) return false

            if (responseCode != other.responseCode) return false
            if (debugMessage != other.debugMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = responseCode
            result = 31 * result + debugMessage!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "RedeemPurchaseResponseEvent(responseCode=$responseCode, debugMessage=$debugMessage)"
        }
    }

}
