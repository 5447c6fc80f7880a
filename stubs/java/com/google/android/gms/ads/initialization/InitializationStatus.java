// Stand-in for Google Mobile Ads' InitializationStatus: handed to the listener when initialising ends.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
