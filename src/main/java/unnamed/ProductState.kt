package unnamed

/**
 * A product's state; `ProductStateNone` is the state of no product.
 */
interface ProductState
