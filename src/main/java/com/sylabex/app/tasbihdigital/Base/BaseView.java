/*
 * View contract with a single initialization hook, initView.
 */
package com.sylabex.app.tasbihdigital.Base;

public interface BaseView {

    void initView();
}
