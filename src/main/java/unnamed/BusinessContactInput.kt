/*
 * Pairs an optional phone and an optional email for a business contact.
 */
package unnamed

data class BusinessContactInput(
  val businessContactPhone: BusinessContactPhone?,
  val businessContactEmail: BusinessContactEmail2?
)
