/*
 * Request result callbacks keyed by request id; failures report a type, tag and message, successes
 * a nullable response.
 */
package com.sylabex.app.tasbihdigital.Network;

import android.support.annotation.Nullable;

public interface CallbackInterface {
    void onRequestFailure(int requestId, RequestManager.RequestFailureType failureType, String tag, String errorMessage);
    void onRequestSuccess(int requestId, @Nullable String response);
}
