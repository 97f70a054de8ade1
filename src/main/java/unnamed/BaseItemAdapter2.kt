package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Base RecyclerView.Adapter that exposes an inner adapter and takes its items
 * and options from the outside.
 */
abstract class BaseItemAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The encapsulated RecyclerView.Adapter.
     */
    abstract val innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Sets the list of items this adapter displays.
     */
    abstract fun setItems(items: List<ItemModel>)

    /**
     * Sets the options of this adapter.
     */
    abstract fun setOptions(options: AdapterOptions)
}
