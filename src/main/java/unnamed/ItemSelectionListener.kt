package unnamed

import kotlinx.coroutines.Job

/**
 * Receives item selections and also implements Job.
 */
interface ItemSelectionListener : Job {
    fun onItemSelected(item: SelectedItem)
}
