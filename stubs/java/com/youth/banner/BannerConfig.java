/*
 * Stand-in for the banner library's BannerConfig (no registry serves that library): the style and
 * gravity constants that the app sets.
 */
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    public static final int NUM_INDICATOR = 2;
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
