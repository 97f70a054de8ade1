package unnamed

/**
 * Receives item selections and also implements CoroutineScopeRef.
 */
interface ItemSelectionListener : CoroutineScopeRef {
    fun onItemSelected(item: SelectedItem)
}
