// Stands in for the 4399 union anti-addiction SDK.
package com.m3839.union.fcm;

public interface UnionFcmListener {
    void onFcm(int code, String msg);
}
