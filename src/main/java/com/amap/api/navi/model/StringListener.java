/*
 * Callback base with two no-op name hooks; subclasses override whichever array event they need.
 */
package com.amap.api.navi.model;

public class StringListener {

    public void onNames(String[] names) {}

    public void onRemovedNames(String[] removedNames){}

}
