/*
 * Describes a named, versioned run of labelled segments between a start and an end date. Nested
 * serializers write and read each field in a fixed order. getLabelAt maps an offset onto the
 * segment whose cumulative duration covers it.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * A segment schedule describes a sequence of labelled segments and their assigned durations.
 */
public class SegmentSchedule {

	public static class Segment {

		public final String label;
		public final int duration;

		public Segment(String label, int duration) {
			this.label = label;
			this.duration = duration;
		}

		public static final Serializer2<Segment> serializer = new SegmentSerializer();

		/**
		 * Writes the label and then the duration, and reads them back in that same order.
		 */
		private static class SegmentSerializer extends ObjectSerializer2<Segment> {
			@Override
			protected Segment deserialize(Input input, int revision) throws IOException {
				return new Segment(input.readNotNullString(), input.readInt());
			}

			@Override
			protected void serialize(Output output, Segment value) throws IOException {
				output.writeString(value.label)
						.writeInt(value.duration);
			}
		}
	}

	public static final Serializer2<SegmentSchedule> serializer = new ScheduleSerializer();

	private static class ScheduleSerializer extends ObjectSerializer2<SegmentSchedule> {
		protected ScheduleSerializer() {
			// The revision passed here pairs with the revision < 1 check below; serialize only
			// writes the newer object-wrapped list format.
			super(1);
		}

		@Override
		protected SegmentSchedule deserialize(Input input, int revision)
				throws IOException, ClassNotFoundException {
			// Reads the name, version, segments, start millis and end millis in exactly the order
			// serialize writes them; changing either side breaks stored data.
			String name = input.readString();
			int version = input.readInt();

			// Revisions < 1 used a different serialization format for the segments array
			List<Segment> segments;
			if (revision < 1) {
				segments = CollectionSerializers.readList(input, Segment.serializer);
			} else {
				segments = input.readObject(CollectionSerializers.listSerializer(Segment.serializer));
			}

			// Dates are stored as epoch milliseconds from getTime; the second value becomes
			// endDate.
			Date start = new Date(input.readLong());
			Date datePast = new Date(input.readLong());

			return new SegmentSchedule(name, version, segments, start, datePast);
		}

		@Override
		protected void serialize(Output output, SegmentSchedule value)
				throws IOException {
			output.writeString(value.name)
					.writeInt(value.version)
							.writeObject(value.segments, CollectionSerializers.listSerializer(Segment.serializer))
					.writeLong(value.startDate.getTime())
					.writeLong(value.endDate.getTime());
		}
	}


	public final String name;
	public final int version;
	public final List<Segment> segments;
	public final Date startDate, endDate;

	public SegmentSchedule(String name, int version, List<Segment> segments,
			Date startDate, Date endDate) {
		this.name = name;
		this.version = version;
		this.segments = ActionList.copyOf(segments);
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Sums durations in list order and returns the first label whose running total exceeds the
	 * offset. Example with A(10), B(5): offsets 0–9 give A, 10–14 give B, 15 and above give
	 * "unassigned", and negative offsets give A. An empty list always gives "unassigned".
	 */
	public String getLabelAt(int offset) {
		int summed = 0;
		for (Segment s : this.segments) {
			summed += s.duration;
			if (offset < summed) {
				return s.label;
			}
		}
		return "unassigned";
	}
}
