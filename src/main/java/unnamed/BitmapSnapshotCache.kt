/*
 * Keeps bitmaps by id in an LruMap and pushes the whole map through a BehaviorSubject after each
 * put. Observers of an id get its bitmap on each later put, including puts of other ids, while
 * that id is still in the map.
 */
package unnamed

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BitmapSnapshotCache {

    private val snapshots = LruMap<String, Bitmap>(3)
    private val snapshotSubject: BehaviorSubject<LruMap<String, Bitmap>> = BehaviorSubject.create()

    fun getSnapshot(id: String): Bitmap? {
        return snapshots.get(id)
    }

    fun putSnapshot(id: String, snapshot: Bitmap) {
        snapshots.put(id, snapshot)
        snapshotSubject.onNext(snapshots)
    }

    fun observeSnapshot(id: String): Observable<Bitmap> {
        return snapshotSubject.filter { it.containsKey(id) }
            .map { it.get(id) }
    }

}
