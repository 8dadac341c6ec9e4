/*
 * Renders one document row. attachDocument fills in the file extension with its type colour, the
 * title and file name, and an upload time shown with the event's offset and time zone. The row
 * position is added to content descriptions, and a click listener reports the attached document.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;

public class DocumentView extends LinearLayout {

    public interface OnDocumentClickListener {
        void documentSelected(RC2Document document);
    }

    private RC2Document document;
    /**
     * Set only by the constructor that takes an RC2Event. attachDocument reads the event's offset
     * and time zone, so rows built with the XML constructors have no event to read.
     */
    private RC2Event event;

    @BindView(R.id.document_file_root_ll)
    LinearLayout documentFileRootLL;

    @BindView(R.id.text_document_type)
    TextView documentType;

    @BindView(R.id.text_document_name)
    TextView documentName;

    @BindView(R.id.text_file_name)
    TextView fileName;

    @BindView(R.id.text_updated)
    TextView updatedString;

    public DocumentView(Context context, RC2Event event) {
        super(context);
        this.event = event;
        init();
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnDocumentClickListener(OnDocumentClickListener listener) {
        // The lambda reads the field when clicked, so it reports the most recently attached
        // document, or null before any attach.
        setOnClickListener(view -> listener.documentSelected(document));
    }

    public void attachDocument(RC2Document document, int position) {
        this.document = document;
        documentType.setText(document.getExtension());
        documentType.setBackgroundColor(document.getFileTypeColor(getContext()));
        documentName.setText(document.getDocumentTitle());
        fileName.setText(document.getDocumentName());
        updatedString.setText(getContext().getString(R.string.event_documents_uploaded_details,
                document.getReadableCreatedAt(event.getOffset().intValue(), event.getTimeZone())));

        // The position suffix gives each row distinct descriptions; for example, position 2 yields
        // document_name-2.
        documentFileRootLL.setContentDescription("document_file_root-" + position);
        documentName.setContentDescription("document_name-" + position);
        fileName.setContentDescription("file_name-" + position);
    }

    public RC2Document getDocument() {
        return document;
    }

    public void hideUpdatedString() {
        // GONE also frees the line's space in the layout.
        updatedString.setVisibility(View.GONE);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_user_document, this, true);
        ButterKnife.bind(this);
    }

}
