// Stand-in for TagContainerLayout of androidtagview (co.lujun.androidtagview), which is not served
// here. Written from this app's callers (MyCycleFragment, FragmentMyCycleBinding): only the members
// they use.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each tag as a rounded TextView chip. Chips are laid out left to right and wrap into a new
 * row when the width is used up. The tag colours apply to the tags set after them.
 */
public class TagContainerLayout extends ViewGroup {

    private final List<String> mTags = new ArrayList<>();
    private int mTagTextColor = Color.parseColor("#FF666666");
    private int mTagBackgroundColor = Color.parseColor("#33F44336");
    private final int mHorizontalInterval;
    private final int mVerticalInterval;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attribute set only reaches the superclass: this stub reads none of the library's
        // container or tag attributes from it and fixes both chip intervals at 5dp, whereas the
        // library takes its spacing and colours from those XML attributes.
        super(context, attrs, defStyleAttr);
        mHorizontalInterval = (int) dp(5f);
        mVerticalInterval = (int) dp(5f);
    }

    public void setTagTextColor(int color) {
        mTagTextColor = color;
    }

    public void setTagBackgroundColor(int color) {
        mTagBackgroundColor = color;
    }

    public List<String> getTags() {
        return new ArrayList<>(mTags);
    }

    /**
     * Replaces all tags.
     */
    public void setTags(List<String> tags) {
        mTags.clear();
        removeAllViews();
        if (tags == null) return;
        for (String tag : tags) {
            mTags.add(tag);
            addView(createTagView(tag));
        }
    }

    /**
     * Each tag is a plain TextView with fixed 14sp text, padding and corner radius, and carries no
     * click or drag handling, whereas the library draws its own tag views and reports clicks
     * through its tag listeners.
     */
    private TextView createTagView(String text) {
        TextView tagView = new TextView(getContext());
        tagView.setText(text);
        tagView.setTextColor(mTagTextColor);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        int horizontal = (int) dp(10f);
        int vertical = (int) dp(8f);
        tagView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mTagBackgroundColor);
        background.setCornerRadius(dp(15f));
        tagView.setBackground(background);
        return tagView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(maxLineWidth, 0),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mHorizontalInterval + w > maxLineWidth) {
                totalHeight += lineHeight + mVerticalInterval;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mHorizontalInterval : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        if (lineWidth > 0) totalHeight += lineHeight;

        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalInterval;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalInterval;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
