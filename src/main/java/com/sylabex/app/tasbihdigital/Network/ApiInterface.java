/*
 * Network interface that declares no methods.
 */
package com.sylabex.app.tasbihdigital.Network;

public interface ApiInterface {
}
