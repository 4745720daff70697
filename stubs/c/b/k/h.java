// Stand-in for AndroidX AppCompat's activity (not served here): the activities call only
// android.app.Activity's members on it.
package c.b.k;

import android.app.Activity;

public class h extends Activity {
}
