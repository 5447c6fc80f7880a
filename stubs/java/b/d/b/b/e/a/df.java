// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name df): the stand-in mediates nothing.
package b.d.b.b.e.a;

public class df {
}
