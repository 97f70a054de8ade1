package unnamed

import kotlin.coroutines.resume

/**
 * Pool of reusable slots. Allocating and freeing both lock on this pool.
 */
abstract class SlotPool<S : FlowHandler<*>?> {
    /*
     * This is the current array of slots.
     * It is initially null and is lazy-created, and also grows as needed.
     */
    private var slots: Array<S?>? = null

    /*
     * This is the number of allocated slots.
     */
    private var allocatedCount = 0

    /*
     * This is the index where the search for a free slot starts.
     */
    private var nextIndex = 0
    protected fun allocate(): S {

        // Free slots are searched sequentially starting at nextIndex; the array doubles when it is full.
        synchronized(this) {
            var slotArray = getSlotArray()
            if (slotArray == null) {
                // The first allocation creates a two-entry array.
                slotArray = newSlotArray(2)
                slots = slotArray
            } else if (getAllocatedCount() >= slotArray.size) {
                // When every slot is taken the array doubles, for example 2 to 4. Existing slots
                // keep their indices, and new entries start null and are created on demand.
                slotArray = slotArray.copyOf(2 * slotArray.size)
                slots = slotArray
            }
            var i = nextIndex
            // The growth step above keeps allocatedCount below the array size. The scan wraps
            // around until a slot accepts this pool.
            while (true) {
                var slot = slotArray[i]
                if (slot == null) {
                    slot = createSlot()
                    slotArray[i] = slot
                }
                if (++i >= slotArray.size) i = 0 // wrap around
                if (slot!!.matchesFlow(this)) {
                    nextIndex = i // next time might start searching from position i
                    allocatedCount = getAllocatedCount() + 1
                    return slot // Ok, we've found a free slot and marked it as busy
                }
            }
        }
    }

    protected abstract fun createSlot(): S
    protected abstract fun newSlotArray(size: Int): Array<S?>
    protected fun freeSlot(slot: S) {
        val resumes = synchronized(this) {
            allocatedCount = getAllocatedCount() - 1
            if (getAllocatedCount() == 0) {
                // Once no slot is in use, the next search starts again at index 0.
                nextIndex = 0
            }
            slot!!.createSteps(this)
        }
        // Resume the waiters released by freeing the slot, outside of the lock
        for (cont in resumes) {
            cont?.resume(Unit)
        }
    }

    protected fun getAllocatedCount(): Int { // allocatedCount can be zero before slots are initialized
        return allocatedCount
    }

    protected fun getSlotArray(): Array<S?>? {
        return slots
    }
}
