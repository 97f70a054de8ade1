package unnamed

/** What a list screen asks to fetch, and how (its fetch type: initial, newer, older, ...). */
interface FetchDescriptor {
    val fetchType: Int
}
