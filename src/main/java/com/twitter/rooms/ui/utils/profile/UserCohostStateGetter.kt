/*
 * Property reference that reads userCohostState from a RoomObjectGraph, for use as a change
 * selector.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomObjectGraph

internal val UserCohostStateGetter = RoomObjectGraph::userCohostState
