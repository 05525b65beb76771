// Stand-in for AMap navi's FragmentModule: extra data of a navigation info; nothing reads or writes it.
package com.amap.api.navi.model;

public class FragmentModule {
}
