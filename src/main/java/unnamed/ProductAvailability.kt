/*
 * Lists five product stock states; ordinals follow declaration order.
 */
package unnamed

enum class ProductAvailability {
  AVAILABLEFORORDER,
  DISCONTINUED,
  INSTOCK,
  OUTOFSTOCK,
  PREORDER
}
