/*
 * Wraps a title string, unchanged, in a SetTitle effect.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.SpaceEffect

private object SpaceTitleMapper : (String) -> SpaceEffect {

    override fun invoke(title: String): SpaceEffect {
        return SpaceEffect.SetTitle(
            title = title,
        )
    }
}
