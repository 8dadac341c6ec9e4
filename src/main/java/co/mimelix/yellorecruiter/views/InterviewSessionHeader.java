/*
 * Shows three stacked text lines for a name, a time and a location. It has helpers to hide the
 * time or location, recolor all three, or dim them through setEnabled. The views are inflated and
 * bound in the constructor, so the setters work right after creation.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class InterviewSessionHeader extends LinearLayout {

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_time)
    TextView textTime;

    @BindView(R.id.text_location)
    TextView textLocation;

    public InterviewSessionHeader(Context context) {
        this(context, null);
    }

    public InterviewSessionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterviewSessionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setName(CharSequence name){
        this.textName.setText(name);
    }

    public void setTime(CharSequence time){
        this.textTime.setText(time);
    }

    /**
     * Takes a View visibility constant unchanged; hideTime below is the same as passing GONE.
     */
    public void setTimeVisibility(int visibility) {
        this.textTime.setVisibility(visibility);
    }

    public void setLocation(CharSequence location){
        this.textLocation.setText(location);
    }

    public void setLocationVisibility(int visibility) {
        this.textLocation.setVisibility(visibility);
    }

    public void hideTime() {
        this.textTime.setVisibility(GONE);
    }

    public void hideLocation() {
        this.textLocation.setVisibility(GONE);
    }

    /**
     * Applies one color to all three texts. Nothing here restores the old colors, so undoing it
     * takes another call.
     */
    public void showInPast(int themeColor) {
        this.textName.setTextColor(themeColor);
        this.textTime.setTextColor(themeColor);
        this.textLocation.setTextColor(themeColor);
    }

    private void init(Context context){
        // Binding must follow the inflation, because the bound views come from this layout.
        LayoutInflater.from(context).inflate(R.layout.view_interview_session_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Orientation is set on each attach, not in the constructor, so until the first attach the
     * layout keeps its XML or default orientation.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.setOrientation(VERTICAL);
    }

    /**
     * Only the alpha of the three texts changes, 1.0 when enabled and 0.5 when not.
     * super.setEnabled is not called, so isEnabled keeps its earlier value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        this.textName.setAlpha(alpha);
        this.textTime.setAlpha(alpha);
        this.textLocation.setAlpha(alpha);
    }
}
