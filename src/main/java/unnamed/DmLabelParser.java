/*
 * Parser built on one shared map from type-name strings to sub-parsers, filled once in the static
 * initializer with two entries: a label-info parser and a label-unavailable parser.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class DmLabelParser extends ore<bv7> {

	@NonNull
	public final static igc<bv7> parsersMap;
	@NonNull
	public final static ParserCompanion Companion;

	static {
		igc.a builder = new igc.a<>();
		kx5 labelInfoParser = new kx5(4);
		kxg parsers = builder.c;
		// Each name string is registered with its own parser object through G before the builder
		// is finished.
		parsers.G("DMConversationLabelInfo", labelInfoParser);
		parsers.G("DMConversationLabelUnavailable", new lx5(3));
		// Every instance passes this same prebuilt map to its superclass.
		parsersMap = (igc) builder.o_4();
		Companion = new ParserCompanion();
	}

	public DmLabelParser() {
		super(parsersMap);
		Intrinsics.checkNotNullParameter(parsersMap, "parsersMap");
	}

	public static final class ParserCompanion {
	}
}
