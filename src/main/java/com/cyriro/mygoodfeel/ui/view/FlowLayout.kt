/*
 * onMeasure and onLayout walk the children with the same wrap rule, so the rows measured are the
 * rows laid out. GONE children take neither space nor spacing. A child wraps only when it is not
 * first in its row, so a child wider than the row gets a row of its own. Each row is as tall as
 * its tallest child, and the gap below it is the largest verticalSpacing in that row.
 */
package com.cyriro.mygoodfeel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * Each child's LayoutParams give the space after it (horizontalSpacing) and below its row
 * (verticalSpacing).
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * The two values are spacings; the child itself is measured wrap-content.
     */
    class LayoutParams : ViewGroup.LayoutParams {
        val horizontalSpacing: Int
        val verticalSpacing: Int

        constructor(horizontalSpacing: Int, verticalSpacing: Int) :
                super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            this.horizontalSpacing = horizontalSpacing
            this.verticalSpacing = verticalSpacing
        }

        /**
         * Only width and height are read from XML attributes; both spacings are 0.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            horizontalSpacing = 0
            verticalSpacing = 0
        }

        /**
         * Width and height are copied from any params; the spacings are kept only when the source
         * is already a FlowLayout.LayoutParams and are 0 otherwise.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source) {
            horizontalSpacing = (source as? LayoutParams)?.horizontalSpacing ?: 0
            verticalSpacing = (source as? LayoutParams)?.verticalSpacing ?: 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an unspecified width nothing wraps, so all visible children form one row.
        val maxRowWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        }

        var x = 0
        var y = 0
        var rowHeight = 0
        var rowSpacing = 0
        var contentWidth = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as LayoutParams

            // Example: 100 px available and children 40 px wide with spacing 10. The first is at
            // x=0 and the second at x=50, ending at 90. The third would end at 140, so it wraps to
            // x=0, and y moves down by the row height plus the row spacing.
            if (x > 0 && x + child.measuredWidth > maxRowWidth) {
                x = 0
                y += rowHeight + rowSpacing
                rowHeight = 0
                rowSpacing = 0
            }
            // Width is taken before the spacing is added, so a row's trailing horizontalSpacing is
            // not counted.
            contentWidth = max(contentWidth, x + child.measuredWidth)
            x += child.measuredWidth + lp.horizontalSpacing
            rowHeight = max(rowHeight, child.measuredHeight)
            rowSpacing = max(rowSpacing, lp.verticalSpacing)
        }

        // The last row's spacing is left out of the height. resolveSize limits the result under
        // AT_MOST and uses the given size under EXACTLY.
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rows break against the width actually assigned, not the width from the measure spec.
        val maxRowWidth = r - l - paddingLeft - paddingRight

        var x = 0
        var y = 0
        var rowHeight = 0
        var rowSpacing = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as LayoutParams

            if (x > 0 && x + child.measuredWidth > maxRowWidth) {
                x = 0
                y += rowHeight + rowSpacing
                rowHeight = 0
                rowSpacing = 0
            }
            child.layout(
                paddingLeft + x,
                paddingTop + y,
                paddingLeft + x + child.measuredWidth,
                paddingTop + y + child.measuredHeight
            )
            x += child.measuredWidth + lp.horizontalSpacing
            rowHeight = max(rowHeight, child.measuredHeight)
            rowSpacing = max(rowSpacing, lp.verticalSpacing)
        }
    }

    /**
     * addView converts other params through generateLayoutParams(p), so the LayoutParams casts in
     * onMeasure and onLayout hold.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    /**
     * A child added without params gets zero spacings.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(0, 0)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        LayoutParams(p)
}
