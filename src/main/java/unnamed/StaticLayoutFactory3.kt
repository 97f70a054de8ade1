package unnamed

import android.text.StaticLayout

/**
 * Creates a [StaticLayout] from the given parameters.
 */
fun interface StaticLayoutFactory3 {

    /**
     * As a fun interface, a plain lambda can serve as the factory.
     */
    fun create(params: StaticLayoutParams): StaticLayout
}
