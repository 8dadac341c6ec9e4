package co.mimelix.yellorecruiter.utils;

import com.mikepenz.fastadapter.IIdentifyable;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers for the filter and search lists.
 */
public final class FilterUtils {

    private static final AtomicLong NEXT_IDENTIFIER = new AtomicLong();

    private FilterUtils() {
    }

    /**
     * True when the text contains the query, ignoring case. No query matches everything; missing
     * text matches no query.
     */
    public static boolean lowerCaseContains(String text, String query) {
        if (query == null) {
            return true;
        }
        if (text == null) {
            return false;
        }
        // Both strings are lowered with the default locale. An empty query matches any non-null
        // text.
        return text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }

    /**
     * Gives the list item an identifier no other item in this process has.
     */
    public static void assignUniqueIdentifier(IIdentifyable item) {
        // The counter is atomic, so concurrent callers never get the same value. Ids start at 1
        // and restart with each process.
        item.withIdentifier(NEXT_IDENTIFIER.incrementAndGet());
    }
}
