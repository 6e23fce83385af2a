package com.talmetec.tothetrenches;

import android.opengl.GLES20;
import android.util.Log;

public class AndroidPerformanceClassifier {

    /**
     * Tier values returned by measureDevicePerformance; a higher number means a stronger GPU, and
     * 0 means no pattern matched.
     */
    private final double PERFCLASS_UNKNOWN = 0;
    private final double PERFCLASS_LOW = 1;
    private final double PERFCLASS_MEDIUM = 2;
    private final double PERFCLASS_HIGH = 3;

    // Regex-based approach for matching GPU names
    private static final String[] HIGH_END_GPU_REGEX = {
            // Adreno - various forms with (TM)
            "adreno\\s*(\\(tm\\)\\s*)?(6[0-9][0-9]|7[0-9][0-9]|8[0-9][0-9]|530|540|550|560|570|580|590)",

            // Mali - G7x, G8x, G9x series
            "mali-g(7[0-9]|8[0-9]|9[0-9])",

            // Mali - T880, T760
            "mali-t(880|760)",

            // Mali - Immortalis series
            "mali.*immortalis",

            // PowerVR - various naming schemes
            "powervr\\s*(gm|gt|xt|9|rogue.*xt)",

            // NVIDIA Tegra - high-end
            "tegra\\s*[kx][1-9]",

            // Exynos high end
            "xclipse"
    };

    /**
     * Adreno 530 and above are caught by the high list before this one is tried.
     */
    private static final String[] MID_TIER_GPU_REGEX = {
            // Adreno - 500 to 529 and 430 to 499
            "adreno\\s*(\\(tm\\)\\s*)?(5[0-2][0-9]|4[3-9][0-9])"
    };

    private static final String[] LOW_END_GPU_REGEX = {
            // Adreno - 300s, 400 to 429
            "adreno\\s*(\\(tm\\)\\s*)?(3[0-9][0-9]|4[0-2][0-9])",

            // Mali - 400, 450 series
            "mali-400",
            "mali-450",

            // Mali - older G series (G3x to G6x)
            "mali-g([3-6][0-9])",

            // Mali - older T series
            "mali-t(6[2-9][0-9]|7[0-7][0-9]|820)",

            // IMG - SGX series (older PowerVR)
            "powervr\\s*sgx",

            // IMG - G6/GE/GX/Rogue older series
            "powervr\\s*(g6|ge|gx|rogue(?!.*xt))",

            // Vivante
            "vivante.*gc(7000|8000|9000)",
            "vivante.*gc(2|3|4|5|6)",

            // Broadcom VideoCore
            "videocore\\s*(iv|v|4|5|6)",

            // NVIDIA Tegra 3, 4
            "tegra\\s*(3|4)"
    };

    private boolean matchRegex(String regex, String input) {
        // String.matches must match the whole input, so callers wrap each pattern in ".*" to find
        // it anywhere in the renderer string.
        return input.matches(regex);
    }

    public String getGpuName() {
        try {
            String gpuName = GLES20.glGetString(GLES20.GL_RENDERER);
            // A null renderer becomes empty, which matches no pattern and so classifies as
            // UNKNOWN.
            if (gpuName == null) gpuName = "";
            // All patterns are written in lower case, so the name must be lowered before matching.
            gpuName = gpuName.toLowerCase().trim();
            return gpuName;
        }
        catch (Exception e) {
            Log.i("yoyo", "Exception occured when getting GPU name" + e);
            return "";
        }
    }

    /**
     * Tiers are tried from high to low and the first match wins, so a name matching several lists
     * gets the highest tier.
     */
    public double measureDevicePerformance() {
        String device = getGpuName();
        Log.i("yoyo", "Measuring device performance of \"" + device + "\"");
        for (String regex : HIGH_END_GPU_REGEX) {
            if (matchRegex(".*" + regex + ".*", device)) {
                Log.i("yoyo", "Measured device \"" + device + "\" is HIGH");
                return PERFCLASS_HIGH;
            }
        }
        for (String regex : MID_TIER_GPU_REGEX) {
            if (matchRegex(".*" + regex + ".*", device)) {
                Log.i("yoyo", "Measured device \"" + device + "\" is MEDIUM");
                return PERFCLASS_MEDIUM;
            }
        }
        for (String regex : LOW_END_GPU_REGEX) {
            if (matchRegex(".*" + regex + ".*", device)) {
                Log.i("yoyo", "Measured device \"" + device + "\" is LOW");
                return PERFCLASS_LOW;
            }
        }
        Log.i("yoyo", "Measured device \"" + device + "\" is UNKNOWN");
        return PERFCLASS_UNKNOWN;
    }
}
