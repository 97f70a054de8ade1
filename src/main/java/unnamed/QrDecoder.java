/*
 * Decodes a QR code from a bit grid. It reads the version and error-correction level, splits the
 * codewords into blocks, corrects each block with Reed-Solomon over the QR Galois field, then
 * joins the data codewords and parses them into a result. If that fails, it retries once with the
 * matrix read mirrored and tags a successful retry with mirror metadata. When both attempts fail,
 * an exception from the first attempt is rethrown.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.ReaderException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class QrDecoder {
    private final ErrorCorrector rsDecoder;

    public QrDecoder() {
        this.rsDecoder = new ErrorCorrector(GaloisField.QR_CODE_FIELD);
    }

    private void correctErrors(byte[] dataBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = dataBytes.length;
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Masks to 0 to 255 because Java bytes are signed; for example a byte of -1 becomes
            // 255.
            codewordsInts[i] = dataBytes[i] & 0xFF;
        }
        // Codewords past the data count are error-correction codewords; for example 26 codewords
        // with 19 data codewords leaves 7 for correction.
        int numECCodewords = dataBytes.length - numDataCodewords;
        try {
            this.rsDecoder.correct(codewordsInts, numECCodewords);
            // Only the data codewords are copied back into the block; the corrected
            // error-correction codewords stay in the int array.
            for (int i2 = 0; i2 < numDataCodewords; i2++) {
                dataBytes[i2] = (byte) codewordsInts[i2];
            }
        } catch (ReedSolomonException ignored) {
            // A Reed-Solomon failure is reported as a checksum error, one of the two exception
            // types that decode declares.
            throw ChecksumException.getChecksumInstance();
        }
    }

    private QrDecodeResult decodeInternal(QrMatrixParser bits, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {
        QrVersion version = bits.readVersion();
        EcLevel ecLevel = bits.readFormatInformation().getErrorCorrectionLevel();
        CodewordBlock[] dataBlocks = CodewordBlock.split(bits.readCodewords(), version, ecLevel);
        int totalBytes = 0;
        // A first pass sums the data codewords so the result array is sized exactly before any
        // block is copied into it.
        for (CodewordBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;
        for (CodewordBlock dataBlock2 : dataBlocks) {
            byte[] dataBytes = dataBlock2.getCodewords();
            int numDataCodewords = dataBlock2.getNumDataCodewords();
            correctErrors(dataBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset] = dataBytes[i];
                resultOffset++;
            }
        }
        return DecodedBitStreamParser.decode(resultBytes, version, ecLevel, hints);
    }

    public QrDecodeResult decode(BitGrid image, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {
        QrMatrixParser bits = new QrMatrixParser(image);
        FormatException firstException = null;
        ChecksumException firstChecksumException = null;
        try {
            return decodeInternal(bits, hints);
        } catch (FormatException e) {
            firstException = e;
        } catch (ChecksumException e) {
            firstChecksumException = e;
        }
        // Retry with the matrix read mirrored.
        try {
            // The retry calls remask, turns on mirrored reading, re-reads version and format, then
            // calls mirror before decoding again with the same parser.
            bits.remask();
            bits.setMirror(true);
            bits.readVersion();
            bits.readFormatInformation();
            bits.mirror();
            QrDecodeResult result = decodeInternal(bits, hints);
            result.setMetadata(new MirrorMetadata(true));
            return result;
        } catch (FormatException | ChecksumException e2) {
            ReaderException secondException = e2;
            // A first-attempt format error takes priority, then a first-attempt checksum error,
            // and the mirrored attempt's own error is thrown only if neither was recorded.
            if (firstException != null) {
                throw firstException;
            }
            if (firstChecksumException != null) {
                throw firstChecksumException;
            }
            if (secondException instanceof ChecksumException) {
                throw (ChecksumException) secondException;
            }
            throw (FormatException) secondException;
        }
    }
}
