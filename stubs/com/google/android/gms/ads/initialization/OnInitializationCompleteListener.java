// Stand-in for the mobile ads SDK's initialization listener (not served here; no ad network).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
