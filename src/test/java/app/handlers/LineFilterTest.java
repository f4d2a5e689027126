/*
 * Checks each of the three line filters on single strings, invoking them directly as functions
 * rather than through a whole list.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The domain list's line rules: trimmed, blank lines and # or // comments dropped. */
@RunWith(RobolectricTestRunner.class)
public class LineFilterTest {
    @Test
    public void trimsAndDropsBlankAndCommentLines() {
        assertEquals("host.example:8080", LineFilter.TRIM.invoke("  host.example:8080 \t"));
        assertEquals(false, LineFilter.NOT_BLANK.invoke(" \t "));
        assertEquals(true, LineFilter.NOT_BLANK.invoke("x"));
        assertEquals(false, LineFilter.NOT_COMMENT.invoke("# note"));
        assertEquals(false, LineFilter.NOT_COMMENT.invoke("// note"));
        // A # after other text does not make a comment, so a host whose path contains # is kept.
        assertEquals(true, LineFilter.NOT_COMMENT.invoke("host/#path"));
    }
}
