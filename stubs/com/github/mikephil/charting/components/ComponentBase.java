// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. Written from
// this app's callers (MyCycleFragment, FragmentMyCycleBinding): only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart component has: an enabled flag and a text colour.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
