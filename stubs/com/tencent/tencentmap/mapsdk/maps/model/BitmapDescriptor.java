/*
 * Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor: a
 * marker icon. The stand-in map draws no markers, so it holds nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
}
