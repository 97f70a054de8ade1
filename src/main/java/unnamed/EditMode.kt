/*
 * Enumerates three edit states: an initial one, creating, and editing.
 */
package unnamed

enum class EditMode {
    INITIAL,

    CREATE,

    EDIT,
}
