// Stand-in for Google Mobile Ads' ad request (shrunk name e_2) and its builder a_2: only holds the test devices.
package b.d.b.b.a;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final b_2 a;

    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public final b_2 a = new b_2();

        public e_2 a() {
            return new e_2(this);
        }
    }

    // The request's settings.
    public static class b_2 {
        public final List<String> testDevices = new ArrayList<>();

        // Adds a test device.
        public void a(String deviceId) {
            testDevices.add(deviceId);
        }
    }
}
