/*
 * Declares two abstract properties with no defaults, so implementers must supply both.
 */
package unnamed

public interface Toggleable2 {

	public val isEnabled: Boolean

	public val controller: ActiveList
}
