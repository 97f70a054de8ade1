/*
 * Parses timeline instruction JSON into ImmediateReaction2 models. The adapter hands a private
 * InstructionMapper to the ResultFetcherBase superclass. That mapper's static table maps each
 * instruction key and its Timeline type name to a parser that reads the JSON straight into one
 * model class. Nothing is post-processed here: whatever JsonMapper2.parseObject returns, including
 * null, is the result.
 */
package com.twitter.model.json.timeline.urt;

import unnamed.ParserMap;
import unnamed.TerminateTimelineInstruction;
import unnamed.ClearCacheInstruction;
import unnamed.BaseParser;
import unnamed.ReplaceEntryInstruction;
import unnamed.ClearEntriesUnreadStateInstruction;
import unnamed.ShowCoverInstruction;
import unnamed.AddToModuleInstruction;
import unnamed.ShowAlertInstruction;
import unnamed.Mapper4;
import unnamed.ImmediateReaction2;
import unnamed.Tweets;
import unnamed.ResultFetcherBase;
import unnamed.NavigationInstruction;
import unnamed.MarkEntriesUnreadGreaterThanSortIndexInstruction;
import unnamed.PinEntryInstruction;
import unnamed.JsonMapper2;
import unnamed.RemoveEntriesInstruction;
import unnamed.JsonParser2;
import unnamed.MarkEntriesUnreadInstruction;

public class TimelineInstructionAdapter extends ResultFetcherBase<ImmediateReaction2> {

    /**
     * Protected, so it can be reached from this package, as TimelineInstructionListAdapter does
     * when it builds its element adapter.
     */
    protected TimelineInstructionAdapter() {
        super(new InstructionMapper());
    }

    /**
     * Maps each URT instruction type to the model class it is parsed into.
     */
    private static class InstructionMapper extends BaseParser<ImmediateReaction2> {

        /**
         * Adding an instruction type needs one register call with a class that extends
         * ImmediateReaction2. The "addEntries" kind is read into Tweets, and each other kind into
         * the class that follows its type name.
         */
        private static final ParserMap<ImmediateReaction2> instructionTypes =
                new ParserMap.Builder<ImmediateReaction2>()
                        .register("addEntries", "TimelineAddEntries", instructionParser(Tweets.class))
                        .register("showAlert", "TimelineShowAlert", instructionParser(ShowAlertInstruction.class))
                        .register("pinEntry", "TimelinePinEntry", instructionParser(PinEntryInstruction.class))
                        .register("replaceEntry", "TimelineReplaceEntry", instructionParser(ReplaceEntryInstruction.class))
                        .register("clearCache", "TimelineClearCache", instructionParser(ClearCacheInstruction.class))
                        .register("removeEntries", "TimelineRemoveEntries", instructionParser(RemoveEntriesInstruction.class))
                        .register("markEntriesUnread", "TimelineMarkEntriesUnread", instructionParser(MarkEntriesUnreadInstruction.class))
                        .register("markEntriesUnreadGreaterThanSortIndex", "TimelineMarkEntriesUnreadGreaterThanSortIndex", instructionParser(MarkEntriesUnreadGreaterThanSortIndexInstruction.class))
                        .register("clearEntriesUnreadState", "TimelineClearEntriesUnreadState", instructionParser(ClearEntriesUnreadStateInstruction.class))
                        .register("showCover", "TimelineShowCover", instructionParser(ShowCoverInstruction.class))
                        .register("addToModule", "TimelineAddToModule", instructionParser(AddToModuleInstruction.class))
                        .register("terminateTimeline", "TimelineTerminateTimeline", instructionParser(TerminateTimelineInstruction.class))
                        .register("navigation", "TimelineNavigation", instructionParser(NavigationInstruction.class))
                        .build();

        /**
         * Private, so only the enclosing adapter builds an instance; the table is static and
         * shared.
         */
        private InstructionMapper() {
            super(instructionTypes);
        }

        private static ImmediateReaction2 parseEntry(
                Class<? extends ImmediateReaction2> cls,
                JsonParser2 parser)
        {
            return JsonMapper2.parseObject(parser, cls);
        }

        /**
         * Returns a lambda that captures cls, so every registration shares parseEntry while
         * keeping its own target class; the bounded wildcard makes the compiler reject classes
         * outside ImmediateReaction2.
         */
        private static Mapper4<JsonParser2, ImmediateReaction2> instructionParser(
                final Class<? extends ImmediateReaction2> cls)
        {
            return parser -> parseEntry(cls, parser);
        }

    }
}
