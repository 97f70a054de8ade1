/*
 * Callback that receives an item together with a selected flag.
 */
package unnamed;

public interface BooleanCallback {
	void onChanged(Object item,boolean selected);
}
