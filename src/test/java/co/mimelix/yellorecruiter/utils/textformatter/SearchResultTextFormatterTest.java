/*
 * Checks the text formatters on a real TextView. SearchResultTextFormatter bolds each
 * case-insensitive match of its query and leaves the text unchanged. DefaultTextFormatter sets a
 * bold typeface and ChildItemTextFormatter a normal one.
 */
package co.mimelix.yellorecruiter.utils.textformatter;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchResultTextFormatterTest {

    private final TextView textView = new TextView(RuntimeEnvironment.getApplication());

    @Test
    public void boldsEveryMatchOfTheQueryIgnoringCase() {
        // "an" occurs in "Anna and Jan" as "An" at 0–2, in "and" at 5–7 and in "Jan" at 10–12. The
        // "na" at 2–4 is not a match, so three spans are expected.
        new SearchResultTextFormatter("an").formatText(textView, "Anna and Jan");

        Spanned text = (Spanned) textView.getText();
        assertEquals("Anna and Jan", text.toString());
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        // The index checks below rely on the spans coming back in text order.
        assertEquals(3, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(2, text.getSpanEnd(spans[0]));
        assertEquals(5, text.getSpanStart(spans[1]));
        assertEquals(10, text.getSpanStart(spans[2]));
        assertEquals(Typeface.BOLD, spans[2].getStyle());
    }

    @Test
    public void groupRowsOutsideASearchAreBoldAndChildRowsPlain() {
        new DefaultTextFormatter().formatText(textView, "Status");
        assertEquals(Typeface.BOLD, style());

        new ChildItemTextFormatter().formatText(textView, "Checked in");
        assertEquals("Checked in", textView.getText().toString());
        assertEquals(Typeface.NORMAL, style());
    }

    /**
     * A null typeface counts as NORMAL, so a formatter that clears the typeface still reads as
     * plain.
     */
    private int style() {
        return textView.getTypeface() == null ? Typeface.NORMAL : textView.getTypeface().getStyle();
    }
}
