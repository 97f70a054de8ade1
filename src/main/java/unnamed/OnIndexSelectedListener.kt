/*
 * Callback receiving the index of a selected entry.
 */
package unnamed

interface OnIndexSelectedListener {
	fun onIndexSelected(index: Int)
}
