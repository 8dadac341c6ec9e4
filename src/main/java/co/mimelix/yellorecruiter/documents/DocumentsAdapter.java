/*
 * Shows one row per DocumentsAdapterItem and reports a tapped row's RC2Document to a listener.
 * onCreateViewHolder inflates a row and gives it a click handler once; onBindViewHolder fills the
 * four text fields and the colour of the type label from the item at that position. The adapter is
 * built only through getAdapter, and setListener may be called at any time, since each tap reads
 * the listener field when it happens.
 */
package co.mimelix.yellorecruiter.documents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;

import com.pridenor.rc2module.models.RC2Document;

@SuppressWarnings("WeakerAccess")
public class DocumentsAdapter extends BaseRecyclerAdapter<DocumentsAdapterItem, DocumentsAdapter.UserDocumentViewHolder> {

    //--------------------------------------------------------------------------------------
    // region Fields
    //--------------------------------------------------------------------------------------

    private UserDocumentInterface listener;

    // endregion Fields


    //--------------------------------------------------------------------------------------
    // region Constructors
    //--------------------------------------------------------------------------------------

    public static DocumentsAdapter getAdapter(Context context) {
        // The only way to build an adapter, since the constructor is private.
        return new DocumentsAdapter(context);
    }

    private DocumentsAdapter(Context context) {
        super(context);
    }

    // endregion Constructors


    //--------------------------------------------------------------------------------------
    // region Getters and Setters
    //--------------------------------------------------------------------------------------

    public void setListener(UserDocumentInterface listener) {
        // May be null or replaced later; the click handler checks the current value on each tap.
        this.listener = listener;
    }

    // endregion Getters and Setters


    //--------------------------------------------------------------------------------------
    // region Methods
    //--------------------------------------------------------------------------------------

    @Override
    public UserDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, but false leaves attaching the row to
        // RecyclerView.
        View view = layoutInflater.inflate(R.layout.item_user_document, parent, false);
        UserDocumentViewHolder holder = new UserDocumentViewHolder(view);
        // The handler is set once per holder and finds its item from the holder's current position
        // on each tap, so it stays right after the holder is rebound to another row.
        holder.itemView.setOnClickListener(view1 -> {
            int adapterPosition = holder.getAdapterPosition();
            // The position can be NO_POSITION while the adapter changes; such taps are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (listener != null)
                    listener.documentSelected(get(adapterPosition).getDocument());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(UserDocumentViewHolder holder, int position) {
        DocumentsAdapterItem item = get(position);

        holder.documentType.setText(item.getFileType());
        // The label's background colour comes from the item and is resolved with the row's
        // Context.
        holder.documentType.setBackgroundColor(item.fileTypeColor(holder.itemView.getContext()));

        holder.documentName.setText(item.getTitle());
        holder.fileName.setText(item.getName());
        holder.updatedString.setText(item.getUpdated());
    }

    // endregion Methods


    //--------------------------------------------------------------------------------------
    // region Inner Classes, Enums, Etc
    //--------------------------------------------------------------------------------------

    public interface UserDocumentInterface {
        void documentSelected(RC2Document document);
    }

    final class UserDocumentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_document_type)
        TextView documentType;

        @BindView(R.id.text_document_name)
        TextView documentName;

        @BindView(R.id.text_file_name)
        TextView fileName;

        @BindView(R.id.text_updated)
        TextView updatedString;

        UserDocumentViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, before onBindViewHolder reads the fields.
            ButterKnife.bind(this, itemView);
        }
    }

    // endregion Inner Classes, Enums, Etc
}
