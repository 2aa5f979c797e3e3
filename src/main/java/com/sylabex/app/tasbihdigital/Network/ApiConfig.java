/*
 * Endpoint URLs; KOMODITAS extends BASE_URL with an exec query ending in an ampersand.
 */
package com.sylabex.app.tasbihdigital.Network;

public class ApiConfig {
    public static final String BASE_URL ="https://sites.google.com/macros/";
    public static final String KOMODITAS =BASE_URL+"exec?service=YOUR_SCRIPT_ID&";
}
