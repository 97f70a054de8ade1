package com.twitter.rooms.model.helpers

import unnamed.RoomRole

/** The role that a post-space survey is shown for; the launch event carries it as a RoomRole. */
typealias PostSurveyType = RoomRole
