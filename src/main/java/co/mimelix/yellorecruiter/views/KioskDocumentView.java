/*
 * A card for one form document on a kiosk. It shows the document's title and either an upload
 * button or the chosen file's name with a remove button. init stores the document and listener,
 * sets the title, then calls setAnswer, which switches between the empty and filled states; the
 * click handlers hand the stored document back to the listener. Only a Context constructor exists,
 * so the view is built in code rather than inflated from XML.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.RC2FormDocument;

public class KioskDocumentView extends LinearLayout {

    public interface FilePickerListener {
        void onUploadClicked(RC2FormDocument formDocument);

        void onRemoveClicked(RC2FormDocument formDocument);
    }

    /**
     * The upload button itself is the view shown in the empty state and hidden in the filled one.
     */
    @BindView(R.id.button_upload)
    View layoutEmpty;
    @BindView(R.id.text_title)
    TextView titleTextView;
    @BindView(R.id.layout_full)
    View layoutFull;
    @BindView(R.id.text_file_name)
    TextView fileName;

    private RC2FormDocument document;
    private FilePickerListener filePickerListener;

    public KioskDocumentView(Context context) {
        super(context);

        View.inflate(context, R.layout.view_kiosk_document, this);
        setOrientation(VERTICAL);
        // getDimension returns pixels as a float, truncated here. The margin goes on the left,
        // right and bottom, and the top stays zero.
        int horizontalMargin = (int)getResources().getDimension(R.dimen.component_keyline_x2);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, horizontalMargin);
        setLayoutParams(layoutParams);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_upload)
    public void onUploadClicked() {
        // Before init, or when init was given a null listener, clicks do nothing.
        if (filePickerListener != null) {
            filePickerListener.onUploadClicked(getDocument());
        }
    }

    @OnClick(R.id.button_remove)
    public void onRemoveDocumentClicked() {
        if (filePickerListener != null) {
            filePickerListener.onRemoveClicked(getDocument());
        }
    }

    public void init(RC2FormDocument document, String documentAnswer, FilePickerListener filePickerListener) {
        this.document = document;
        // A null or empty name falls back to the generic documents string.
        if (TextUtils.isEmpty(document.getDocumentName())) {
            this.titleTextView.setText(getContext().getString(R.string.candidate_profile_overview_documents));
        } else {
            this.titleTextView.setText(document.getDocumentName());
        }
        this.filePickerListener = filePickerListener;
        setAnswer(documentAnswer);
    }

    public RC2FormDocument getDocument() {
        return document;
    }

    public void setAnswer(String documentAnswer) {
        // Only null counts as no answer. An empty string still shows the filled state, with a
        // blank file name.
        if (documentAnswer == null) {
            layoutEmpty.setVisibility(VISIBLE);
            layoutFull.setVisibility(GONE);
            fileName.setText("");
        } else {
            layoutEmpty.setVisibility(GONE);
            layoutFull.setVisibility(VISIBLE);
            fileName.setText(documentAnswer);
        }
    }
}
