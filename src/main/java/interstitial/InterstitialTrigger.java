/*
 * Lists the interstitial triggers, each with a base weight and threshold; declaration order
 * matters because BehaviorRecorder selects a trigger by its 1-based position in values().
 */
package interstitial;

public enum InterstitialTrigger {

    PAGE_SWITCH(1.0f, 0.6f), FUNCTION_USE(0.8f, 0.7f), CONTENT_VIEW(0.6f, 0.8f),
    BACKGROUND_RETURN(1.2f, 0.5f), EXIT_ATTEMPT(1.5f, 0.4f), TIME_BASED(0.7f, 0.9f),
    ACHIEVEMENT(1.3f, 0.3f);

    private final float baseThreshold;
    private final float baseWeight;

    InterstitialTrigger(float baseWeight, float baseThreshold) {
        this.baseWeight = baseWeight;
        this.baseThreshold = baseThreshold;
    }

    public final float getBaseWeight() {
        return this.baseWeight;
    }
}
