// Small stand-in for gyf ImmersionBar 2.x's SimpleImmersionOwner, written for this app (not served for android.support).
package com.gyf.barlibrary;

public interface SimpleImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();
}
