/*
 * Stateless singleton ViewState that carries no data.
 */
package unnamed

object SingletonImplB : ViewState
