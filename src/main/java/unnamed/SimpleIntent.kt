/*
 * Sealed intent type whose only value is the Default singleton.
 */
package unnamed

internal sealed class SimpleIntent : ViewIntent {
    object Default : SimpleIntent()
}
