package co.mimelix.yellorecruiter.users;

import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the PDF engine, whose native library Robolectric does not have: a document is
 * open until closed, each started page is counted, and writing puts out a PDF with that many empty
 * pages (the drawing goes to Robolectric's own canvas).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static int pages;

    @Implementation
    protected long nativeCreateDocument() {
        pages = 0;
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        pages++;
        return 1;
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        // The native writer serializes the drawn pages, but this writes only a header with the
        // page count.
        out.write(("%PDF-1.4\n% " + pages + " page(s)\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
