// Stand-in for Google Mobile Ads' native ad (shrunk name j) and its loaded listener a_2.
package b.d.b.b.a.b;

import b.d.b.b.a.q;

public abstract class j {

    // Advertiser
    public abstract String a();

    // Body
    public abstract String b();

    // Call to action
    public abstract String c();

    // Headline
    public abstract String d();

    // Price
    public abstract String e();

    // Star rating
    public abstract Double f();

    // Store
    public abstract String g();

    // Video controller
    public abstract q h();

    public interface a_2 {
        void a(j ad);
    }
}
