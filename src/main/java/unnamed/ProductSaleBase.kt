/*
 * Declares ProductSaleBase, a BaseType subclass that adds no members or behavior.
 */
package unnamed

class ProductSaleBase : BaseType()
