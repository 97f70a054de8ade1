package com.twitter.rooms.cards.view

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.SpaceCardEvent
import unnamed.SpaceIntent
import unnamed.SpaceState2

/**
 * A view model whose base receives no dependencies.
 */
class NoopSpacesCardViewModel protected constructor() :
    MviViewModel<SpaceState2, SpaceCardEvent, SpaceIntent>(null, null, null)
