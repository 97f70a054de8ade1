/*
 * Draws a text layer in one of two modes, chosen on each draw by the drawable. With text glyphs,
 * each character's shape outlines from the composition are transformed and painted as paths;
 * otherwise each line is drawn with a platform Typeface through Canvas.drawText. For colors,
 * stroke width, text size and tracking, a value installed through addValueCallback wins over the
 * layer's keyframe animation, which in turn wins over the document's own value. Two shared Paints
 * are reconfigured at the start of every drawLayer. Glyph strings and per-character content groups
 * are cached for the renderer's lifetime.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This (unsurprisingly) is responsible for drawing text.
 */
public class TextLayerRenderer extends BaseLayer {

    /**
     * Reused for each glyph run to avoid a new builder per run; its initial capacity of 2 fits one
     * surrogate pair.
     */
    private final StringBuilder glyphBuilder = new StringBuilder(2);
    /**
     * Scratch rectangle that computeBounds writes in drawGlyphPaths.
     */
    private final RectF pathBounds = new RectF();
    /**
     * Scratch matrix, reset from parentMatrix for every glyph path before the path is transformed.
     */
    private final Matrix glyphMatrix = new Matrix();
    /**
     * Fill paint and the stroke paint below share typeface, size and alpha;
     * document.strokeOverFill decides which of them is painted last.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Style.FILL);
        }
    };
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Style.STROKE);
        }
    };
    /**
     * One list of content groups per character, built on first use by getGlyphPaths.
     */
    private final Map<FontCharacter, List<ContentGroup>> glyphPathCache = new HashMap<>();
    /**
     * Keyed by the combined code that readGlyphRun computes over a run's code points.
     */
    private final LongSparseArray<String> glyphStringCache = new LongSparseArray<>();

    private final Composition documentData;
    private final com.airbnb.lottie.LottieDrawable drawableLottie;
    private final TextKeyframeAnimation textKeyframe;

    /**
     * Keyframe animation from the layer's text properties; it stays null when the layer has no
     * such property.
     */
    private KeyframeAnimation<Integer, Integer> fillColorCallback;
    /**
     * Override installed by addValueCallback; when it is non-null, it takes precedence over the
     * field above.
     */
    private KeyframeAnimation<Integer, Integer> fillColorAnimation;

    private KeyframeAnimation<Integer, Integer> strokeColorCallback;
    private KeyframeAnimation<Integer, Integer> strokeColorAnimation;

    private KeyframeAnimation<Float, Float> strokeWidthCallback;
    private KeyframeAnimation<Float, Float> strokeWidthAnimation;

    private KeyframeAnimation<Float, Float> textSizeCallback;
    private KeyframeAnimation<Float, Float> textSizeAnimation;

    private KeyframeAnimation<Float, Float> trackingCallback;
    private KeyframeAnimation<Float, Float> trackingAnimation;

    /**
     * The text keyframe is always registered, while each optional property gets an animation only
     * when the text properties and that property are both present. Registering this renderer as
     * listener ties value changes to layer updates.
     */
    TextLayerRenderer(com.airbnb.lottie.LottieDrawable drawableLottie, Layer layerModel) {
        super(drawableLottie, layerModel);
        this.drawableLottie = drawableLottie;
        this.documentData = layerModel.getComposition();
        this.textKeyframe = layerModel.getText().createAnimation();

        textKeyframe.addUpdateListener(this);
        addAnimation(textKeyframe);

        AnimatableTextProperties textProperties = layerModel.getTextProperties();
        if (textProperties != null && textProperties.color != null) {
            fillColorCallback = textProperties.color.createAnimation();
            fillColorCallback.addUpdateListener(this);
            addAnimation(fillColorCallback);
        }
        if (textProperties != null && textProperties.stroke != null) {
            strokeColorCallback = textProperties.stroke.createAnimation();
            strokeColorCallback.addUpdateListener(this);
            addAnimation(strokeColorCallback);
        }
        if (textProperties != null && textProperties.strokeWidth != null) {
            strokeWidthCallback = textProperties.strokeWidth.createAnimation();
            strokeWidthCallback.addUpdateListener(this);
            addAnimation(strokeWidthCallback);
        }
        if (textProperties != null && textProperties.tracking != null) {
            trackingCallback = textProperties.tracking.createAnimation();
            trackingCallback.addUpdateListener(this);
            addAnimation(trackingCallback);
        }
    }

