package unnamed

// Returns the receiver unchanged; orientation and onScroll are not used.
fun tno.scrollable(orientation: ycr, onScroll: (Float) -> Unit): tno = this
