/* Stand-in for the Pangle/CSJ mediation eCPM record (not served here): the stand-in ad's own network,
 * slot and eCPM (in 分); the fields it has no value for are empty. */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.Map;

public final class MediationAdEcpmInfo {
    private final String ecpm;
    private final String slotId;

    public MediationAdEcpmInfo(String ecpm, String slotId) {
        this.ecpm = ecpm;
        this.slotId = slotId;
    }

    /**
     * Always "pangle" here, where the SDK names the network that filled the ad.
     */
    public String getSdkName() { return "pangle"; }
    public String getCustomSdkName() { return ""; }
    public String getSlotId() { return slotId; }
    public String getEcpm() { return ecpm; }
    public int getReqBiddingType() { return 0; }
    public String getErrorMsg() { return ""; }
    public String getRequestId() { return ""; }
    public String getRitType() { return ""; }
    public String getAbTestId() { return ""; }
    public String getScenarioId() { return ""; }
    public String getSegmentId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public Map<String, String> getCustomData() { return Collections.emptyMap(); }
}
