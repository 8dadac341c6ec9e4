/*
 * Draws an ImageSpan's drawable so that its vertical middle lines up with the middle of the text's
 * glyphs, then shifts it down by a fixed pixel offset.
 */
package co.mimelix.yellorecruiter.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred on the text line, lowered by the given offset in pixels.
 */
public class CenteredImageSpan extends ImageSpan {

    private final int offsetY;

    public CenteredImageSpan(int offsetY, Drawable drawable) {
        super(drawable);
        this.offsetY = offsetY;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // ascent is negative and descent positive relative to the baseline y, so half their sum is
        // the glyph middle: with y 100, ascent -30 and descent 10, the centre is 100 + (-20)/2 =
        // 90.
        int lineCentre = y + (fontMetrics.descent + fontMetrics.ascent) / 2;
        // Places the drawable's top so its middle sits on that centre: a 20 px tall drawable at
        // centre 90 with offset 2 is drawn from 90 - 10 + 2 = 82.
        int translateY = lineCentre - drawable.getBounds().height() / 2 + offsetY;
        // save and restore undo the translation so later drawing on the same canvas is not
        // shifted.
        canvas.save();
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
