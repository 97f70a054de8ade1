/*
 * Two-call callback contract; implementers decide what show and dismiss do.
 */
package unnamed

interface ProgressListener {
    fun dismiss()

    fun show()
}
