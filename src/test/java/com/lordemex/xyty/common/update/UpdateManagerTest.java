/*
 * Pins how UpdateManager.isNewer orders dotted version strings.
 */
package com.lordemex.xyty.common.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdateManagerTest {

    @Test
    public void versionsCompareAsNumbersPartByPart() {
        // Parts compare as numbers, so 10 beats 9. An extra non-zero part counts as newer, a
        // trailing zero does not, and a null first argument is never newer.
        assertTrue(UpdateManager.isNewer("1.10", "1.9"));
        assertTrue(UpdateManager.isNewer("1.0.1", "1.0"));
        assertFalse(UpdateManager.isNewer("1.0", "1.0.0"));
        assertFalse(UpdateManager.isNewer("0.9", "1.0"));
        assertFalse(UpdateManager.isNewer(null, "1.0"));
    }
}
