/* Stand-in for the MSA OAID SDK's IdSupplier (not served here). */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    /**
     * Only the OAID getter is declared in this stub. The SDK's IdSupplier also has isSupported,
     * getVAID and getAAID.
     */
    String getOAID();
}
