// Stand-in for AndroidX WindowManager's WindowMetricsCalculator (not served here): reads the
// activity's current window bounds from the platform's WindowManager.
package c.w.b;

import android.app.Activity;

public class b_2 {

    private static final b_2 calculator = new b_2();

    public static b_2 a() {
        return calculator;
    }

    public a a(Activity activity) {
        return new a(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
