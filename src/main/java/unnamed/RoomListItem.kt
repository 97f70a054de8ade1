package unnamed

/** A row of a space's room list (a user, the sharing row, the count of those not shown): the rows' marker, Marker9. */
typealias RoomListItem = Marker9
