// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. Written from
// this app's callers (MyCycleFragment, FragmentMyCycleBinding): only the members they use.
package com.github.mikephil.charting.components;

/**
 * The chart's legend (the stand-in draws none).
 */
public class Legend extends ComponentBase {
}
