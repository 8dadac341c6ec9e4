/*
 * Binds the document list item: a CardView root holding three required text views for the document
 * name, the file name and the update time. The inflate overloads inflate item_document and pass
 * the root to bind, which checks the three views in that order. If one is absent, bind throws a
 * NullPointerException naming that view's id, and no instance is created.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemDocumentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView textDocumentName;

    @NonNull
    public final TextView textFileName;

    @NonNull
    public final TextView textUpdatedAt;

    private ItemDocumentBinding(@NonNull CardView rootView, @NonNull TextView textDocumentName,
            @NonNull TextView textFileName, @NonNull TextView textUpdatedAt) {
        this.rootView = rootView;
        this.textDocumentName = textDocumentName;
        this.textFileName = textFileName;
        this.textUpdatedAt = textUpdatedAt;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view by hand, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // When several views are absent, the earliest in the order name, file name, update
            // time is the one reported.
            id = R.id.text_document_name;
            TextView textDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (textDocumentName == null) {
                break missingId;
            }

            id = R.id.text_file_name;
            TextView textFileName = ViewBindings.findChildViewById(rootView, id);
            if (textFileName == null) {
                break missingId;
            }

            id = R.id.text_updated_at;
            TextView textUpdatedAt = ViewBindings.findChildViewById(rootView, id);
            if (textUpdatedAt == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a CardView, or the
            // cast throws a ClassCastException.
            return new ItemDocumentBinding((CardView) rootView, textDocumentName, textFileName,
                    textUpdatedAt);
        }
        // id holds the id of the view whose lookup just failed, which getResourceName turns into a
        // readable resource name for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
