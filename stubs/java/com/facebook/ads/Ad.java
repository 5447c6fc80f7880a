// Stand-in for Audience Network's Ad: the type each ad hands to its listener.
package com.facebook.ads;

public interface Ad {
}
