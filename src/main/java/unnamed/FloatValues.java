/*
 * Holds the given float array by reference in a public final field.
 */
package unnamed;

public class FloatValues implements ViewBase {

	public final float[] values;

	public FloatValues(float[] values) {
		this.values = values;
	}
}
