// Stand-in for the mobile ads SDK's entry point (not served here; no ad network): initialising
// only reports back to the listener.
package d.b.b.a.a.b0.a;

import android.content.Context;

import d.b.b.a.a.a0.b_2;
import d.b.b.a.a.a0.c_2;

public class u2 {

    private static final u2 instance = new u2();

    public static u2 b() {
        return instance;
    }

    public void a(Context context, String applicationId, c_2 listener) {
        listener.a(new b_2());
    }
}
