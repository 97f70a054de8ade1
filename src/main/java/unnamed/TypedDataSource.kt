/*
 * Adds a reflective Type accessor to EntryListModel.
 */
package unnamed

import java.lang.reflect.Type

interface TypedDataSource : EntryListModel {
    fun getType(): Type
}
