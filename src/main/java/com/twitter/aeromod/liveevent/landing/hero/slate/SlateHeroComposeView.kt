/*
 * Wraps the SlateHero composable in an Android view; the JvmOverloads constructors let layouts
 * create it with or without attributes or a style.
 */
package com.twitter.aeromod.liveevent.landing.hero.slate

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import unnamed.ComposeHostView
import unnamed.SlateHero

class SlateHeroComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ComposeHostView(context, attrs, defStyleAttr) {

    @Composable
    override fun ComposeContent() {
        SlateHero()
    }
}
