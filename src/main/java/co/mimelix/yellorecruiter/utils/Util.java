/*
 * Static Android UI helpers with no shared state. Most tint helpers end in tintFromColor, which
 * calls mutate() before setting the tint so that other drawables loaded from the same resource
 * keep their color. Other helpers read the system status bar height, darken colors in HSV space,
 * strip or decode HTML, convert dp to pixels, build a centered toolbar background image, compare
 * boxed Longs, copy SparseArray values and check for Google Play services.
 */
package co.mimelix.yellorecruiter.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

public class Util {
    private Util() {}

    /**
     * getIdentifier returns 0 when the platform has no dimen with this name, so the method then
     * returns 0 instead of throwing.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Precondition: the view must already show a drawable. The tint is applied to that drawable in
     * place, and the view keeps it.
     */
    public static void tint(Context context, ImageView view, @ColorRes int colorRes) {
        Drawable drawable = view.getDrawable().mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
    }

    public static Drawable tint(Context context, Drawable drawable, @ColorRes int colorRes) {
        return tintFromColor(drawable, ContextCompat.getColor(context, colorRes));
    }

    /**
     * The return value is the mutated drawable, so callers should keep it rather than the
     * argument.
     */
    public static Drawable tintFromColor(Drawable drawable, @ColorInt int color) {
        drawable = drawable.mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * Takes the same steps as tintFromColor; the argument is a packed ARGB color int.
     */
    public static Drawable tintWithHex(Drawable drawable, @ColorInt int hex) {
        Drawable tintedDrawable = drawable.mutate();
        DrawableCompat.setTint(tintedDrawable, hex);
        return tintedDrawable;
    }

    /**
     * Loads a new drawable from the resource, then resolves the color resource and tints it
     * through tint and tintFromColor.
     */
    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return tint(context, ContextCompat.getDrawable(context, drawableRes), colorRes);
    }

    public static Drawable getTintedDrawableFromColor(Context context, @DrawableRes int drawableRes, @ColorInt int color) {
        return tintFromColor(ContextCompat.getDrawable(context, drawableRes), color);
    }

    /**
     * The default factor keeps 60% of the brightness.
     */
    public static int darkenColor(@ColorInt int color) {
        return darkenColor(color, 0.6f);
    }

    public static int darkenColor(@ColorInt int color, float factor) {
        float[] hsv = new float[3];

        Color.colorToHSV(color, hsv);
        // Only V (brightness) is scaled, so hue and saturation stay the same: V 1.0 with factor
        // 0.6 becomes 0.6. HSVToColor(hsv) returns a fully opaque color, so the input's alpha is
        // dropped.
        hsv[2] = hsv[2] * factor; // factor to darken the color
        color = Color.HSVToColor(hsv);

        return color;
    }

    public static String stripHtml(String html) {
        // An empty base URI and a whitelist allowing nothing drop every tag. prettyPrint(false)
        // keeps jsoup from adding line breaks and indentation. The result is still HTML text, so
        // entities such as &amp; stay encoded.
        return Jsoup.clean(html, "",
                Whitelist.none(),
                new Document.OutputSettings().prettyPrint(false));
    }

    /**
     * The text of the parsed Spanned has its tags removed and its entities decoded. With these
     * flags, blockquotes, list items and headings are separated by single line breaks.
     */
    public static String decodeHtml(String html) {
        return Html.fromHtml(html,
                Html.FROM_HTML_MODE_COMPACT |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING).toString();
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 5 dp at
        // density 1.75 is 8.75, plus 0.5 is 9.25, and the cast gives 9.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Tints each view in turn; a call with no views does nothing.
     */
    public static void tintRelativeDrawables(@ColorInt int color, TextView... views) {
        for (TextView view : views) {
            tintRelativeDrawables(color, view);
        }
    }

    public static void tintRelativeDrawables(@ColorInt int color, TextView view) {
        // Relative order is start, top, end, bottom, so the slots follow layout direction instead
        // of left and right.
        Drawable[] drawables = view.getCompoundDrawablesRelative();

        // The relative drawables array always has four slots. Empty slots are null, are skipped,
        // and stay null.
        for (int i=0; i<4; i++) {
            Drawable drawable = drawables[i];

            if (drawable != null) {
                drawables[i] = tintFromColor(drawable, color);
            }
        }

        // All four are written back so the view holds exactly the drawables returned by
        // tintFromColor.
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * The image is rebuilt on every layout change, not once, because the toolbar's width and
     * height are only known after layout and are 0 before it.
     */
    public static void setToolbarIcon(AppCompatActivity appCompatActivity, Toolbar toolbar, int resourceId) {
        toolbar.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ActionBar actionBar = appCompatActivity.getSupportActionBar();

            if (actionBar != null) {
                int toolbarWidth = toolbar.getWidth();
                int toolbarHeight = toolbar.getHeight();

                if (toolbarWidth > 0 && toolbarHeight > 0) {
                    Bitmap bmp = BitmapFactory.decodeResource(appCompatActivity.getResources(), resourceId);

                    Bitmap bmpTarget = Bitmap.createBitmap(toolbarWidth, toolbarHeight, bmp.getConfig());
                    // Scales to the toolbar height and keeps the aspect ratio: a 200×100 image in
                    // a 1080×168 toolbar becomes 336×168 (200*168/100). The multiplication comes
                    // before the division, so the integer math truncates only once.
                    Bitmap bmpScaled = Bitmap.createScaledBitmap(bmp, 
                            bmp.getWidth() * toolbarHeight / bmp.getHeight(),
                            toolbarHeight,
                            true);

                    float centerX = toolbarWidth / 2f;
                    float centerY = 0;
                    float halfWidth = bmpScaled.getWidth() / 2f;
                    // Centers horizontally: with the example, 540 - 168 gives an offset of 372. An
                    // image wider than the toolbar gets a negative offset and is clipped on both
                    // sides. The drawing starts at the top because the scaled height already
                    // equals the toolbar height.
                    float offsetX = centerX - halfWidth;

                    Canvas canvas = new Canvas(bmpTarget);
                    canvas.drawBitmap(bmpScaled, offsetX, centerY, null);

                    // If the activity has no support action bar, the listener leaves everything
                    // unchanged.
                    actionBar.setBackgroundDrawable(new BitmapDrawable(appCompatActivity.getResources(), bmpTarget));
                }
            }
        });
    }

    public static CharSequence objString() {
        // U+FFFC is the character that text uses to mark where an embedded object, such as an
        // image span, is placed.
        return String.valueOf('\uFFFC'); // AKA: OBJECT_REPLACEMENT_CHARACTER
    }

    /**
     * Two nulls are equal, and null is never equal to a value. Otherwise the values are compared
     * with equals, because == on boxed Longs compares references.
     */
    public static boolean longEquals(Long a, Long b) {
        if (a == null) {
            return b == null;
        }

        return a.equals(b);
    }

    /**
     * Returns a new list of the values in ascending key order, without their keys. An empty array
     * gives an empty list.
     */
    public static <E> List<E> getValues(SparseArray<E> sparseArray) {
        List<E> values = new ArrayList<>();

        for (int i=0, numItems=sparseArray.size(); i<numItems; i++){
            values.add(sparseArray.valueAt(i));
        }

        return values;
    }

    /**
     * Any result other than SUCCESS, including states that only need an update, counts as
     * unavailable.
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        return googleAPI.isGooglePlayServicesAvailable(activity.getApplicationContext())
                == ConnectionResult.SUCCESS;
    }
}
