// Stand-in for Google Mobile Ads' initialisation status (shrunk name b_2): handed to the listener when initialising ends.
package b.d.b.b.a.e;

public class b_2 {
}
