// Stand-in for AndroidX AppCompat's activity (not served here): the activities call only
// android.app.Activity's members on it.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Needs no AppCompat theme, unlike AppCompat, which throws without one.
 */
public class AppCompatActivity extends Activity {
}
