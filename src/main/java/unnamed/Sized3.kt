/*
 * Size defaults to 12 unless an implementer overrides it.
 */
package unnamed

public interface Sized3 {

	public val size: Int
		get() = 12
}
