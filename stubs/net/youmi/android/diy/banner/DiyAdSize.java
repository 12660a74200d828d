// Stand-in for the ad SDK's custom banner sizes.
package net.youmi.android.diy.banner;

public enum DiyAdSize { SIZE_MATCH_SCREENx32 }
