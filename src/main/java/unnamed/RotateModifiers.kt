package unnamed

// The default mask 16127 leaves only the ninth argument (degrees) explicit.
fun tno.rotate(degrees: Float): tno = when (degrees) {
    // A zero angle returns the receiver unchanged and adds no modifier.
    0f -> this
    else -> ehi.c(this, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, degrees, 0f, 0L, null, false, null, 16127, null)
}
