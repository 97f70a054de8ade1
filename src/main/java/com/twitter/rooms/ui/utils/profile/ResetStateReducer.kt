/*
 * Returns a copy of the view state with sheetMode reset to SheetMode.DEFAULT; all other fields are
 * kept as they are.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState
import unnamed.SheetMode

internal object ResetStateReducer : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(state: RoomProfileViewState) = state.copy(
        sheetMode = SheetMode.DEFAULT
    )
}
