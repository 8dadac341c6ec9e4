/*
 * Timing values for animations, in milliseconds, and the name of the alpha property used for
 * fades; the class holds only constants and cannot be instantiated.
 */
package co.mimelix.yellorecruiter.utils.animation;

public class AnimationConstants {
    private AnimationConstants() {
        throw new UnsupportedOperationException("Should not instantiate class");
    }

    public static final int ANIMATION_DURATION = 20;
    public static final long DURATION_FADE_OUT = 195L;
    public static final long DURATION_FADE_IN = 225L;
    public static final String ANIMATION_PROPERTY_ALPHA = "alpha";
}
