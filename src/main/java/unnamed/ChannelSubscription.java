/*
 * Joins ResultCallback4 of Object and ErrorCallback into one package-private callback type.
 */
package unnamed;

interface ChannelSubscription extends ResultCallback4<Object>, ErrorCallback {
}
