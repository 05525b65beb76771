/*
 * Callback base with three no-op hooks, each given an int kind, for subclasses to override.
 */
package com.amap.api.navi.config;

public class IntListener {

	public void onChanged(int kind) {}

	public void onUpdated(int kind){

	}

	public void onCompleted(int kind){

	}
}
