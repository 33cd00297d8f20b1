package com.xiaomi.ad.common.pojo;

/**
 * Stand-in for the Xiaomi ad SDK's ad types (the SDK isn't here): the two that the project uses.
 */
public enum AdType {
    AD_SPLASH,
    AD_STANDARD_NEWSFEED
}
