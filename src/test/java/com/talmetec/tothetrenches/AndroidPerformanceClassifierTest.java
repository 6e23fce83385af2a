/*
 * Checks that the classifier turns the renderer string, set through the gl.renderer property, into
 * a lowercased, trimmed GPU name and a tier from 0 to 3. Each test sets the property and then
 * queries the classifier, and the After hook clears it between tests.
 */
package com.talmetec.tothetrenches;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPerformanceClassifierTest {

    private final AndroidPerformanceClassifier classifier = new AndroidPerformanceClassifier();

    @After
    public void clearRenderer() {
        // Without this, a renderer left by one test would break the empty-name case.
        System.clearProperty("gl.renderer");
    }

    private void assertTier(double tier, String renderer) {
        System.setProperty("gl.renderer", renderer);
        // A delta of 0 demands the exact tier, and the renderer text labels any failure.
        assertEquals(renderer, tier, classifier.measureDevicePerformance(), 0);
    }

    @Test
    public void getGpuNameLowersAndTrims() {
        System.setProperty("gl.renderer", "  Adreno (TM) 640 ");
        assertEquals("adreno (tm) 640", classifier.getGpuName());
    }

    @Test
    public void measureDevicePerformanceGivesEachTier() {
        assertTier(3, "Adreno (TM) 640");
        assertTier(2, "Adreno (TM) 506");
        assertTier(1, "Mali-400 MP");
        assertTier(0, "Unknown GPU");
    }

    @Test
    public void noRendererIsEmptyAndUnknown() {
        // With no renderer set, the name is empty and the tier is 0.
        assertEquals("", classifier.getGpuName());
        assertEquals(0, classifier.measureDevicePerformance(), 0);
    }

    @Test
    public void overlappingNamesTakeTheHigherTier() {
        assertTier(3, "Mali-T760");
        assertTier(3, "PowerVR Rogue GXT7800");
        assertTier(1, "PowerVR Rogue GE8320");
    }
}
