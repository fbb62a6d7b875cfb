// Stands in for the Pangle ad SDK; no ad service runs here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
