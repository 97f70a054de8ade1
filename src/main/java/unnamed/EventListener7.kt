/*
 * Callback interface that receives each ScoreEvent through one onEvent method.
 */
package unnamed

interface EventListener7 {

    fun onEvent(event: ScoreEvent)
}
