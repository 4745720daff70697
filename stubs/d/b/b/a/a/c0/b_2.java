// Stand-in for the mobile ads SDK's interstitial load callback (not served here; no ad network).
package d.b.b.a.a.c0;

import d.b.b.a.a.l;

public abstract class b_2 {

    public void a(l loadAdError) {
    }

    public void a(Object interstitialAd) {
    }
}
