// Stand-in for the smoothviewpager library (not served by any registry here), with only the
// member that the app calls.
package com.av.smoothviewpager.utils;

import androidx.viewpager.widget.ViewPager;

public class Smoolider_Utils {

    private static final long PAGE_DELAY_MS = 3000L;

    /**
     * Moves the pager on to the next page every few seconds, back to the first after the last.
     * The steps are posted to the pager itself, so they stop once it leaves the window.
     */
    public static void autoplay_viewpager(ViewPager viewPager, int count) {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                viewPager.postDelayed(this, PAGE_DELAY_MS);
            }
        }, PAGE_DELAY_MS);
    }
}
