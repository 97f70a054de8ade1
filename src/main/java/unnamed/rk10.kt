package unnamed

/** The open database ([Database]) under the machine name that the transaction helpers give it. */
typealias rk10 = Database
