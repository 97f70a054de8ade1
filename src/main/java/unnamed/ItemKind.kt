/*
 * Wraps an Int as an inline kind type with predefined values 0 through 5.
 */
package unnamed

@JvmInline
value class ItemKind(val value: Int) {
  companion object {
    val KIND_0 = ItemKind(0)
    val KIND_1 = ItemKind(1)
    val KIND_2 = ItemKind(2)
    val KIND_3 = ItemKind(3)
    val KIND_4 = ItemKind(4)
    val KIND_5 = ItemKind(5)
  }
}
