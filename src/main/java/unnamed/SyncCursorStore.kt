/*
 * Stores one string cursor per owner, type, kind and optional reference id. Both methods check the
 * thread first, and updateCursor reads the existing cursor through getCursor, then writes the row
 * only when there is none or the new value is numerically larger.
 */
package unnamed

class SyncCursorStore(private val reader: ObservableStore<Data>,
                      private val writer: Buildable2<CardDescriptorBuilder>) : CursorRepository {

    companion object

    /**
     * A null refId needs "ref_id IS NULL" with three arguments, because "ref_id=?" never matches a
     * SQL NULL; the arguments follow the placeholder order.
     */
    private fun buildOwnerQuery(kind: Int, type: Int, ownerId: Long, refId: Long?): Pair<String, Array<Any?>> {
        return refId?.let { refIdNonNull ->
            Pair("owner_id=? AND type=? AND kind=? AND ref_id=?",
                    arrayOf(ownerId as Any?, type as Any?, kind as Any?, refIdNonNull as Any?))
        } ?: Pair("owner_id=? AND type=? AND kind=? AND ref_id IS NULL",
                arrayOf(ownerId as Any?, type  as Any?, kind  as Any?))
    }

    override fun getCursor(kind: Int, type: Int, ownerId: Long, refId: Long?): String? {
        assertions.checkThread()
        val query = buildOwnerQuery(kind, type, ownerId, refId)
        val stream = ModelQueryBuilder()
                .withArgs(query.first, *query.second)
                .build()
                .let { queryModel ->
                    reader.getStreamFor(queryModel)
                }

        // use closes the stream on both paths; only the first matching row's title is returned.
        stream.use {
            if (stream.moveToNext()) {
                return it.current().title
            }
        }

        return null
    }

    override fun updateCursor(kind: Int, type: Int, ownerId: Long, newCursor: String, refId: Long?): Boolean {
        assertions.checkThread()
        var newCursorStored = false
        val current = this.getCursor(kind, type, ownerId, refId)

        // Cursors compare as numbers, so "99" followed by "100" is stored, while "100" followed by
        // "90" returns false; non-numeric text throws NumberFormatException.
        if (current == null || current.toLong() < newCursor.toLong()) {
            writer.rowWriter().apply {
                setLooping(true)
                with(row) {
                    setIndex(kind)
                    setType(type)
                    setSortKey(ownerId)

                    refId?.let { refIdNonNull ->
                        setTweetId(refIdNonNull)
                    }

                    setLabel(newCursor)
                }

                with(buildOwnerQuery(kind, type, ownerId, refId)){
                    // The row is inserted only when binding the owner query reports zero rows.
                    if(bindArgs(first, *second) == 0){
                        insert()
                    }
                }
            }.also {
                newCursorStored = true
            }
        }

        return newCursorStored
    }
}
