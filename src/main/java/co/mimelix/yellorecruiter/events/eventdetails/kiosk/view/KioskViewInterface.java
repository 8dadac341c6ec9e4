/*
 * Callbacks that the Context hosting a KioskView must implement: keyboard control, button events,
 * and the scene root and form view its transitions need.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.view;

import android.view.View;
import android.view.ViewGroup;

public interface KioskViewInterface {
	ViewGroup getSceneRoot();

	void showKeyboard();

	void hideKeyboard();

	void onResetFormClicked();

	void onEnterEmailClicked();

	void onContinueClicked(String text);

	void onSubmitClicked();

	void onExitClicked();

	void onLanguageMenuViewClicked();

	View getCollectFormScroll();
}
