/*
 * A custom RelativeLayout for the event kiosk screen. It inflates its layout, binds the child
 * views and sends their clicks, and the keyboard "done" key on the email field, to the hosting
 * Context, which must implement KioskViewInterface. As KioskActors it hands its buttons, texts,
 * email card and host-supplied views to a KioskTransition, which moves between the email card and
 * the collect form. The host drives it by setting branding colors, a QR code and its visibility,
 * and by watching the email text through an Observable.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition.KioskActors;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition.KioskTransition;
import co.mimelix.yellorecruiter.qrcode.QRCodeUtils;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.KioskLanguageMenuView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class KioskView extends RelativeLayout implements KioskActors {
	@BindView(R.id.layout_header) View layoutHeader;
	@BindView(R.id.view_background) View backgroundView;
	@BindView(R.id.text_reset_form) TextView resetFormText;
	@BindView(R.id.fab_reset_form) FloatingActionButton resetFab;
	@BindView(R.id.fab_continue) FloatingActionButton continueFab;
	@BindView(R.id.fab_submit) FloatingActionButton submitFab;
	@BindView(R.id.text_continue_submit) TextView continueSubmitText;
	@BindView(R.id.bottom_bar) View bottomBar;
	@BindView(R.id.button_exit) View exitButton;
	@BindView(R.id.view_privacy_policy) View privacyPolicyView;
	@BindView(R.id.view_kiosk_language_menu) KioskLanguageMenuView kioskLanguageMenuView;
	@BindView(R.id.card_email) View emailCardView;
	@BindView(R.id.edit_text_email) CustomEditText editTextEmail;
	@BindView(R.id.qr_code_holder)
	LinearLayout qrCodeLayout;
	@BindView(R.id.qr_code_iv)
	ImageView qrCodeIV;
	/**
	 * The hosting Context, cast once in the constructor. It receives every user event and also
	 * supplies the scene root and collect-form view that this layout does not own.
	 */
	private final KioskViewInterface listener;
	private final KioskTransition kioskTransition;

	public KioskView(Context context) {
		this(context, null);
	}

	public KioskView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflating with attachToRoot true makes the layout's children children of this view.
		// Binding must come after it, because the ids are only found once those children exist.
		LayoutInflater.from(context).inflate(R.layout.view_kiosk, this, true);
		ButterKnife.bind(this);

		// A Context that does not implement the interface fails construction at once with
		// IllegalStateException, so listener is never null afterwards.
		if (context instanceof KioskViewInterface) {
			listener = (KioskViewInterface) context;
		} else {
			throw new IllegalStateException("Context must implement KioskViewInterface.");
		}

		kioskTransition = new KioskTransition(this);

		editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		editTextEmail.setMaxLines(1);
		// Pressing "done" on the keyboard works the same as tapping the continue button, so both
		// report the same email text. Returning true consumes that action; any other action
		// returns false and keeps its default handling.
		editTextEmail.getEditText().setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				onContinueClicked();
				return true;
			}
			return false;
		});
	}

	/**
	 * The header and background take the primary color. Both round buttons take the secondary
	 * color as their tint, a darker shade of it as the ripple, and an icon tinted with textColor.
	 */
	public void setBranding(int primaryColor, int textColor, int secondaryColor) {
		layoutHeader.setBackgroundColor(primaryColor);
		backgroundView.setBackgroundColor(primaryColor);

		continueFab.setBackgroundTintList(ColorStateList.valueOf(secondaryColor));
		continueFab.setRippleColor(Util.darkenColor(secondaryColor));
		continueFab.setImageDrawable(Util.getTintedDrawableFromColor(getContext(), R.drawable.ic_arrow_forward_white_24dp, textColor));

		submitFab.setBackgroundTintList(ColorStateList.valueOf(secondaryColor));
		submitFab.setRippleColor(Util.darkenColor(secondaryColor));
		submitFab.setImageDrawable(Util.getTintedDrawableFromColor(getContext(), R.drawable.ic_check_white_24dp, textColor));
	}

	public void showEmailCard() {
		// The focus request and the keyboard call are handed to the transition as a callback
		// instead of running here.
		kioskTransition.showEmailCard(() -> {
			editTextEmail.requestFocus();
			listener.showKeyboard();
		});

		showKioskLanguageMenu(true);
	}

	public void showCollectForm() {
		// The keyboard is hidden before leaving the email card. The language menu is shown only on
		// the email card and hidden on the collect form.
		listener.hideKeyboard();

		kioskTransition.showCollectForm();

		showKioskLanguageMenu(false);
	}

	/**
	 * RxTextView.textChanges emits the field's current text when subscribed, then each later
	 * change.
	 */
	public Observable<CharSequence> getEmailObservable() {
		return RxTextView.textChanges(editTextEmail.getEditText());
	}

	private void showKioskLanguageMenu(boolean show) {
		// Only an enabled menu changes visibility; a disabled menu keeps whatever visibility it
		// already has.
		if (kioskLanguageMenuView.isEnabled()) {
			kioskLanguageMenuView.setVisibility(isVisibleOrGone(show));
		}
	}

	public void clearEmail() {
		editTextEmail.clear();
	}

	public CustomEditText getEditTextEmail() {
		return editTextEmail;
	}

	public void setSlugs(String code) {
		// The code is encoded at size 200F. If no bitmap comes back, the QR image keeps its
		// previous picture.
		Bitmap qrcodeBitmap = QRCodeUtils.Companion.createQRCode(getContext(), code, 200F);
		if (qrcodeBitmap != null) {
			qrCodeIV.setImageBitmap(qrcodeBitmap);
		}
	}

	public void setSlugsVisibility(int visibility) {
		// Takes an Android visibility constant such as View.VISIBLE or View.GONE and applies it to
		// the whole QR holder.
		qrCodeLayout.setVisibility(visibility);
	}

	/* Getters for Scene Transitions */

	public KioskLanguageMenuView getLanguageMenuView() {
		return kioskLanguageMenuView;
	}

	@Override public ViewGroup getSceneRoot() {
		return listener.getSceneRoot();
	}

	@Override public TextView getResetText() {
		return resetFormText;
	}

	@Override public FloatingActionButton getResetFab() {
		return resetFab;
	}

	@Override public TextView getContinueSubmitText() {
		return continueSubmitText;
	}

	@Override public FloatingActionButton getContinueFab() {
		return continueFab;
	}

	@Override public FloatingActionButton getSubmitFab() {
		return submitFab;
	}

	@Override public View getBottomBar() {
		return bottomBar;
	}

	@Override
	public View getEmailCard() {
		return emailCardView;
	}

	@Override public View getCollectFormView() {
		return listener.getCollectFormScroll();
	}

	/* Butterknife Onclicks */
	@OnClick(R.id.fab_reset_form) public void onResetFormClicked() {
		listener.onResetFormClicked();
	}

	@OnClick(R.id.fab_continue) public void onContinueClicked() {
		// Reached both from the button's click binding and from the keyboard "done" action set up
		// in the constructor.
		listener.onContinueClicked(editTextEmail.getText());
	}

	@OnClick(R.id.fab_submit) public void onSubmitClicked() {
		listener.onSubmitClicked();
	}

	@OnClick(R.id.button_exit) public void onExitClicked() {
		listener.onExitClicked();
	}

	@OnClick(R.id.view_kiosk_language_menu) public void onLanguageMenuViewClicked() {
		listener.onLanguageMenuViewClicked();
	}

	private int isVisibleOrGone(boolean visible) {
		// false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
		// space.
		return visible ? View.VISIBLE : View.GONE;
	}
}
