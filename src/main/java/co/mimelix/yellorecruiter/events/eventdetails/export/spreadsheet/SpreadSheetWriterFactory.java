/*
 * Creates a SpreadSheetWriter for any SpreadSheet, giving each writer this factory's HTML-decoding
 * function; the no-argument constructor supplies Util::decodeHtml, and the other constructor
 * accepts a caller-supplied decoder.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet;

import co.mimelix.yellorecruiter.utils.Util;

import kotlin.jvm.functions.Function1;

public class SpreadSheetWriterFactory {

    private Function1<String, String> htmlDecoder;

    public SpreadSheetWriterFactory() {
        this(Util::decodeHtml);
    }

    public SpreadSheetWriterFactory(Function1<String, String> htmlDecoder) {
        this.htmlDecoder = htmlDecoder;
    }

    public <M> SpreadSheetWriter create(SpreadSheet<M> sheet) {
        return new SpreadSheetWriter(sheet, htmlDecoder);
    }
}
