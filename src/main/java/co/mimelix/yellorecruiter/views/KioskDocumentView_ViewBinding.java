/*
 * Binds a KioskDocumentView. It looks up the upload button, the title, the filled-state layout and
 * the file name by id, and hooks the upload and remove buttons to the view's click methods. Both
 * buttons are also kept here so unbind can take their listeners off; only the upload button is
 * stored on the target as well.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class KioskDocumentView_ViewBinding implements Unbinder {
    private KioskDocumentView target;

    /**
     * Held so unbind can detach the upload button's listener, and likewise for the remove button
     * below.
     */
    private View view2131296459;
    private View view2131296454;

    public KioskDocumentView_ViewBinding(KioskDocumentView target) {
        this(target, target);
    }

    public KioskDocumentView_ViewBinding(final KioskDocumentView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_upload, "field 'layoutEmpty' and method 'onUploadClicked'");
        target.layoutEmpty = view;
        view2131296459 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onUploadClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUploadClicked();
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
        target.layoutFull = Utils.findRequiredView(source, R.id.layout_full, "field 'layoutFull'");
        target.fileName = Utils.findRequiredViewAsType(source, R.id.text_file_name, "field 'fileName'", TextView.class);
        // The remove button has no field on the target; it is looked up only to attach
        // onRemoveDocumentClicked.
        view = Utils.findRequiredView(source, R.id.button_remove, "method 'onRemoveDocumentClicked'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRemoveDocumentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KioskDocumentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutEmpty = null;
        target.titleTextView = null;
        target.layoutFull = null;
        target.fileName = null;

        // Removing the listeners stops later clicks from reaching a view whose bound fields are
        // now null.
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
