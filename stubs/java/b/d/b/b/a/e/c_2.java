// Stand-in for Google Mobile Ads' initialisation listener (shrunk name c_2).
package b.d.b.b.a.e;

public interface c_2 {
    void a(b_2 status);
}
