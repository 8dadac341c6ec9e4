/*
 * Draws a stroked arc whose sweep can change at runtime, which CircleViewAnimation animates as a
 * progress ring. Stroke width, color resource, start angle and sweep come from constructor
 * arguments, and XML attributes override them when present. The arc's box is computed when the
 * size changes, and the paint is set up on each draw.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import co.mimelix.yellorecruiter.R

class CircleView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private var strokeWidth: Float = 0F,
  private var color: Int = android.R.color.black,
  private var startAngle: Float = 0F,
  var sweepAngle: Float = 0F,
  testMode: Boolean = false
) : View(context, attrs, defStyleAttr)  {

  private val paint: Paint = Paint()
  private var rect: RectF = RectF()
  init {
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0)
    try {
      this@CircleView.strokeWidth = a.getFloat(R.styleable.CircleView_strokeWidth, strokeWidth)
      // Holds a color resource ID, not a color value; ContextCompat.getColor resolves it on every
      // draw.
      this@CircleView.color = a.getResourceId(R.styleable.CircleView_circleColor, color)
      this@CircleView.startAngle = a.getFloat(R.styleable.CircleView_angle, startAngle)
      this@CircleView.sweepAngle = a.getFloat(R.styleable.CircleView_sweepAngle, sweepAngle)
    } finally {
      a.recycle()
    }

    // testMode forces an empty arc, whatever the XML or constructor sweep says.
    if (testMode) {
      this@CircleView.sweepAngle = 0F
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Insets the box by the stroke width on every side so the stroke stays inside the view; bounds
    // come from the width alone, so w = 100 with stroke 10 gives a square from 10 to 90.
    rect = RectF(strokeWidth, strokeWidth, w - strokeWidth, w - strokeWidth)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    paint.color = ContextCompat.getColor(context, color)
    // Angles are in degrees, with 0 at three o'clock and positive sweeps running clockwise;
    // useCenter false draws only the outline, not a wedge.
    canvas.drawArc(rect, startAngle, sweepAngle, false, paint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Despite the names, these hold pixel sizes: MATCH_PARENT and WRAP_CONTENT take the parent's
    // spec size, and a fixed size uses layoutParams directly.
    val widthMode = when (layoutParams.width) {
      // A fixed layout size wins over the parent's spec.
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.getSize(widthMeasureSpec)
      else -> layoutParams.width
    }
    val heightMode = when (layoutParams.height) {
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.getSize(heightMeasureSpec)
      else -> layoutParams.height
    }
    setMeasuredDimension(widthMode, heightMode)
  }
}
