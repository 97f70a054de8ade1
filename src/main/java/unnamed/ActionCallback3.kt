/*
 * Action callback with a handle check; the companion's private default does nothing and never
 * handles.
 */
package unnamed

interface ActionCallback3 {
    fun onAction()

    fun shouldHandle(): Boolean

    companion object {
        private val default = object : ActionCallback3 {
            override fun onAction() {}

            override fun shouldHandle(): Boolean {
                return false
            }
        }
    }
}
