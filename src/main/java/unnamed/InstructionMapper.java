/*
 * Maps a remove-entries timeline instruction to a RemoveEntriesInstruction.Action that carries the
 * same entry ids. A non-null instruction of any other type fails the cast with ClassCastException
 * before the null check runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InstructionMapper implements TimelineInstructionMapper {

    /**
     * Map [[RemoveEntriesInstruction]] to [[TimelineAction]].
     *
     * @param instruction A [[RemoveEntriesInstruction]].
     * @returns A [[TimelineAction]] object.
     */
    @Override
    public final TimelineAction map(TimelineInstruction instruction) {
        RemoveEntriesInstruction removeInstruction = (RemoveEntriesInstruction) instruction;
        Intrinsics.checkNotNullParameter(removeInstruction, "instruction");

        return new RemoveEntriesInstruction.Action(removeInstruction.entryIds);
    }
}
