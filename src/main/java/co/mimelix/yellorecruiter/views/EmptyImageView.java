/*
 * Shows a round avatar slot that holds either a loaded image, a colored oval with two-letter
 * initials, or a default drawable in place of the initials. The constructor reads the background
 * color, size and optional default drawable from XML attributes. onFinishInflate then injects the
 * image loader, binds the child views and applies those settings, so the bound fields exist only
 * after inflation finishes. Callers either pass a color index and two name streams to init, or a
 * URL or Uri to setImage. A failed load comes back through loadFailed and restores the oval and
 * initials.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.App;
import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.utils.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EmptyImageView extends RelativeLayout implements ImageLoader.ImageLoaderListener {
    /**
     * Values of the eiv_size attribute; SMALL is used when the attribute is absent.
     */
    private static final int LARGE = 0;
    private static final int SMALL = 1;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.text_initials)
    TextView initials;

    @BindView(R.id.image_default)
    ImageView defaultImage;


    private Disposable disposable;

    @Inject
    ImageLoader imageLoader;
    /**
     * The last oval built by setImage(int); removeImage puts it back after a URL or Uri image has
     * replaced it.
     */
    private GradientDrawable background;
    /**
     * Color from eiv_backgroundColor, or empty_image_view_15 when unset; it is applied once in
     * onFinishInflate.
     */
    private int bottomLeft;
    private boolean isLarge;
    /**
     * Stays null when eiv_defaultDrawable is absent or 0; when set, the initials start hidden and
     * this drawable fills the default image view.
     */
    private Drawable defaultDrawable;

    public EmptyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty_image, this, true);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyImageView, 0, 0);
        try {
            this.bottomLeft = typedArray.getColor(
                    R.styleable.EmptyImageView_eiv_backgroundColor,
                    ContextCompat.getColor(context, R.color.empty_image_view_15));
            int size = typedArray.getInteger(R.styleable.EmptyImageView_eiv_size, SMALL);
            this.isLarge = size == LARGE;
            int drawable = typedArray.getResourceId(R.styleable.EmptyImageView_eiv_defaultDrawable, 0);
            if (drawable != 0){
                this.defaultDrawable = VectorDrawableCompat.create(getResources(), drawable, null);
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection is skipped in the layout editor, so imageLoader is null in that mode.
        if (!isInEditMode())
        App.getCustomViewComponent(getContext()).inject(this);
        // The children were inflated in the constructor, so they can be bound here, and setImage
        // below needs imageView to be bound first.
        ButterKnife.bind(this);
        setImage(this.bottomLeft);

        // getDimension already returns pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX.
        int dimen = this.isLarge ? R.dimen.profile_image_text : R.dimen.tiny_image_text;
        initials.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimen));
        if (isLarge) {
            initials.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
        if (this.defaultDrawable != null) {
            initials.setVisibility(GONE);
            this.defaultImage.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops the name streams from setting text on a view that has left the
        // window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Cycles through empty_image_view_colors by item index, then sets the initials to the
     * upper-cased first letter of each name (%C upper-cases). For example, with 5 colors index 7
     * gives 7 % 5 = 2, and index -7 gives abs(-2) = 2. The array must not be empty, since the
     * modulo divides by its length. combineLatest emits once both streams have emitted, and again
     * on each later change.
     */
    public void init(Integer itemIndex, Observable<String> firstName, Observable<String> lastName) {
        TypedArray colors = getResources().obtainTypedArray(R.array.empty_image_view_colors);
        int color = colors.getColor(Math.abs(itemIndex % colors.length()), Color.TRANSPARENT);
        colors.recycle();
        setImage(color);
        // Any error from either name stream, including an empty name failing charAt(0), falls back
        // to initials without an image. The disposable of an earlier call is disposed first.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.combineLatest(firstName, lastName, (first, last) -> String.format("%C%C", first.charAt(0), last.charAt(0)))
                .subscribe(initials::setText, e -> loadFailed());
        // The oval and initials show at once, replacing any loaded image.
        removeImage();
    }

    /**
     * Sets only the text and the color; which of the initials and the default image is visible is
     * left as it was.
     */
    public void init(String initial, int color) {
        initials.setText(initial);
        setImage(color);
    }

    /**
     * Both gradient stops share one color, so the oval is a flat fill. The oval is kept in
     * background for removeImage.
     */
    public void setImage(int color) {
        int[] colors = {color, color};
        this.background = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        this.background.setShape(GradientDrawable.OVAL);
        this.imageView.setImageDrawable(this.background);
    }

    public void setImage(String url) {
        setImage(url, this);
    }

    /**
     * The default image view is shown and the initials hidden as soon as the load starts, before
     * any listener callback. If another listener is passed, it, not this view, is the one handed
     * to the loader.
     */
    public void setImage(String url, ImageLoader.ImageLoaderListener imageLoaderListener) {
        imageLoader.loadRoundImage(url, imageView, imageLoaderListener);
        displayImage();
    }

    public void setImage(Uri uri) {
        setImage(uri, this);
    }

    public void setImage(Uri uri, ImageLoader.ImageLoaderListener imageLoaderListener) {
        imageLoader.loadRoundImage(uri, imageView, imageLoaderListener);
        displayImage();
    }

    @Override
    public void loadFailed() {
        removeImage();
    }

    /**
     * Called both from init and on a failed load; it restores the last oval built by
     * setImage(int).
     */
    public void removeImage() {
        this.imageView.setImageDrawable(this.background);
        displayInitials();
    }

    /**
     * Used while an image loads; displayInitials below is its exact reverse.
     */
    private void displayImage() {
        initials.setVisibility(GONE);
        defaultImage.setVisibility(VISIBLE);
    }

    private void displayInitials() {
        defaultImage.setVisibility(GONE);
        initials.setVisibility(VISIBLE);
    }
}
