/*
 * Presents the language list in a fixed-size drop-down anchored to a view and scrolls it to the
 * current choice. The constructor inflates the content once and fills the adapter; each
 * showAndAnchorTo() wraps that same content in a new PopupWindow. A tap on a row notifies the
 * caller's listener and then dismisses the popup.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.models.RC2Language;

import java.util.Collection;
import java.util.List;

public class LanguageMenuPopUpWindow {

    private final Context context;
    private final View view;
    private final LanguageMenuAdapter languageMenuAdapter;
    @BindView(R.id.recyclerview_languages)
    LCERecyclerView lceRecyclerView;
    private PopupWindow popupWindow;

    public LanguageMenuPopUpWindow(Context context, List<RC2Language> languages, LanguageFormatter languageFormatter) {
        this.context = context;
        // Inflated with no parent because the popup window hosts it; binding has to follow so the
        // recycler field is set before the adapter is attached.
        this.view = LayoutInflater.from(context).inflate(R.layout.view_language_menu, null);
        this.languageMenuAdapter = new LanguageMenuAdapter(context, languageFormatter);
        ButterKnife.bind(this, view);
        attachAdapterToRecyclerView(languages);
    }

    private void attachAdapterToRecyclerView(List<RC2Language> languages) {
        languageMenuAdapter.setItems(languages);
        lceRecyclerView.setAdapter(languageMenuAdapter);
        lceRecyclerView.setPullToRefresh(false);
    }

    public void setOnClickListener(LanguageMenuAdapter.LanguageOnClickListener listener) {
        // The wrapper dismisses even when the given listener is null, so a row tap closes the menu
        // either way.
        languageMenuAdapter.setOnClickListener(language -> {
            if (listener != null) {
                listener.onLanguageSelected(language);
            }
            dismiss();
        });
    }
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Dropping the reference makes further dismiss() calls do nothing until the next show.
            popupWindow = null;
        }
    }

    public void setSelectedLanguage(RC2Language selectedLanguage) {
        languageMenuAdapter.setSelected(selectedLanguage);
    }

    public void showAndAnchorTo(View anchor) {
        initializeAndShow(anchor);
        showRecyclerViewAndScrollToSelected();
    }

    private void initializeAndShow(View view) {
        int popupWidth = context.getResources().getDimensionPixelSize(R.dimen.kiosk_languages_width);
        int popupHeight = context.getResources().getDimensionPixelSize(R.dimen.kiosk_languages_height);
        popupWindow = new PopupWindow(this.view, popupWidth, popupHeight);
        // A background together with outside touch enabled lets a tap outside the window close it;
        // the elevation is read from dimensions in pixels.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(context.getResources().getDimensionPixelSize(R.dimen.popup_window_elevation));
        // Placed below the anchor view.
        popupWindow.showAsDropDown(view);
    }

    private void showRecyclerViewAndScrollToSelected() {
        lceRecyclerView.showContent();
        scrollToSelectedIfAny();
    }

    private void scrollToSelectedIfAny() {
        Collection<RC2Language> selected = languageMenuAdapter.getSelected();
        // Scrolls only when exactly one item is selected; with none or several the list stays
        // where it is.
        if (selected.size() == 1) {
            RC2Language selectedLanguage = selected.iterator().next();
            int selectedPosition = languageMenuAdapter.findItemPosition(selectedLanguage);
            // The selected row ends up 35 pixels below the list's top edge.
            lceRecyclerView.getLinearLayoutManager().scrollToPositionWithOffset(selectedPosition, 35);
        }
    }
}
