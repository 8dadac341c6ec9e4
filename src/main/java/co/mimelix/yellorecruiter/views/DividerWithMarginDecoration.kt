/*
 * Adds an equal inset on every side of each RecyclerView item and paints a solid bar of the given
 * color and height below every visible child except the last. The bar is inset horizontally by the
 * same leftRight amount as the items. The offsets come from getItemOffsets, and the bars are drawn
 * afterwards over the item content.
 */
package co.mimelix.yellorecruiter.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerWithMarginDecoration @JvmOverloads constructor(
    private var leftRight: Int = 0,
    private var topBottom: Int = 0,
    private val color: Int = 0,
    private val height: Int = 0
) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Top and bottom offsets add up, so topBottom = 8 leaves 16 px between neighbouring items.
        outRect.top = topBottom
        outRect.bottom = topBottom
        outRect.left = leftRight
        outRect.right = leftRight
    }

    /**
     * The default three-argument onDrawOver of ItemDecoration calls this two-argument overload.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft + leftRight
        val right = parent.width - parent.paddingRight - leftRight
        val childCount = parent.childCount

        // Stopping at childCount - 1 skips the last visible child; with 0 or 1 children nothing is
        // drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bar starts at the child's bottom edge plus its bottom margin and extends height
            // pixels downward.
            val top = child.bottom + params.bottomMargin
            val bottom = top + height

            paint.color = color

            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
