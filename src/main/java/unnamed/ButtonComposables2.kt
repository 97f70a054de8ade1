/*
 * Holds a cached composable lambda that takes an eyx receiver and draws the ButtonStrings label as
 * text, using a style from s3j, a fixed font weight and ButtonDimensions vertical padding.
 */
package unnamed

object ButtonComposables2 {
    public val lambda__1: TriFunction<eyx, Composer, Int, Unit> = js6.c(-985536772, false) { rowScope: eyx, composer: Composer, changed: Int ->
        if ((changed and 81) xor 16 != 0 || !composer.h()) {
            val text: String = m210.b(ButtonStrings.label, composer, 0)
            val type: s3j = s3j
            val style: TextStyle = type.c(composer, 8).a()
            val fontWeight: FontWeight = FontWeight.Companion.a()
            u320.a(text, xgr.k(tno.Companion, 0f, ButtonDimensions.verticalPadding(), 1, null), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, style, false, composer, 196608, 0, 49116)
            return@c Unit
        } else {
            composer.G()
            return@c Unit
        }
    } as TriFunction<eyx, Composer, Int, Unit>
}
