/*
 * Connects KioskView's fields to child views looked up by id in a source view, and attaches a
 * click listener to five of them; each listener calls the matching KioskView handler. The
 * constructor fills every field before the view is used. unbind undoes this by clearing each field
 * and listener, and may run only once.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.KioskLanguageMenuView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class KioskView_ViewBinding implements Unbinder {
	/**
	 * Becomes null in unbind; a null value marks the bindings as already cleared.
	 */
	private KioskView target;

	/**
	 * The click views are kept apart from the target's fields so unbind can still reach them to
	 * remove listeners after those fields are set to null.
	 */
	private View resetFabClickView;
	private View continueFabClickView;
	private View submitFabClickView;
	private View exitButtonClickView;
	private View languageMenuClickView;

	/**
	 * The single-argument form searches for ids inside the KioskView itself.
	 */
	public KioskView_ViewBinding(KioskView target) {
		this(target, target);
	}

	public KioskView_ViewBinding(final KioskView target, View source) {
		this.target = target;

		// findRequiredView throws if the id is missing. The description string names the field,
		// and the method where there is one, in that error.
		target.layoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
		target.backgroundView = Utils.findRequiredView(source, R.id.view_background, "field 'backgroundView'");
		target.resetFormText = Utils.findRequiredViewAsType(source, R.id.text_reset_form, "field 'resetFormText'", TextView.class);
		// A view that is both a field and a click target is looked up once. It is then cast to the
		// field's type, saved for unbind and given its listener.
		View resetFabView = Utils.findRequiredView(source, R.id.fab_reset_form, "field 'resetFab' and method 'onResetFormClicked'");
		target.resetFab = Utils.castView(resetFabView, R.id.fab_reset_form, "field 'resetFab'", FloatingActionButton.class);
		resetFabClickView = resetFabView;
		// DebouncingOnClickListener drops a repeat click that arrives before the earlier click has
		// been reset, so a quick double tap calls the handler once.
		resetFabView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onResetFormClicked();
			}
		});
		View continueFabView =
				Utils.findRequiredView(source, R.id.fab_continue, "field 'continueFab' and method 'onContinueClicked'");
		target.continueFab = Utils.castView(continueFabView, R.id.fab_continue, "field 'continueFab'", FloatingActionButton.class);
		continueFabClickView = continueFabView;
		continueFabView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onContinueClicked();
			}
		});
		View submitFabView = Utils.findRequiredView(source, R.id.fab_submit, "field 'submitFab' and method 'onSubmitClicked'");
		target.submitFab = Utils.castView(submitFabView, R.id.fab_submit, "field 'submitFab'", FloatingActionButton.class);
		submitFabClickView = submitFabView;
		submitFabView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClicked();
			}
		});
		target.continueSubmitText = Utils.findRequiredViewAsType(source, R.id.text_continue_submit, "field 'continueSubmitText'",
				TextView.class);
		target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
		View exitButtonView = Utils.findRequiredView(source, R.id.button_exit, "field 'exitButton' and method 'onExitClicked'");
		// exitButton is a plain View, so it is assigned without a cast.
		target.exitButton = exitButtonView;
		exitButtonClickView = exitButtonView;
		exitButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onExitClicked();
			}
		});
		target.privacyPolicyView = Utils.findRequiredView(source, R.id.view_privacy_policy, "field 'privacyPolicyView'");
		View languageMenuView =
				Utils.findRequiredView(source, R.id.view_kiosk_language_menu, "field 'kioskLanguageMenuView' and method " + "'onLanguageMenuViewClicked'");
		target.kioskLanguageMenuView = Utils.castView(languageMenuView, R.id.view_kiosk_language_menu, "field " +
				"'kioskLanguageMenuView'", KioskLanguageMenuView.class);
		languageMenuClickView = languageMenuView;
		languageMenuView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLanguageMenuViewClicked();
			}
		});
		target.emailCardView = Utils.findRequiredView(source, R.id.card_email, "field 'emailCardView'");
		target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", CustomEditText.class);
		target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_holder, "field 'qrCodeLayout'", LinearLayout.class);
		target.qrCodeIV = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIV'", ImageView.class);
	}

	@Override
	public void unbind() {
		// The target is copied to a local variable before the field is cleared so the fields below
		// can still be set to null through it.
		KioskView target = this.target;
		// A second unbind call throws instead of silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Setting every bound field to null drops this binding's references into the view tree.
		target.layoutHeader = null;
		target.backgroundView = null;
		target.resetFormText = null;
		target.resetFab = null;
		target.continueFab = null;
		target.submitFab = null;
		target.continueSubmitText = null;
		target.bottomBar = null;
		target.exitButton = null;
		target.privacyPolicyView = null;
		target.kioskLanguageMenuView = null;
		target.emailCardView = null;
		target.editTextEmail = null;
		target.qrCodeLayout = null;
		target.qrCodeIV = null;

		// Listeners are removed through the saved click views because the target's fields are
		// already null. After this, clicks no longer reach the released KioskView.
		resetFabClickView.setOnClickListener(null);
		resetFabClickView = null;
		continueFabClickView.setOnClickListener(null);
		continueFabClickView = null;
		submitFabClickView.setOnClickListener(null);
		submitFabClickView = null;
		exitButtonClickView.setOnClickListener(null);
		exitButtonClickView = null;
		languageMenuClickView.setOnClickListener(null);
		languageMenuClickView = null;
	}
}
