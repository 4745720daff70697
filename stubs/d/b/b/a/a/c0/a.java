// Stand-in for the mobile ads SDK's interstitial ad (not served here; no ad network): loading
// always hands back an ad, and showing it does nothing.
package d.b.b.a.a.c0;

import android.app.Activity;
import android.content.Context;

import d.b.b.a.a.f_2;

public class a {

    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        callback.a((Object) new a());
    }

    public void a(Activity activity) {
    }
}
