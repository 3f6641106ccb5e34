/*
 * Checks that the same resource names give the same ids through the resources module's R class and
 * through the R classes of the user, xyty3, xyty and xyty1 packages. It also checks that those ids
 * resolve to the expected entries in the running application's resources.
 */
package com.lordemex.xyty1;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void pinnedNamesKeepTheFirstCommitsNumbersAndResolve() {
        assertEquals(com.lordemex.xyty.resources.R.drawable.wdu, com.lordemex.xyty.user.R.drawable.wdu);
        assertEquals(com.lordemex.xyty.resources.R.color.transparent, com.lordemex.xyty.xyty3.R.color.transparent);
        assertEquals(com.lordemex.xyty.resources.R.mipmap.rf4, com.lordemex.xyty.xyty.R.mipmap.rf4);
        assertEquals(com.lordemex.xyty.resources.R.drawable.rgk, com.lordemex.xyty1.R.drawable.rgk);

        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("wdu", res.getResourceEntryName(com.lordemex.xyty.resources.R.drawable.wdu));
        assertEquals("mipmap", res.getResourceTypeName(com.lordemex.xyty.resources.R.mipmap.rf4));
        assertEquals(0, res.getColor(com.lordemex.xyty.resources.R.color.transparent, null));
        // The intrinsic width in pixels is turned into dp. At 320 dpi a 48-pixel drawable gives 48
        // * 160 / 320 = 24, and integer division drops any remainder.
        assertEquals(24, res.getDrawable(com.lordemex.xyty.resources.R.drawable.rgk, null).getIntrinsicWidth()
                * 160 / res.getDisplayMetrics().densityDpi);
    }
}
