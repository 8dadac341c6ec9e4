/*
 * Builds a single day cell for the date scroller. It inflates its own layout, binds a label and
 * two image overlays, and styles the label from the XML textColor and textSize attributes. Callers
 * then set the label text and weight, swap the selection overlay through setBackground, and toggle
 * the event dot.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class DateScrollerDateView extends RelativeLayout {

	@BindView(R.id.text)
	TextView textView;

	@BindView(R.id.image_selected)
	ImageView selectedImage;

	@BindView(R.id.image_has_event)
	ImageView eventImage;

	public DateScrollerDateView(Context context) {
		this(context, null);
	}

	public DateScrollerDateView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public DateScrollerDateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setup(attrs);
	}

	private void setup(AttributeSet attrs) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_date_scroller_date, this, true);
		ButterKnife.bind(this, this);

		TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{
				android.R.attr.textColor, // 0
				android.R.attr.textSize   // 1
		});

		// Indices 0 and 1 follow the order of the attribute array above. A missing textColor falls
		// back to -1, which as an ARGB int is opaque white.
		int textColor = ta.getColor(0, -1);
		float textSize = ta.getDimensionPixelSize(1, -1);
		ta.recycle();

		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	public void setText(String text){
		textView.setText(text);
	}

	public void setTypeface(Typeface tf, int style) {
		textView.setTypeface(tf, style);
	}

	/**
	 * Puts the drawable on the selection overlay image instead of the view's own background.
	 * DateScrollerView relies on this to highlight today's cell.
	 */
	@Override
	public void setBackground(Drawable background) {
		selectedImage.setImageDrawable(background);
	}

	public void showEventIndicator(boolean visible) {
		// INVISIBLE rather than GONE keeps the dot's space, so the cell's layout does not change
		// when the dot is toggled.
		eventImage.setVisibility(visible ? VISIBLE : INVISIBLE);
	}
}
