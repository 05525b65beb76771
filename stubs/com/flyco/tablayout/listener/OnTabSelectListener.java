// Stand-in for FlycoTabLayout's tab listener (not served): told when a SegmentTabLayout tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
