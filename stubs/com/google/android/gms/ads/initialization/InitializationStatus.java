// Stand-in for the mobile ads SDK's initialization status (not served here; no ad network).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
