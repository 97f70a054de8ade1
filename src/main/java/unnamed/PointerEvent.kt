package unnamed

import android.view.MotionEvent

/**
 * The pointer changes of one input event, together with the [MotionEvent] they came from, if any.
 *
 * @param changes The list of [PointerInputChange] for each pointer that changed.
 */
class PointerEvent
internal constructor(
    /**
     * The [PointerInputChange] of each pointer that changed.
     */
    val changes: List<PointerInputChange>,
    internal val motionEvent: MotionEvent?
) {
    // With no MotionEvent, buttons and keyboard modifiers read as 0, and type is derived from
    // changes.
    constructor(changes: List<PointerInputChange>) : this(changes, null as MotionEvent?)

    /**
     * Creates a PointerEvent from an InternalPointerEvent
     */
    internal constructor(
        changes: List<PointerInputChange>,
        internalPointerEvent: InternalPointerEvent?
    ) : this(changes, internalPointerEvent?.motionEvent)

    /**
     * The pointer buttons pressed.
     */
    val buttons: Buttons = Buttons(motionEvent?.buttonState ?: 0)

    /**
     * The active keyboard modifiers.
     */
    private val keyboardModifiers = KeyboardModifiers(motionEvent?.metaState ?: 0)

    /**
     * The type of event that this pointer event represents.
     */
    var type: ItemKind = calculateType()

    // The MotionEvent action decides when present. Any other action, including ACTION_CANCEL,
    // gives Unknown.
    private fun calculateType(): ItemKind = motionEvent?.run {
        // MotionEvent defined event first
        when (actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                ItemKind.Press
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                ItemKind.Release
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_HOVER_MOVE -> {
                ItemKind.Move
            }
            MotionEvent.ACTION_HOVER_ENTER -> {
                ItemKind.Enter
            }
            MotionEvent.ACTION_HOVER_EXIT -> {
                ItemKind.Exit
            }
            else -> {
                ItemKind.Unknown
            }
        }
    } ?: run {
        // Without a MotionEvent, look at the list: a release wins, then a press, else a move.
        changes.forEach {
            // The first change in list order that is released or pressed decides, so an earlier
            // press beats a later release. Within one change, release is checked first.
            when {
                it.isReleasedNow -> return ItemKind.Release
                it.isCurrentlyPressed -> return ItemKind.Press
            }
        }
        // An empty list, or one with no released or pressed change, gives Move.
        return ItemKind.Move
    }

    // Only changes and motionEvent are compared. type is a var and can differ between equal
    // events.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerEvent) return false

        if (changes != other.changes) return false
        if (motionEvent != other.motionEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = changes.hashCode()
        result = 31 * result + (motionEvent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PointerEvent(changes=$changes, motionEvent=$motionEvent)"
    }
}
