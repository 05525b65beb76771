/*
 * Holds a count that starts at 0 and changes only through setCount; getCount reads it back.
 */
package com.amap.api.navi.model;

public class StatusInfo {
    public void setValues(int[]values) {
    }
    public void setLabel(String label) {
    }
    public void setLevel(int level){
    }


    private int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
