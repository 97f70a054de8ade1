/*
 * Emits a layout node for a preview entry. The node holds a PreviewTextLine for the preview text
 * and hover flag and, when a layout string is given, a second themed text. Group calls on the
 * composer wrap the node emission, the writing of its measure policy and locals, and the children,
 * and a restart lambda is registered at the end.
 */
package unnamed

object PreviewTextComponent {
    /**
     * Bit 8 of defaults marks modifier as omitted, so it is replaced by tno.Companion; changed
     * holds the caller's change flags, which are shifted below into flags for the children.
     */
    fun render(isHover: Boolean, previewText: CharSequence, layout: String?, modifier: tno?, composer: Composer, changed: Int, defaults: Int) {
        var modifier = modifier
        val restarted: Composer = composer.g(-918436231)
        if (defaults and 8 != 0) {
            modifier = tno.Companion
        }
        // Example: changed = 1024 gives 1024 shr 9 = 2, and 2 and 14 = 2; the mask 14 keeps bits 1
        // to 3 of the shifted value.
        val modifierChanged: Int = changed shr 9 and 14
        restarted.w(-1113030915)
        val verticalArrangement: v41.l = v41.g()
        val horizontalAlignment: k50.b = k50.Companion.k()
        val policyChanged: Int = modifierChanged shr 3
        val measurePolicy: MeasurePolicy = cw5.a(verticalArrangement, horizontalAlignment, restarted, policyChanged and 112 or (policyChanged and 14))
        restarted.w(1376089394)
        val density: Density = restarted.l(m47.e())
        val layoutDirection: LayoutDirection = restarted.l(m47.j())
        val viewConfiguration: ViewConfiguration = restarted.l(m47.o())
        val nodeCompanion = pu6.Companion
        val constructor: Function0<pu6> = nodeCompanion.a()
        val content: TriFunction<SkippableUpdater<pu6>, Composer, Int, Unit> = vll.a(modifier)
        val contentChanged: Int = (modifierChanged shl 3 and 112) shl 9 and 7168 or 6
        if (restarted.i() !is Applier<*>) {
            gu6.c()
        }
        restarted.C()
        if (restarted.f()) {
            restarted.z(constructor)
        } else {
            restarted.n()
        }
        restarted.D()
        val updater: Composer = wv60.a(restarted)
        // Each wv60.c call pairs one of the four values with a different pu6.Companion member, so
        // the node receives the measure policy and the three locals read above.
        wv60.c(updater, measurePolicy, nodeCompanion.d())
        wv60.c(updater, density, nodeCompanion.b())
        wv60.c(updater, layoutDirection, nodeCompanion.c())
        wv60.c(updater, viewConfiguration, nodeCompanion.f())
        restarted.c()
        content.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, contentChanged shr 3 and 112)
        restarted.w(2058660585)
        restarted.w(276693625)
        if (contentChanged shr 9 and 14 and 11 xor 2 != 0 || !restarted.h()) {
            val columnScope: ew5 = ew5
            if ((modifierChanged shr 6 and 112 or 6) and 81 xor 16 != 0 || !restarted.h()) {
                val companion = tno.Companion
                // PreviewTextLine receives the preview text, the hover flag and a modifier built
                // with a 24 dp value.
                PreviewTextLine.render(previewText, isHover, xgr.m(x400.n(companion, 0.0f, 1, null), 0.0f, 0.0f, Dp.i(24f), 0.0f, 11, null), restarted, changed shl 3 and 112 or 392, 0)
                // Nothing beyond the preview line is drawn when layout is null; otherwise the
                // layout string is drawn with ellipsis overflow and a 6 dp modifier value.
                if (layout != null) {
                    val overflow: Int = TextOverflow.Companion.Ellipsis()
                    val theme: s3j = s3j
                    val style: TextStyle = TextStyle.c(theme.c(restarted, 8).f(), 0L, 0L, FontWeight.Companion.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262139, null)
                    val color: Long = theme.a(restarted, 8).a()
                    u320.a(layout, xgr.m(companion, 0.0f, Dp.i(6f), 0.0f, 0.0f, 13, null), color, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 3, style, false, restarted, changed shr 6 and 14 or 48, 3120, 38904)
                }
            } else {
                restarted.G()
            }
        } else {
            restarted.G()
        }
        restarted.N()
        restarted.N()
        restarted.q()
        restarted.N()
        restarted.N()
        val scope: ScopeUpdateScope? = restarted.j()
        if (scope != null) {
            // The modifier is captured after the default was applied, so a re-run passes
            // tno.Companion explicitly instead of relying on bit 8 of defaults again.
            val restartModifier: tno? = modifier
            // Re-runs this function with the same arguments when the scope is recomposed.
            scope.a { nextComposer: Composer, _: Int ->
                render(isHover, previewText, layout, restartModifier, nextComposer, changed or 1, defaults)
            }
        }
    }
}
