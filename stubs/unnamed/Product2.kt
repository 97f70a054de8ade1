// Stand-in name: Play Billing's SkuDetails (a product's details), under the name that the app's Kotlin callers give it.
package unnamed

typealias Product2 = com.android.billingclient.api.SkuDetails
