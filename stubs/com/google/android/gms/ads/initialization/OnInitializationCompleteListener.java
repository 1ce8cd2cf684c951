/*
 * Stand-in for the Google Mobile Ads initialization callback (no ad service here).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
