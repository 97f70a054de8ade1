/*
 * Four fetch modes, each carrying a lowercase string option equal to its name.
 */
package unnamed

enum class FetchMode constructor(val option: String) {
    DISABLED("disabled"),
    SLOW("slow"),
    FAST("fast"),
    ALL("all");
}
