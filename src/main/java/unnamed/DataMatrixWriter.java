/*
 * Encodes a non-empty string as a Data Matrix symbol. encode reads the optional shape and size
 * hints and runs lookAhead to encode the text. SymbolInfo.lookup then picks a symbol for the
 * encoded length, and HighLevelEncoder produces the codewords with error correction.
 * DefaultPlacement lays those codewords into the data area. placeCodewords wraps every data region
 * with its edge patterns and converts the result to a BitMatrix.
 */
package unnamed;

import java.util.Map;

public final class DataMatrixWriter implements BarcodeWriter {

    private static BitMatrix toBitMatrix(ByteMatrix byteMatrix) {
        int symbolWidth = byteMatrix.getWidth();
        int symbolHeight = byteMatrix.getHeight();
        BitMatrix matrix = new BitMatrix(symbolWidth, symbolHeight);
        // Starting all clear means only cells whose byte equals 1 become set bits. Any other byte
        // value stays clear.
        matrix.clear();
        for (int x = 0; x < symbolWidth; x++) {
            for (int y = 0; y < symbolHeight; y++) {
                if (byteMatrix.get(x, y) == 1) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    /**
     * Encode the given symbol info to a bit matrix.
     *
     * @param placement The DataMatrix placement.
     * @param symbolInfo The symbol info to encode.
     * @return The bit matrix generated.
     */
    private static BitMatrix placeCodewords(DefaultPlacement placement, SymbolInfo symbolInfo) {
        int symbolWidth = symbolInfo.getDataWidth();
        int symbolHeight = symbolInfo.getDataHeight();

        ByteMatrix matrix = new ByteMatrix(symbolInfo.getMatrixWidth(), symbolInfo.getMatrixHeight());

        // matrixY advances apart from the data row y, because each region inserts extra rows. For
        // example, with regionHeight 8, data row 0 follows the top edge and lands at matrixY 1.
        int matrixY = 0;

        for (int y = 0; y < symbolHeight; y++) {
            // Fill the top edge with alternate 0 / 1
            int matrixX;
            // The top edge row is written before the first data row of each region. It spans the
            // full matrix width, with even columns set.
            if ((y % symbolInfo.regionHeight) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getMatrixWidth(); x++) {
                    matrix.set(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }
            matrixX = 0;
            // Each region adds a left edge column before its data and a right edge column after
            // it. For example, with regionWidth 10, x=0 puts the left edge at column 0 and data at
            // column 1. Then x=9 puts data at 10 and the right edge at 11, and the next region
            // starts at column 12.
            for (int x = 0; x < symbolWidth; x++) {
                // Fill the left edge with full 1
                if ((x % symbolInfo.regionWidth) == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                matrixX++;
                // Fill the right edge with alternate 0 / 1
                if ((x % symbolInfo.regionWidth) == (symbolInfo.regionWidth - 1)) {
                    // The right edge alternates by data row parity: even rows are set and odd rows
                    // are clear.
                    matrix.set(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // Fill the bottom edge with full 1
            if ((y % symbolInfo.regionHeight) == (symbolInfo.regionHeight - 1)) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getMatrixWidth(); x++) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }

        //Convert byte matrix to bit matrix
        return toBitMatrix(matrix);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                            int width, int height, Map<EncodeHintType, ?> hints) {

        // An empty string is rejected before any encoding step.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // Only negative sizes are rejected; zero passes. The requested size plays no part in the
        // symbol that is chosen.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        SymbolShape shape = SymbolShape.FORCE_NONE;
        Dimensions2 minSize = null;
        Dimensions2 maxSize = null;
        // Without hints, the shape stays FORCE_NONE and no size bounds apply. A hint of the wrong
        // type throws ClassCastException at the cast.
        if (hints != null) {
            SymbolShape requestedShape = (SymbolShape) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            Dimensions2 requestedMinSize = (Dimensions2) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            Dimensions2 requestedMaxSize = (Dimensions2) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        //1. step: Data encodation
        String encoded = EncodationLookahead.lookAhead(contents, shape, minSize, maxSize);

        // The symbol is chosen from the length of the encoded text, not from the original
        // contents.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

        //2. step: ECC generation
        String codewords = HighLevelEncoder.encodeCodewords(encoded, symbolInfo);

        //3. step: Module placement in Matrix
        DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getDataWidth(), symbolInfo.getDataHeight());
        // place must run before placeCodewords, because that method reads the placed bits through
        // getBit.
        placement.place();

        //4. step: low-level encoding
        return placeCodewords(placement, symbolInfo);
    }
}
