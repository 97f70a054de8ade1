/*
 * Indexes text cues by segment. The start times are read once from the source node and kept as a
 * sorted array for binary search, and getCues hands the time and the three maps to the source.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class DashSegmentIndex implements SegmentedCueList {
	private final CueSourceNode source;
	private final Map<String, RangeEntry> rangeMap;
	private final Map<String, CueEntry> cueMap;
	private final long[] segmentStarts;
	private final Map<String, String> stringMap;
	
	public DashSegmentIndex(
		CueSourceNode s,
		Map<String, RangeEntry> a,
		Map<String, CueEntry> c,
		Map<String, String> ms
	) {
		source = s;
		cueMap = c;
		stringMap = ms;
		// A null range map becomes an empty map, so the source never receives null for it; the cue
		// and string maps are stored as given.
		rangeMap = a != null ? Collections.unmodifiableMap(a) : Collections.emptyMap();
		segmentStarts = s.getEventTimes();
	}

	@Override public int getSegmentIndex(long l) {
		// With both flags false, this returns the index of the first start strictly greater than
		// l. For starts {0, 1000, 2000}, l = 1000 gives 2 and l = 2500 gives 3, which is past the
		// end and so becomes -1.
		int i = Util.binarySearchCeil(segmentStarts, l, false, false);
		return i < segmentStarts.length ? i : -1;
	}

	@Override public List<TextCue> getCues(long l) {
		return source.getCues(l, rangeMap, cueMap, stringMap);
	}
	@Override public long getSegmentStart(int i) {
		// An i outside 0 to getSegmentCount() - 1 throws ArrayIndexOutOfBoundsException.
		return segmentStarts[i];
	}
	@Override public int getSegmentCount() {
		return segmentStarts.length;
	}
}