    /**
     * For each known property, any earlier override is removed before a new one is added, so at
     * most one override per property is active. A null callback clears the override and falls back
     * to the keyframe or document value. Other properties are handled only by the superclass.
     */
    @Override
    public <T> void addValueCallback(final T property, final ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LayerProperty.COLOR) {
            if (fillColorAnimation != null) {
                removeAnimation(fillColorAnimation);
            }
            if (callback == null) {
                fillColorAnimation = null;
            } else {
                fillColorAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                fillColorAnimation.addUpdateListener(this);
                addAnimation(fillColorAnimation);
            }
        } else if (property == LayerProperty.STROKE_COLOR) {
            if (strokeColorAnimation != null) {
                removeAnimation(strokeColorAnimation);
            }
            if (callback == null) {
                strokeColorAnimation = null;
            } else {
                strokeColorAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                strokeColorAnimation.addUpdateListener(this);
                addAnimation(strokeColorAnimation);
            }
        } else if (property == LayerProperty.STROKE_WIDTH) {
            if (strokeWidthAnimation != null) {
                removeAnimation(strokeWidthAnimation);
            }
            if (callback == null) {
                strokeWidthAnimation = null;
            } else {
                strokeWidthAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                strokeWidthAnimation.addUpdateListener(this);
                addAnimation(strokeWidthAnimation);
            }
        } else if (property == LayerProperty.TEXT_TRACKING) {
            if (trackingAnimation != null) {
                removeAnimation(trackingAnimation);
            }
            if (callback == null) {
                trackingAnimation = null;
            } else {
                trackingAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                trackingAnimation.addUpdateListener(this);
                addAnimation(trackingAnimation);
            }
        } else if (property == LayerProperty.TEXT_SIZE) {
            if (textSizeAnimation != null) {
                removeAnimation(textSizeAnimation);
            }
            if (callback == null) {
                textSizeAnimation = null;
            } else {
                textSizeAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                textSizeAnimation.addUpdateListener(this);
                addAnimation(textSizeAnimation);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The superclass result is replaced by the composition's width and height, anchored at the
        // origin.
        outBounds.set(0, 0, documentData.getBounds().width(), documentData.getBounds().height());
    }

    @Override
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The save here is paired with the restore at the end and with the early restore when the
        // font is missing, which keeps the canvas save stack balanced.
        canvas.save();

        if (!drawableLottie.useTextGlyphs()) {
            // Only the typeface path concatenates the parent matrix here; the glyph path applies
            // parentMatrix to each path through glyphMatrix instead, so doing both would apply it
            // twice.
            canvas.concat(parentMatrix);
        }

        DocumentData document = textKeyframe.getValue();
        Font font = documentData.getFonts().get(document.fontName);
        if (font == null) {
            // Something went wrong.
            canvas.restore();
            return;
        }

        if (fillColorAnimation != null) {
            fillPaint.setColor(fillColorAnimation.getValue());
        } else if (fillColorCallback != null) {
            fillPaint.setColor(fillColorCallback.getValue());
        } else {
            fillPaint.setColor(document.color);
        }

        if (strokeColorAnimation != null) {
            strokePaint.setColor(strokeColorAnimation.getValue());
        } else if (strokeColorCallback != null) {
            strokePaint.setColor(strokeColorCallback.getValue());
        } else {
            strokePaint.setColor(document.strokeColor);
        }

        // Opacity runs from 0 to 100 and is mapped to alpha 0 to 255 with integer division; for
        // example, 50 gives 50 * 255 / 100 = 127. Alpha is set after the colors because
        // Paint.setColor also replaces alpha.
        int opacity = this.transform.getOpacity() == null ? 100 : this.transform.getOpacity().getValue();
        int color = opacity * 255 / 100;
        fillPaint.setAlpha(color);
        strokePaint.setAlpha(color);

        if (strokeWidthAnimation != null) {
            strokePaint.setStrokeWidth(strokeWidthAnimation.getValue());
        } else if (strokeWidthCallback != null) {
            strokePaint.setStrokeWidth(strokeWidthCallback.getValue());
        } else {
            // The default stroke width follows the document value scaled by density and by the
            // parent matrix's scale.
            float parentScale = Utils.getScale(parentMatrix);
            strokePaint.setStrokeWidth(document.strokeWidth * Utils.dpScale() * parentScale);
        }

        if (drawableLottie.useTextGlyphs()) {
            drawTextBoxes(document, parentMatrix, font, canvas);
        } else {
            drawTextLines(document, font, parentMatrix, canvas);
        }

        canvas.restore();
    }

