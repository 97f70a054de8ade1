/*
 * Loads device contacts as an Observable of ContactsHolder, parsing cursor rows only when
 * READ_CONTACTS is granted. The cursor loader is created at construction and closed either when
 * the given release completable completes or when close() is called directly.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import io.reactivex.Observable

class ContactsCursorSource(
    contentResolver: ContentResolver,
    private val context: Context,
    private val permissionUtil: PermissionUtil,
    releaseCompletable: CompletableAction
) : DataSource3<ConstantFunction, ContactsHolder> {
    private val cursorSource: ResourceLoader<Cursor?>

    init {
        cursorSource = ResourceLoader.createForCursor(contentResolver)
        releaseCompletable.onCompleteRun { closeSafely() }
    }

    private fun closeSafely() {
        this.close()
    }

    override fun close() {
        CloseUtils.closeQuietly(cursorSource)
    }

    override fun getContacts(args: ConstantFunction): Observable<ContactsHolder> {
        // Without the permission the loader is never queried; a single UNAVAILABLE holder is
        // emitted instead.
        return if (permissionUtil.hasPermission(context, "android.permission.READ_CONTACTS")) {
            cursorSource.load(ContactsQuery.Factory.create())
                .map { cursor: Cursor? ->
                    if (cursor == null) {
                        ContactsHolder.UNAVAILABLE
                    } else {
                        ContactsCursorParser()
                            .parse(cursor)
                    }
                }
        } else Observable.just(ContactsHolder.UNAVAILABLE)
    }
}
