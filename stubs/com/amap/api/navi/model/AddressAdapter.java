// Stand-in for AMap navi's AddressAdapter: an address of a navigation route; only held in lists.
package com.amap.api.navi.model;

public class AddressAdapter {
}
