/*
 * Shows a banner naming a schedule item, labelled as a session or, for an interview, as a video
 * interview or a schedule. Construction injects an image loader, then inflates the banner layout
 * and binds its three views. attachSession may also add a cropped, tinted 160dp image behind the
 * text, switching the text to white shades and raising the text block above it. attachInterview
 * only sets the texts.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.App;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.Util;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.utils.ImageLoader;

import javax.inject.Inject;

/**
 * Banner showing the type and name of an {@link RC2Session} or {@link RC2Interview},
 * with the session's banner image when it has one.
 */

public class ScheduleItemDetailsBannerView extends RelativeLayout {

    @Inject
    protected ImageLoader imageLoader;

    @BindView(R.id.text_session_name)
    TextView sessionNameText;
    @BindView(R.id.layout_header_text)
    LinearLayout headerTextLayout;
    @BindView(R.id.text_schedule_type)
    TextView scheduleTypeText;

    public ScheduleItemDetailsBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ScheduleItemDetailsBannerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Injection runs first, so imageLoader is set before any attach call can reach setupImage.
        App.getCustomViewComponent(context).inject(this);
        LayoutInflater.from(context).inflate(R.layout.view_session_details_banner, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // init already binds after inflating; binding again here finds the same views.
        ButterKnife.bind(this);
    }

    public void attachSession(RC2Session rc2Session) {
        scheduleTypeText.setText(getContext().getString(R.string.mes_item_session_label));
        sessionNameText.setText(rc2Session.getName());

        // A null or empty banner URI leaves the plain banner, with the layout's default text
        // colors.
        if (!TextUtils.isEmpty(rc2Session.getBannerUri())) {
            setupImage(rc2Session.getBannerUri());
        }
    }

    public void attachInterview(RC2Interview interview) {
        scheduleTypeText.setContentDescription("text_schedule_type");
        scheduleTypeText.setText(getContext().getString(interview.hasVideo() ? R.string.video_interview : R.string.schedule));
        sessionNameText.setText(interview.getName());
    }

    private void setupImage(String url) {
        ImageView imageView = getImageView();
        addView(imageView);
        imageLoader.loadImage(url, imageView);
        scheduleTypeText.setTextColor(ContextCompat.getColor(getContext(), R.color.seventy_five_percent_white));
        sessionNameText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        // The image view was added last, so it would draw over the header text; moving the text
        // layout to the front keeps it readable on top of the image.
        headerTextLayout.bringToFront();
    }

    ImageView getImageView() {
        // Full width and 160dp tall, converted to pixels for the device's density. Center crop
        // fills that box and trims the overflow, and the splash color filter tints the picture.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(getContext(), 160));
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.splash));
        return imageView;
    }
}
