/*
 * Accepts events whose activity is a KeyValueStore with a retainer_id value equal to the key; all
 * others fail.
 */
package unnamed

import java.util.UUID

class RetainerKeyPredicate(private val retainedKey: UUID) : (ActivityEvent) -> Boolean {
  override fun invoke(event: ActivityEvent): Boolean {
    val keyValueStore = event.getActivity() as? KeyValueStore
    return keyValueStore?.getValue("retainer_id") == retainedKey
  }
}
