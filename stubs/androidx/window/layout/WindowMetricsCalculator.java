// Stand-in for AndroidX WindowManager's WindowMetricsCalculator (not served here): reads the
// activity's current window bounds from the platform's WindowManager.
package androidx.window.layout;

import android.app.Activity;

public class WindowMetricsCalculator {

    private static final WindowMetricsCalculator calculator = new WindowMetricsCalculator();

    public static WindowMetricsCalculator getOrCreate() {
        return calculator;
    }

    public WindowMetrics computeCurrentWindowMetrics(Activity activity) {
        // Needs API 30 here; the real calculator also handles older APIs.
        return new WindowMetrics(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
