// Stand-in for the device-identifier (OAID) SDK's statistics store: the counters and helpers the app's code reads.
package identifier;

import core.IdHelper;

public final class IdStore {
    public static int oaidCountA;
    public static int oaidCountB;
    public static int oaidCountC;
    public static int oaidCountD;
    public static int vaidCountA;
    public static int vaidCountB;
    public static int vaidCountC;
    public static int vaidCountD;
    public static int aaidCountA;
    public static int aaidCountB;
    public static int aaidCountC;
    public static int aaidCountD;
    public static IdHelper idHelper;

    public static String buildPayload(IdStore store, int a, int b, int c, int d) {
        return a + "," + b + "," + c + "," + d;
    }
}
