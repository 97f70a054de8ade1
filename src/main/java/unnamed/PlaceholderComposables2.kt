/*
 * Holds a cached composable lambda that draws the PlaceholderStrings text with default arguments,
 * unless (changed and 11) xor 2 is zero and composer.h() is true, when composer.G() runs instead.
 */
package unnamed

public object PlaceholderComposables2 {
    public val lambda: (Composer, Int) -> Unit = js6.c(-985531929, false) { composer: Composer, changed: Int ->
        if ((changed and 11) xor 2 != 0 || !composer.h()) {
            val message: String = m210.b(PlaceholderStrings.text, composer, 0)
            u320.a(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, false, composer, 0, 0, 65534)
        } else {
            composer.G()
        }
    } as (Composer, Int) -> Unit
}
