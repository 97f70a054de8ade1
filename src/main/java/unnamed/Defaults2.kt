/*
 * Holds one padding spec, built once on first access and then shared.
 */
package unnamed

object Defaults2 {

    private val defaultSpec = xgr.b(jbo.g(), eje.i(0))

    fun getSpec() : PaddingSpec {
        return defaultSpec
    }

}
