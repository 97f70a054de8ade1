/*
 * Encodes text into an Aztec barcode with the ZXing encoder and scales the module grid onto a bit
 * matrix at least as large as requested. encode reads the charset, error-correction percentage and
 * layer count from the hints and uses defaults when they are absent. encodeAztec rejects other
 * formats and turns the text into bytes, and renderMatrix lays out the modules.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements BarcodeWriter {
    private static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    private static BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height, Charset charset, int eccPercent, int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        return renderMatrix(Encoder.encode(contents.getBytes(charset), eccPercent, layers), width, height);
    }

    private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
        BitMatrix code = aztec.getMatrix();
        if (code == null) {
            throw new IllegalStateException();
        }
        int iwidth = code.getWidth();
        int iheight = code.getHeight();
        // The output is never smaller than the code, so a requested size of 0 yields one pixel per
        // module.
        int outputWidth = Math.max(width, iwidth);
        int outputHeight = Math.max(height, iheight);
        // Integer scale that fits both axes: a 23-module code in a 100x80 request gives
        // min(100/23, 80/23) = min(4, 3) = 3.
        int multiple = Math.min(outputWidth / iwidth, outputHeight / iheight);
        // Leftover space is split to center the code: width 100 with 23 modules at scale 3 gives
        // (100 - 69) / 2 = 15.
        int leftPadding = (outputWidth - (iwidth * multiple)) / 2;
        int topPadding = (outputHeight - (iheight * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int y = 0;
        int outputY = topPadding;
        while (y < iheight) {
            int x = 0;
            int outputX = leftPadding;
            while (x < iwidth) {
                if (code.get(x, y)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                x++;
                outputX += multiple;
            }
            y++;
            outputY += multiple;
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // Each hint is looked up only when the map exists; a missing key leaves the value null, so
        // the default below is used.
        Number layers = null;
        String charsetName;
        if (hints == null) {
            charsetName = null;
        } else {
            charsetName = (String) hints.get(EncodeHintType.CHARACTER_SET);
        }
        Number eccPercent;
        if (hints == null) {
            eccPercent = null;
        } else {
            eccPercent = (Number) hints.get(EncodeHintType.ERROR_CORRECTION);
        }
        if (hints != null) {
            layers = (Number) hints.get(EncodeHintType.AZTEC_LAYERS);
        }
        // Defaults are ISO-8859-1 text, 33 percent error correction and 0 layers.
        return encodeAztec(contents, format, width, height, charsetName == null ? ISO_8859_1 : Charset.forName(charsetName), eccPercent == null ? 33 : eccPercent.intValue(),
                layers == null ? 0 : layers.intValue());
    }
}
