// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. Written from
// this app's callers (MyCycleFragment, FragmentMyCycleBinding): only the members they use.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go below (BOTTOM) or above (TOP) the plot.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
