// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. Written from
// this app's callers (MyCycleFragment, FragmentMyCycleBinding): only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Bars and lines in one plot. The stand-in keeps the data it is given and draws it plainly: the
 * y grid lines, the bars as rectangles, each line as a path with its circles, the entry values and
 * the x-axis labels, all scaled to the view.
 */
public class CombinedChart extends View {

    public enum DrawOrder {
        BAR, LINE
    }

    private static final float AXIS_TEXT_SIZE_DP = 10f;
    private static final float OFFSET_DP = 10f;

    /**
     * The description and legend are kept only so callers can configure them; this stub never
     * draws either, whereas the library draws both by default.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private CombinedData mData = null;
    private DrawOrder[] mDrawOrder = new DrawOrder[] {DrawOrder.BAR, DrawOrder.LINE};
    private boolean mDrawGridBackground = false;
    /**
     * Both flags are only stored: this stub draws no bar shadows and handles no touch or
     * highlighting, whereas the library paints a shadow behind each bar when enabled and uses the
     * full-bar flag when highlighting touches.
     */
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBarEnabled = false;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Plot area of the current onDraw, in pixels.
    private float mLeft, mTop, mRight, mBottom;
    private float mXMin, mXMax;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    public CombinedData getData() {
        return mData;
    }

    public void setData(CombinedData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub leaves the view blank, whereas the library draws its no-data
        // text.
        if (mData == null) return;

        float offset = dp(OFFSET_DP);
        float labelHeight = dp(AXIS_TEXT_SIZE_DP) + offset / 2;
        boolean labelsBottom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean labelsTop = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                && mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mLeft = getPaddingLeft() + offset;
        mRight = getWidth() - getPaddingRight() - offset;
        mTop = getPaddingTop() + offset + (labelsTop ? labelHeight : 0);
        mBottom = getHeight() - getPaddingBottom() - offset - (labelsBottom ? labelHeight : 0);
        if (mRight <= mLeft || mBottom <= mTop) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }

        float[] xRange = xRange();
        mXMin = xRange[0];
        mXMax = xRange[1];

        // The axes contribute only grid lines here; no y-axis labels or axis lines are drawn,
        // unlike the library.
        drawGrid(canvas, mAxisLeft);
        drawGrid(canvas, mAxisRight);

        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR) drawBars(canvas);
            else if (order == DrawOrder.LINE) drawLines(canvas);
        }

        if (labelsBottom || labelsTop) drawXLabels(canvas, labelsBottom);
    }

    private void drawGrid(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled() || axis.getLabelCount() < 1) return;
        float[] range = yRange(axis.getAxisDependency());
        float[] dash = axis.getGridDashedLine();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        // The grid uses a fixed grey and 1dp width rather than the axis's grid colour and width,
        // and splits the range into label-count equal steps instead of the library's rounded label
        // intervals.
        mPaint.setColor(Color.rgb(220, 220, 220));
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
        int count = axis.getLabelCount();
        for (int i = 0; i <= count; i++) {
            float value = range[0] + (range[1] - range[0]) * i / count;
            float y = toY(value, range);
            canvas.drawLine(mLeft, y, mRight, y, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawBars(Canvas canvas) {
        BarData barData = mData.getBarData();
        if (barData == null) return;
        float halfWidth = barData.getBarWidth() / 2f;
        for (BarDataSet set : barData.getDataSets()) {
            float[] range = yRange(set.getAxisDependency());
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float top = toY(Math.max(e.getY(), 0f), range);
                float bottom = toY(Math.min(e.getY(), 0f), range);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(toX(e.getX() - halfWidth), top, toX(e.getX() + halfWidth), bottom, mPaint);
                drawValue(canvas, set, i, toX(e.getX()), top - dp(4f));
            }
        }
    }

    private void drawLines(Canvas canvas) {
        LineData lineData = mData.getLineData();
        if (lineData == null) return;
        for (LineDataSet set : lineData.getDataSets()) {
            float[] range = yRange(set.getAxisDependency());
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;

            Path path = new Path();
            float prevX = toX(entries.get(0).getX());
            float prevY = toY(entries.get(0).getY(), range);
            path.moveTo(prevX, prevY);
            for (int i = 1; i < entries.size(); i++) {
                float x = toX(entries.get(i).getX());
                float y = toY(entries.get(i).getY(), range);
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);

            // Circles are drawn for every entry without checking whether the set turns them off,
            // and the hole is always white at half the radius rather than the set's own hole
            // colour and radius.
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = toX(e.getX());
                float y = toY(e.getY(), range);
                float radius = dp(set.getCircleRadius());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
                drawValue(canvas, set, i, x, y - radius - dp(4f));
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, int index, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        float value = set.getEntries().get(index).getY();
        ValueFormatter formatter = set.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setColor(set.getValueTextColor(index));
        canvas.drawText(formatter != null ? formatter.getFormattedValue(value) : format(value), x, y, mPaint);
    }

    private void drawXLabels(Canvas canvas, boolean bottom) {
        ValueFormatter formatter = mXAxis.getValueFormatter();
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(AXIS_TEXT_SIZE_DP));
        mPaint.setColor(mXAxis.getTextColor());
        float y = bottom ? mBottom + dp(OFFSET_DP) / 2 + dp(AXIS_TEXT_SIZE_DP) : mTop - dp(OFFSET_DP) / 2;
        // One label is drawn per granularity step (1 when unset) across the whole range, with no
        // label-count limit or overlap avoidance as in the library.
        for (float value = (float) Math.ceil(mXMin / step) * step; value <= mXMax; value += step) {
            String label = formatter != null ? formatter.getFormattedValue(value) : format(value);
            canvas.drawText(label, toX(value), y, mPaint);
        }
    }

    /** The x range: the x axis minimum and maximum, or else those of the entries. */
    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        float pad = 0f;
        if (mData.getBarData() != null) {
            pad = mData.getBarData().getBarWidth() / 2f;
            for (BarDataSet set : mData.getBarData().getDataSets()) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getX() - pad);
                    max = Math.max(max, e.getX() + pad);
                }
            }
        }
        if (mData.getLineData() != null) {
            for (LineDataSet set : mData.getLineData().getDataSets()) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getX());
                    max = Math.max(max, e.getX());
                }
            }
        }
        return range(mXAxis, min, max);
    }

    /** The y range of one axis: its minimum and maximum, or else those of its entries. */
    private float[] yRange(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (mData.getBarData() != null) {
            for (BarDataSet set : mData.getBarData().getDataSets()) {
                if (set.getAxisDependency() != dependency) continue;
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, Math.min(e.getY(), 0f));
                    max = Math.max(max, Math.max(e.getY(), 0f));
                }
            }
        }
        if (mData.getLineData() != null) {
            for (LineDataSet set : mData.getLineData().getDataSets()) {
                if (set.getAxisDependency() != dependency) continue;
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        return range(dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight, min, max);
    }

    /**
     * No extra space is added above or below the data, whereas the library by default pads the y
     * range by a share of it at the top and bottom.
     */
    private static float[] range(AxisBase axis, float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax;
        if (max <= min) max = min + 1f;
        return new float[] {min, max};
    }

    private float toX(float value) {
        return mLeft + (value - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float toY(float value, float[] range) {
        return mBottom - (value - range[0]) / (range[1] - range[0]) * (mBottom - mTop);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
