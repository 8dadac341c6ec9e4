/*
 * Shows languages as rows of label plus check mark and reports the language of a tapped row.
 * Binding stores the language in its holder, renders it through the formatter and marks it when
 * the base adapter counts it selected; the tap handler set at creation reads the holder's language
 * back, so a click reports the language that row was last bound to.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter;

import com.pridenor.rc2module.models.RC2Language;

public class LanguageMenuAdapter extends BaseRecyclerAdapter<RC2Language, LanguageMenuAdapter.LanguageMenuViewHolder> {

    private final LanguageFormatter languageFormatter;
    private LanguageOnClickListener clickListener;

    LanguageMenuAdapter(Context context, LanguageFormatter languageFormatter) {
        super(context);
        this.languageFormatter = languageFormatter;
    }

    void setOnClickListener(LanguageOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public LanguageMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_language_menu, parent, false);
        LanguageMenuViewHolder languageMenuViewHolder = new LanguageMenuViewHolder(view);
        // One handler per created view; the listener field is read at tap time, so
        // setOnClickListener may be called after rows exist, and with no listener taps do nothing.
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onLanguageSelected(languageMenuViewHolder.getLanguage());
            }
        });
        return languageMenuViewHolder;
    }

    @Override
    public void onBindViewHolder(LanguageMenuViewHolder languageMenuViewHolder, int position) {
        // Every bind overwrites language, text and mark, so a recycled holder carries nothing from
        // its previous item.
        RC2Language item = get(position);
        languageMenuViewHolder.setLanguage(item);
        languageMenuViewHolder.setLanguageText(languageFormatter.format(item));
        languageMenuViewHolder.setLanguageSelected(isSelected(item));
    }

    static class LanguageMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_selected_language)
        ImageView selectedLanguageImage;
        @BindView(R.id.text_language)
        TextView selectedLanguageText;

        private RC2Language language;

        LanguageMenuViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields above from this row's views.
            ButterKnife.bind(this, itemView);
        }

        private RC2Language getLanguage() {
            return language;
        }

        private void setLanguage(RC2Language language) {
            this.language = language;
        }

        private void setLanguageText(CharSequence textId) {
            selectedLanguageText.setText(textId);
        }

        private void setLanguageSelected(boolean isSelected) {
            // INVISIBLE rather than GONE keeps the mark's space, so labels line up whether or not
            // a row is selected.
            this.selectedLanguageImage.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @FunctionalInterface
    public interface LanguageOnClickListener {

        /**
         * Receives the language held by the tapped row.
         */
        void onLanguageSelected(RC2Language language);

    }

}
