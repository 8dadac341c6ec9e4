/*
 * Animates a CircleView's sweep from its value at construction time to a target angle.
 */
package co.mimelix.yellorecruiter.views

import android.view.animation.Animation
import android.view.animation.Transformation

private const val DEFAULT_ANGLE = 0F

class CircleViewAnimation(
  circleView: CircleView? = null,
  newAngle: Float = 0F
) : Animation() {

  private var oldAngle: Float = DEFAULT_ANGLE
  private var newAngle: Float = DEFAULT_ANGLE
  private var circleView: CircleView? = null

  init {
    this.circleView = circleView
    // The start angle is captured here, not when the animation starts; a null view starts from 0.
    oldAngle = this.circleView?.sweepAngle ?: DEFAULT_ANGLE
    this.newAngle = newAngle
  }

  override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
    // Linear blend: going from 90 to 270, an interpolatedTime of 0.5 gives 180.
    val angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime)

    circleView?.sweepAngle = angle
    // Asks for a new layout pass after each step so the view updates.
    circleView?.apply { requestLayout() }
  }
}
