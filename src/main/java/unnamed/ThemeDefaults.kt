/*
 * Private composable defaults whose two overrides both pass xu5.a() and true to diw's static
 * helpers.
 */
package unnamed

import androidx.compose.runtime.Composable

private object ThemeDefaults : diw {

    @Composable
    override fun a(): Long {
        return diw.b(xu5.a(), true)
    }

    @Composable
    override fun b(): thw {
        return diw.a(xu5.a(), true)
    }
}
