/*
 * Maps a RawModel to an ApolloError; null entries stay null, and path becomes errorCode.
 */
package unnamed

fun RawModel.toModel(): ApolloError {
    return ApolloError(
        message = this.message,
        entries = this.entries?.map { ItemEntry(header = it.header, value = it.value) },
        errorCode = this.path,
        metadata = this.metadata
    )
}
