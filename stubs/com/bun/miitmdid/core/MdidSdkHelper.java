/* Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid, not served here): asks the device's
 * identifier service for the OAID. This JVM has none, so it reports "not supported" with an empty
 * OAID, unless a test's own call to setDeviceOaid gave the device one. */
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private static String deviceOaid;

    private MdidSdkHelper() {
    }

    public static void setDeviceOaid(String oaid) {
        deviceOaid = oaid;
    }

    /** Answers on the main thread; returns 0 (request accepted). */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        // This stub ignores context and logOn and always returns 0. The real SDK returns error
        // codes, for example for unsupported devices.
        String oaid = deviceOaid;
        IdSupplier supplier = () -> oaid == null ? "" : oaid;
        new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(oaid != null, supplier));
        return 0;
    }
}
