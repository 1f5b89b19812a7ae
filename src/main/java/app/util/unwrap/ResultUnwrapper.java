/*
 * Builds a NetResult, CallResult or StatusResult from its builder; each method only calls build()
 * and returns the result.
 */
package app.util.unwrap;

import result.CallResult;
import result.NetResult;
import result.StatusResult;

public class ResultUnwrapper {

    public NetResult unwrapNetResult(NetResult.Builder builder) {
        return builder.build();
    }

    public CallResult unwrapCallResult(CallResult.Builder builder) {
        return builder.build();
    }

    public StatusResult unwrapStatusResult(StatusResult.Builder builder) {
        return builder.build();
    }
}
