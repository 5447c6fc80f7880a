// Stand-in for Google Mobile Ads' native ad loader builder (shrunk name Uka): keeps what it is given; Z() builds.
package b.d.b.b.e.a;

import android.os.RemoteException;

public class Uka {
    public final String adUnitId;
    public fc adLoadedListener;
    public Na options;
    public fka adListener;

    public Uka(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(fc adLoadedListener) throws RemoteException {
        this.adLoadedListener = adLoadedListener;
    }

    public void a(Na options) throws RemoteException {
        this.options = options;
    }

    public void a(fka adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public Uka Z() throws RemoteException {
        return this;
    }
}
