// Stand-in for the game that loads the extension: creates the classifier and prints what it returns.
package com.talmetec.tothetrenches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRunner {

    @Test
    public void run() {
        AndroidPerformanceClassifier classifier = new AndroidPerformanceClassifier();
        System.out.println("GPU name: " + classifier.getGpuName());
        System.out.println("Performance: " + classifier.measureDevicePerformance());
    }
}
