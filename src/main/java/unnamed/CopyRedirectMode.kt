/*
 * Two-way choice between copying and redirecting, with no behaviour attached.
 */
package unnamed

enum class CopyRedirectMode {
    COPY, REDIRECT
}
