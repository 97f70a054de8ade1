/*
 * Builds a view model with no intents or events whose only state, fixed at construction, copies
 * the item's icon label icon and text into an IconLabelViewState.
 */
package com.twitter.timeline.itembinder.ui

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.IconLabelItem
import unnamed.IconLabelViewState
import unnamed.ReleaseCompletable

class IconLabelViewModel(
    iconLabelItem: IconLabelItem,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<Nothing, Nothing, IconLabelViewState>(
    releaseCompletable,
    viewState = iconLabelItem.iconLabel.let { iconLabel ->
        IconLabelViewState(
            iconLabel.icon,
            iconLabel.text
        )
    }
)
