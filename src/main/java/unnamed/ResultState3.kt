/*
 * The four states a loading operation can be in: idle, pending, loaded or failed.
 */
package unnamed

sealed class ResultState3 {
    object Idle : ResultState3()

    object Loaded : ResultState3()

    object Failed : ResultState3()

    object Pending : ResultState3()
}
