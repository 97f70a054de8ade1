/*
 * Picks a chunk extractor for a media stream by trying candidate file types against the input. The
 * candidates are ordered with the types guessed from the sample MIME type, the response headers
 * and the URL path first, then the rest of STREAM_TYPES. Each candidate's extractor sniffs the
 * input, and the first that accepts it is returned. If none accepts, it returns the first
 * extractor whose type was one of the guesses or was 11. The flags and caption setting chosen at
 * construction affect only the type-11 extractor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TsExtractorFactory implements ChunkExtractorFactory {
    /** File types that this factory can create extractors for, in the order they are tried. */
    private static final int[] STREAM_TYPES = {8, 13, 11, 2, 0, 1, 7};

    /**
     * Flags passed unchanged as the base flags of the type-11 extractor.
     */
    private final int flags;
    private final boolean cea608Enabled;

    /** Creates a factory that adds a CEA-608 caption format when none is given. */
    public TsExtractorFactory() {
        // Default: no extra flags, with the caption format added when none is supplied.
        this(0, true);
    }

    /**
     * @param flags Flags passed on to the payload readers.
     * @param cea608Enabled Whether to add a CEA-608 caption format when none is given.
     */
    public TsExtractorFactory(int flags, boolean cea608Enabled) {
        this.flags = flags;
        this.cea608Enabled = cea608Enabled;
    }

    @Override
    public ExtractorHolder createExtractor(
            Uri uri,
            Format format,
            List<Format> muxedCaptionFormats,
            PtsClock ptsClock,
            Map<String, List<String>> responseHeaders,
            s7g input)
            throws IOException {
        // Any of these three guesses can be a value outside STREAM_TYPES; such values are dropped
        // when the candidate list is built.
        int guessedType = TrackTypeGuesser.getTypeFromSampleMimeType(format.sampleMimeType);
        int headerType = TrackTypeGuesser.getTypeFromResponseHeaders(responseHeaders);
        int pathType = TrackTypeGuesser.getTypeFromPath(uri);
        // The list always ends up holding exactly the seven STREAM_TYPES values once each.
        // Example: guesses 2, 2 and 8 give [2, 8, 13, 11, 0, 1, 7].
        List<Integer> typeCandidates = new ArrayList<>(STREAM_TYPES.length);
        // Try the types guessed from the sample MIME type, the response headers and the URL path
        // first, then the remaining supported types.
        addFileTypeIfValidAndNotPresent(guessedType, typeCandidates);
        addFileTypeIfValidAndNotPresent(headerType, typeCandidates);
        addFileTypeIfValidAndNotPresent(pathType, typeCandidates);
        // Adds each remaining supported type in table order; already-present types are skipped, so
        // guessed types keep their earlier slots.
        for (int fileType : STREAM_TYPES) {
            addFileTypeIfValidAndNotPresent(fileType, typeCandidates);
        }
        // Called once before the first sniff, and again by sniffSafely after every sniff, so each
        // candidate starts from the same state.
        input.e();
        r7g extractorReadyForSniffing = null;
        // A new extractor is created for each candidate tried; sniffing stops at the first
        // success.
        for (int i = 0; i < typeCandidates.size(); i++) {
            int fileType = typeCandidates.get(i);
            r7g extractor =
                    Preconditions4.checkNotNull(
                            createExtractorByFileType(fileType, format, muxedCaptionFormats, ptsClock));
            // An EOF during sniffing counts as a rejection; any other IOException ends the whole
            // call.
            if (sniffSafely(extractor, input)) {
                return new ExtractorHolder(extractor, format, ptsClock);
            }
            // Type 11 is always among the candidates, so if every sniff fails the fallback has
            // been set by the time the loop ends.
            if (extractorReadyForSniffing == null
                    && (fileType == guessedType
                    || fileType == headerType
                    || fileType == pathType
                    || fileType == 11)) {
                // Keep the first extractor of a guessed type (or of type 11) as the fallback.
                extractorReadyForSniffing = extractor;
            }
        }

        // If all sniffing fails, fall back on the kept extractor.
        return new ExtractorHolder(
                Preconditions4.checkNotNull(extractorReadyForSniffing),
                format,
                ptsClock);
    }

    private static void addFileTypeIfValidAndNotPresent(
            int fileType, List<Integer> out) {
        // Rejects types that are not in STREAM_TYPES and types that are already listed, so the
        // order of first insertion decides priority.
        if (ArrayUtils2.indexOf(STREAM_TYPES, fileType) == -1
                || out.contains(fileType)) {
            return;
        }
        out.add(fileType);
    }

    @SuppressLint("SwitchIntDef")
    private r7g createExtractorByFileType(
        int fileType,
        Format format,
        List<Format> muxedCaptionFormats,
        PtsClock ptsClock) {
        // Every value in STREAM_TYPES has a case, so candidates from the list never reach the null
        // default.
        switch (fileType) {
            case 0:
                return new yj();
            case 1:
                return new ck();
            case 2:
                return new i30();
            case 7:
                return new PassThroughExtractor(0, 0L);
            case 8:
                return createPsPayloadReader(ptsClock, format, muxedCaptionFormats);
            case 11:
                return createCea608Extractor(
                        flags, cea608Enabled, format, muxedCaptionFormats, ptsClock);
            case 13:
                return new MetadataPayloadReader(format.language, ptsClock);
            default:
                return null;
        }
    }

    private static PsPayloadReader createPsPayloadReader(
        PtsClock ptsClock, Format format, List<Format> muxedCaptionFormats) {
        // The first argument is 4 when the format's metadata holds captions and 0 otherwise; a
        // null caption list becomes an empty list.
        return new PsPayloadReader(
            hasMetadataCaptions(format) ? 4 : 0,
            ptsClock,
            null,
            muxedCaptionFormats != null ? muxedCaptionFormats : Collections.emptyList());
    }

    private static PesPayloadReader createCea608Extractor(
            int mediaTsFlag,
            boolean isCeaAdapt20FlagEnabled,
            Format format,
            List<Format> muxedCaptionFormats,
            PtsClock ptsClock) {
        // Example: base flags 0, no muxed formats and empty codecs give 0x10; supplying muxed
        // formats adds 0x20, giving 0x30.
        int extractCaptionFlags = mediaTsFlag | 0x10;
        List<Format> captionFormats;
        // Muxed caption formats, when given, are used as they are and take precedence over the
        // enabled setting.
        if (muxedCaptionFormats != null) {
            captionFormats = muxedCaptionFormats;
            extractCaptionFlags |= 0x20;
        } else {
            // Without muxed formats, one CEA-608 format is added when enabled; otherwise the
            // caption list is empty.
            if (isCeaAdapt20FlagEnabled) {
                captionFormats =
                        Collections.singletonList(
                                new Format.Builder().setSampleMimeType("application/cea-608").build());
            } else {
                captionFormats = Collections.emptyList();
            }
        }
        String codecs = format.codecs;
        // With non-empty codecs, bit 2 is added unless the codecs match the AAC LATM audio type,
        // and bit 4 unless they match the AVC video type; empty codecs add neither.
        if (!TextUtils.isEmpty(codecs)) {
            if (!MimeUtils.isSameType(codecs, "audio/mp4a-latm")) {
                extractCaptionFlags |= 2;
            }
            if (!MimeUtils.isSameType(codecs, "video/avc")) {
                extractCaptionFlags |= 4;
            }
        }

        return new PesPayloadReader(
            2,
            ptsClock,
            new TsPayloadInfo(extractCaptionFlags, captionFormats));
    }

    /**
     * Null metadata or metadata without a CaptionsMetadataEntry gives false.
     */
    private static boolean hasMetadataCaptions(Format format) {
        tdo metadata = format.metadata;
        if (metadata == null) {
            return false;
        }
        // Only the first CaptionsMetadataEntry found decides the result: true when its captions
        // list is non-empty; later entries are not checked.
        for (int i = 0; i < metadata.f(); i++) {
            tdo.b metadataEntry = metadata.d(i);
            if (metadataEntry instanceof CaptionsMetadataEntry) {
                return !((CaptionsMetadataEntry) metadataEntry).captions.isEmpty();
            }
        }
        return false;
    }

    private static boolean sniffSafely(r7g extractor, s7g input)
        throws IOException {
        try {
            // Returns the extractor's own answer; an exception other than EOFException propagates
            // to the caller.
            return extractor.d(input);
        } catch (EOFException eo) {
            // Running out of input while sniffing means the type is rejected, not that the call
            // fails.
            return false;
        } finally {
            // Runs on success, on rejection and on exception, so the next candidate or the chosen
            // extractor always follows this call on the input.
            input.e();
        }
    }

}
