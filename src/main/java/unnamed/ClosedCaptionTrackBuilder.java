/*
 * Creates one caption track output per given format and passes caption sample data to all of them.
 * initTracks must run before appendSample, because until then the output array holds only nulls.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import java.util.List;

public final class ClosedCaptionTrackBuilder {
    private final TrackOutput[] trackOutputs;
    private final List<Format> formats;

    public ClosedCaptionTrackBuilder(List<Format> formats) {
        this.formats = formats;
        this.trackOutputs = new TrackOutput[formats.size()];
    }

    public void appendSample(long timestampUs, ParsableBytes sampleData) {
        CeaSeiReader.consume(timestampUs, sampleData, trackOutputs);
    }

    public void initTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < trackOutputs.length; i++) {
            // A new id is generated for every format, and the track is requested with type 3.
            trackIdGenerator.generateNewId();

            TrackOutput output = extractorOutput.track(trackIdGenerator.getTrackId(), 3);

            Format format = formats.get(i);

            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 mime types pass the check that follows.
            boolean isValidMimeType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);

            Preconditions4.checkArgumentWithMessage(isValidMimeType, new StringBuilder(30 + String.valueOf(mimeType).length()).append("Invalid closed caption mime type provided: ").append(mimeType).toString());
            String id = format.id;
            if (id == null) {
                // Formats without an id take the generator's format id.
                id = trackIdGenerator.getFormatId();
            }
            // Only the mime type, selection flags, language, accessibility channel and
            // initialization data are copied from the given format.
            output.format(new Format.Builder().setId(id).setSampleMimeType(mimeType).setSelectionFlags(format.selectionFlags).setLanguage(format.language).setAccessibilityChannel(format.accessibilityChannel).setInitializationData(format.initializationData).build());

            trackOutputs[i] = output;
        }
    }
}
