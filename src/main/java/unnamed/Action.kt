/*
 * Sealed action hierarchy; Default is a stateless singleton case with no data.
 */
package unnamed

public sealed class Action : EmptyMarker7 {

    public object Default : Action()
}
