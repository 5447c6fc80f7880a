// Stand-in for Google Mobile Ads' ad listener (shrunk name c_2): a() closed, a(int) failed to load, d() loaded.
package b.d.b.b.a;

public abstract class c_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
