/*
 * ApiClient subclass that only provides a shared singleton instance.
 */
package app.remote;

import okhttp3.MediaType;

public final class StepClient extends ApiClient {

    static {
        MediaType.parse("application/json");
    }

    public static final StepClient instance =  new StepClient();
}
