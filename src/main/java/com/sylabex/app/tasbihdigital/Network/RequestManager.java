/*
 * Holds the three request failure kinds: service, HTTP and network.
 */
package com.sylabex.app.tasbihdigital.Network;

public class RequestManager {
    public enum RequestFailureType {
        SERVICE_FAILURE,
        HTTP_FAILURE,
        NETWORK_FAILURE
    }
}
