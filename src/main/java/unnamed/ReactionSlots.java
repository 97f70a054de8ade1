/*
 * Holds a slot reducer, a Slot-to-MappedSlot mapper and a dispatcher, all fixed at construction,
 * plus a mutable selected MappedSlot that starts null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ReactionSlots {

    @NonNull
    public final SlotReducer<SlotState, SlotEvent, Slot> reducer;
    @NonNull
    public final SlotMapper<Slot, MappedSlot> mapper;
    @NonNull
    public final SlotDispatcher dispatcher;

    @Nullable
    public MappedSlot selected;

    public ReactionSlots(@NonNull SlotReducer<SlotState, SlotEvent, Slot> reducer, @NonNull SlotMapper<Slot, MappedSlot> mapper, @NonNull SlotDispatcher dispatcher) {
        this.reducer = reducer;
        this.mapper = mapper;
        this.dispatcher = dispatcher;
    }
}
