/*
 * Wraps a byte array by reference: getBytes returns the same array passed in, so writes through
 * either side are seen by both.
 */
package com.amap.api.navi.model;

public class RawBytes {

    public RawBytes(byte[] rawBytes) {
		bytes = rawBytes;
	}

	private byte[] bytes;

	public byte[] getBytes() {
		return bytes;
	}

}
