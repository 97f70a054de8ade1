/*
 * A DataSource3 over ConstantFunction and Int that also accepts integer values.
 */
package unnamed

interface IntValueListener : DataSource3<ConstantFunction, Int> {

    fun setValue(value: Int)
}
