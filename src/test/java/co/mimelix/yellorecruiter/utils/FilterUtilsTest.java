/*
 * Checks FilterUtils.lowerCaseContains: case is ignored on both sides, a null query matches any
 * text including null, and a null text matches no query that is not null.
 */
package co.mimelix.yellorecruiter.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FilterUtilsTest {

    @Test
    public void matchesIgnoringCase() {
        assertTrue(FilterUtils.lowerCaseContains("Jane DOE", "doe"));
        assertTrue(FilterUtils.lowerCaseContains("jane@example.com", "JANE@"));
        assertFalse(FilterUtils.lowerCaseContains("Jane Doe", "smith"));
    }

    @Test
    public void noQueryMatchesEverythingAndMissingTextMatchesNoQuery() {
        // A null text with a null query still counts as a match.
        assertTrue(FilterUtils.lowerCaseContains(null, null));
        assertTrue(FilterUtils.lowerCaseContains("Reviewed by", null));
        assertFalse(FilterUtils.lowerCaseContains(null, "rev"));
    }
}
