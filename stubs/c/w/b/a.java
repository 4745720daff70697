// Stand-in for AndroidX WindowManager's WindowMetrics (not served here): a window's bounds.
package c.w.b;

import android.graphics.Rect;

public class a {

    private final Rect bounds;

    public a(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect a() {
        return new Rect(bounds);
    }
}
