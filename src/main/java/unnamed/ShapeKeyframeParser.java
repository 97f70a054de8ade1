/*
 * Parses one shape keyframe from JSON into ShapeData: a closed flag plus vertex, in-tangent and
 * out-tangent lists scaled by the given factor. It accepts the object alone or wrapped in an
 * array, then turns each pair of neighbouring vertices into a cubic curve whose control points are
 * the tangents offset by their vertices. A closed shape gets one more curve from the last vertex
 * back to the first.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeKeyframeParser implements ValueParser2<ShapeData> {
    public static final ShapeKeyframeParser INSTANCE = new ShapeKeyframeParser();
    /**
     * Name positions set the switch cases in parse: c is 0, v is 1, i is 2, o is 3, so reordering
     * them changes which value each key fills.
     */
    private static final JsonReader.Options JSON_NAMES = JsonReader.Options.of("c", "v", "i", "o");

    private ShapeKeyframeParser() {
    }

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // An optional enclosing array is opened here and closed after the object, so both forms
        // parse the same.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> vertices = null;
        boolean closed = false;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        while (reader.hasNext()) {
            // Keys may come in any order; unknown keys are skipped with their values, and a
            // repeated key keeps its last value.
            switch(reader.selectName(JSON_NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = PointParser.parsePoints(reader, scale);
                    break;
                case 2:
                    inTangents = PointParser.parsePoints(reader, scale);
                    break;
                case 3:
                    outTangents = PointParser.parsePoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists are required even for an empty shape, and a missing one throws;
        // closed defaults to false.
        if (vertices != null && inTangents != null && outTangents != null) {
            // No vertices gives an open shape at the origin with no curves, even if the closed
            // flag was true.
            if (vertices.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.emptyList());
            } else {
                int length = vertices.size();
                PointF initialPoint = vertices.get(0);
                List<CubicCurve> curves = new ArrayList<>(length);

                // Control points are the tangents relative to their vertices.
                for(int i = 1; i < length; ++i) {
                    PointF vertex = vertices.get(i);
                    PointF previousVertex = vertices.get(i - 1);
                    PointF outTangent = outTangents.get(i - 1);
                    PointF inTangent = inTangents.get(i);
                    // For example previous vertex (0,0) with out tangent (1,0) and vertex (10,0)
                    // with in tangent (-1,0) give control points (1,0) and (9,0).
                    PointF cp1 = MathUtils.addPoints(previousVertex, outTangent);
                    PointF cp2 = MathUtils.addPoints(vertex, inTangent);
                    curves.add(new CubicCurve(cp1, cp2, vertex));
                }

                // Three vertices thus yield two curves when open and three when closed.
                if (closed) {
                    PointF vertex = vertices.get(0);
                    PointF previousVertex = vertices.get(length - 1);
                    PointF outTangent = outTangents.get(length - 1);
                    PointF inTangent = inTangents.get(0);
                    PointF cp1 = MathUtils.addPoints(previousVertex, outTangent);
                    PointF cp2 = MathUtils.addPoints(vertex, inTangent);
                    curves.add(new CubicCurve(cp1, cp2, vertex));
                }

                return new ShapeData(initialPoint, closed, curves);
            }
        } else {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
    }
}
