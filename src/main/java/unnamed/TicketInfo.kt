/*
 * Holds a group's ticket counts and ownership, with an optional start time and product;
 * withProduct returns a copy that changes only the product.
 */
package unnamed

data class TicketInfo(
    val total: Int,
    val sold: Int,
    val hasTicket: Boolean,
    val groupId: String,
    val startedAt: Long? = null,
    val product: Product2? = null
) {

    val productName get() = product?.productName()
    val hasStarted get() = startedAt.isSet()

    fun withProduct(product: Product2?) = copy(product = product)
}
