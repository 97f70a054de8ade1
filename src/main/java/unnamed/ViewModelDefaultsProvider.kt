package unnamed

/**
 * Both members have default bodies, so implementers override only what differs.
 */
interface ViewModelDefaultsProvider {

    fun defaultCount(): Int = 4

    fun createEventSubject(): pst<ViewModelEvent> = pst.h()
}
