// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. Written from
// this app's callers (MyCycleFragment, FragmentMyCycleBinding): only the members they use.
package com.github.mikephil.charting.data;

/**
 * Line data sets.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData() {
    }
}
