// Stand-in for StartApp's Ad: the type each ad hands to its listener.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
