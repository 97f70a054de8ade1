/*
 * The default createSubject delegates to StreamSubject.create(); implementers may override it.
 */
package unnamed

interface SubjectFactoryHolder {
    fun createSubject(): StreamSubject<Selected> = StreamSubject.create()
}