    /**
     * Nothing is drawn if the drawable supplies no typeface for the font's family and style.
     */
    private void drawTextLines(DocumentData document, Font font, Matrix parentMatrix, Canvas canvas) {
        Utils.getScale(parentMatrix);
        Typeface typeface = drawableLottie.getTypeface(font.getFamily(), font.getStyle());
        if (typeface == null) {
            return;
        }

        String text = document.text;
        drawableLottie.getTextDelegate();

        fillPaint.setTypeface(typeface);
        float textSize;
        if (textSizeAnimation != null) {
            textSize = textSizeAnimation.getValue();
        } else if (textSizeCallback != null) {
            textSize = textSizeCallback.getValue();
        } else {
            textSize = document.size;
        }
        fillPaint.setTextSize(textSize * Utils.dpScale());
        strokePaint.setTypeface(fillPaint.getTypeface());
        strokePaint.setTextSize(fillPaint.getTextSize());
        float lineHeight = (document.lineHeight * Utils.dpScale());
        // The document tracking is divided by 10, the animated value is added, and the sum is
        // scaled by density and text size over 100; for example, document tracking 50 with text
        // size 20 and dpScale 2 gives 5 * 2 * 20 / 100 = 2 px between runs.
        float tracking = document.tracking / 10.0f;
        if (trackingAnimation != null) {
            tracking += trackingAnimation.getValue();
        } else if (trackingCallback != null) {
            tracking += trackingCallback.getValue();
        }
        tracking = tracking * Utils.dpScale() * textSize / 100f;

        List<String> lines = splitLines(text);
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            String line = lines.get(i);
            // Width includes tracking only between characters, hence length minus one gaps; it is
            // measured with the stroke paint, which was just given the same typeface and size as
            // fill.
            float lineWidth = strokePaint.measureText(line) + (line.length() - 1) * tracking;
            canvas.save();
            alignCanvas(document.justification, canvas, lineWidth);
            // Centers the block of lines vertically on the origin; for example, 3 lines with
            // lineHeight 10 get offsets -10, 0 and 10.
            canvas.translate(0, (i * lineHeight) - ((lineCount - 1) * lineHeight) / 2f);
            drawTextRun(line, document, canvas, tracking);
            canvas.restore();
        }
    }

    /**
     * Each run is drawn at the origin, then the canvas moves right by the run's width plus
     * tracking, so translations build up within the per-line save.
     */
    private void drawTextRun(final String line, DocumentData document, Canvas canvas, float tracking) {
        for (int i = 0; i < line.length(); ) {
            String textString = readGlyphRun(line, i);

            i += textString.length();

            drawTextLayers(textString, document, canvas);

            float textWidth = fillPaint.measureText(textString);
            canvas.translate(textWidth + tracking, 0);
        }
    }

    /**
     * Starts with one code point and extends the run over each following code point that
     * isCombiningMark accepts, folding them into code as code * 31 + next for the cache key; for
     * example, a letter followed by a non-spacing accent becomes one two-char run. A cached string
     * for that key is returned without rebuilding it.
     */
    private String readGlyphRun(String text, int startIndex) {
        int code = text.codePointAt(startIndex);
        int endIndex = startIndex + Character.charCount(code);
        while (endIndex < text.length()) {
            int nextCode = text.codePointAt(endIndex);
            if (!isCombiningMark(nextCode)) {
                break;
            }

            endIndex += Character.charCount(nextCode);
            code = code * 31 + nextCode;
        }

        if (glyphStringCache.containsKey(code)) {
            return glyphStringCache.get(code);
        }
        glyphBuilder.setLength(0);
        int index = startIndex;
        while (index < endIndex) {
            int nextCode = text.codePointAt(index);
            glyphBuilder.appendCodePoint(nextCode);
            index += Character.charCount(nextCode);
        }
        String run = glyphBuilder.toString();
        glyphStringCache.put(code, run);

        return run;
    }

    private void drawTextLayers(String textString, DocumentData document, Canvas canvas) {
        // With strokeOverFill, fill is painted first and stroke on top; otherwise stroke is
        // painted first and fill covers it.
        if (document.strokeOverFill) {
            drawTextIfVisible(textString, fillPaint, canvas);
            drawTextIfVisible(textString, strokePaint, canvas);
        } else {
            drawTextIfVisible(textString, strokePaint, canvas);
            drawTextIfVisible(textString, fillPaint, canvas);
        }
    }

    private void drawTextIfVisible(String text, Paint paint, Canvas canvas) {
        // Only an exact all-zero ARGB color is skipped; a colored paint with zero alpha still goes
        // to drawText.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // Skipped because Android draws a zero stroke width as a hairline rather than drawing
        // nothing.
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        // Drawn at the origin; the position comes entirely from the accumulated canvas
        // translations.
        canvas.drawText(text, 0, text.length(), 0, 0, paint);
    }

    private void drawTextBoxes(DocumentData document, Matrix parentMatrix, Font font, Canvas canvas) {
        float textSize;
        if (textSizeAnimation != null) {
            textSize = textSizeAnimation.getValue();
        } else if (textSizeCallback != null) {
            textSize = textSizeCallback.getValue();
        } else {
            textSize = document.size;
        }
        // Glyph widths and paths are scaled by text size over 100; for example, a size of 50
        // halves them.
        float textScale = textSize / 100f;
        // The canvas was not concatenated with parentMatrix in this mode, so the parent's scale is
        // folded into each width here.
        float parentScale = Utils.getScale(parentMatrix);

        String text = document.text;
        float lineHeight = document.lineHeight * Utils.dpScale();

        List<String> lines = splitLines(text);
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            String line = lines.get(i);
            float lineWidth = measureGlyphWidth(line, font, textScale, parentScale);
            canvas.save();
            alignCanvas(document.justification, canvas, lineWidth);
            canvas.translate(0, (i * lineHeight) - ((lineCount - 1) * lineHeight) / 2f);
            drawCharacters(line, document, parentMatrix, font, canvas, parentScale, textScale);
            canvas.restore();
        }
    }

    /**
     * Walks UTF-16 chars, not code points, and looks each one up by a hash of the char, font
     * family and style; a char without a glyph is skipped and does not advance the canvas.
     */
    private void drawCharacters(String text, DocumentData document, Matrix parentMatrix, Font font, Canvas canvas, float parentScale, float textScale) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int characterHash = FontCharacter.hashFor(c, font.getFamily(), font.getStyle());
            FontCharacter character = documentData.getCharacters().get(characterHash);
            if (character == null) {
                // Something went wrong.
                continue;
            }
            drawGlyphPaths(character, parentMatrix, textScale, document, canvas);
            // Advance is glyph width times textScale, density and parent scale; for example, width
            // 60 with textScale 0.5, dpScale 2 and parentScale 1 gives 60, and tracking 5 makes it
            // 65.
            float tx = (float) character.getWidth() * textScale * Utils.dpScale() * parentScale;

            // Tracking here is the document value over 10 plus any animated value, and it is
            // scaled only by the parent scale.
            float tracking = (document.tracking / 10f);
            if (trackingAnimation != null) {
                tracking += trackingAnimation.getValue();
            } else if (trackingCallback != null) {
                tracking += trackingCallback.getValue();
            }
            tx += tracking * parentScale;
            canvas.translate(tx, 0);
        }
    }

    private void drawGlyphPaths(FontCharacter character, Matrix parentMatrix, float fontScale,
                                DocumentData document, Canvas canvas) {
        List<ContentGroup> contentGroups = getGlyphPaths(character);
        for (int i = 0; i < contentGroups.size(); i++) {
            Path innerPath = contentGroups.get(i).getPath();
            innerPath.computeBounds(pathBounds, false);
            // The matrix is rebuilt for each path from parentMatrix, then the baseline shift and
            // then the font scale are prepended, so path points are scaled first, shifted next and
            // placed by the parent last.
            glyphMatrix.set(parentMatrix);
            glyphMatrix.preTranslate(0, ((float) -document.baselineShift * Utils.dpScale()));
            glyphMatrix.preScale(fontScale, fontScale);
            innerPath.transform(glyphMatrix);
            if (document.strokeOverFill) {
                drawPathIfVisible(innerPath, fillPaint, canvas);
                drawPathIfVisible(innerPath, strokePaint, canvas);
            } else {
                drawPathIfVisible(innerPath, strokePaint, canvas);
                drawPathIfVisible(innerPath, fillPaint, canvas);
            }
        }
    }

    /**
     * Applies the same visibility rules as drawTextIfVisible, but to paths; the parameter receives
     * either the fill or the stroke paint.
     */
    private void drawPathIfVisible(Path path, Paint strokePaint, Canvas canvas) {
        if (strokePaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        if (strokePaint.getStyle() == Paint.Style.STROKE && strokePaint.getStrokeWidth() == 0) {
            return;
        }
        canvas.drawPath(path, strokePaint);
    }

    private List<ContentGroup> getGlyphPaths(FontCharacter character) {
        // A cached character reuses the same list on every draw; on a miss, one content group is
        // built per shape and stored.
        if (glyphPathCache.containsKey(character)) {
            return glyphPathCache.get(character);
        }
        List<ShapeGroup> shapes = character.getShapes();
        int shapeCount = shapes.size();
        List<ContentGroup> paths = new ArrayList<>(shapeCount);
        for (int i = 0; i < shapeCount; i++) {
            ContentGroup contentGroup = new ContentGroup(drawableLottie, this, shapes.get(i));
            paths.add(contentGroup);
        }
        glyphPathCache.put(character, paths);
        return paths;
    }

    private void alignCanvas(DocumentData.Justification justification, Canvas canvas, float lineWidth) {
        // Left and any other justification draw from the origin, while center and right shift left
        // by half or all of the width; for example, a width of 120 gives -60 or -120.
        switch (justification) {
            case CENTER:
                canvas.translate(-lineWidth / 2f, 0);
                break;
            case RIGHT_ALIGN:
                canvas.translate(-lineWidth, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Sums scaled glyph widths without tracking; a missing glyph adds zero, which matches
     * drawCharacters skipping it.
     */
    private float measureGlyphWidth(String line, Font font, float textScale, float parentScale) {
        float glyphWidth = 0;
        for (int j = 0; j < line.length(); j++) {
            char c = line.charAt(j);
            int glyphHash = FontCharacter.hashFor(c, font.getFamily(), font.getStyle());
            FontCharacter glyph = documentData.getCharacters().get(glyphHash);
            if (glyph == null) {
                continue;
            }
            glyphWidth += glyph.getWidth() * textScale * Utils.dpScale() * parentScale;
        }
        return glyphWidth;
    }

    private List<String> splitLines(String text) {
        // CRLF and LF are normalized to CR before splitting. String.split drops trailing empty
        // strings, so trailing newlines add no lines, while blank lines in the middle are kept;
        // empty text yields a single empty line.
        return Arrays.asList(text.replaceAll("\r\n", "\r").replaceAll("\n", "\r").split("\r"));
    }

    /**
     * A code point of any of these types joins the preceding run; many emoji are OTHER_SYMBOL, so
     * consecutive ones share a run, and an unpaired surrogate reports SURROGATE.
     */
    private boolean isCombiningMark(int code) {
        return Character.getType(code) == Character.FORMAT
                || Character.getType(code) == Character.MODIFIER_SYMBOL
                || Character.getType(code) == Character.NON_SPACING_MARK
                || Character.getType(code) == Character.OTHER_SYMBOL
                || Character.getType(code) == Character.SURROGATE;
    }
}
