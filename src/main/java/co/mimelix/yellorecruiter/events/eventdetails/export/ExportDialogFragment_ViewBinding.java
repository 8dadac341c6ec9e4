/*
 * Binds the export dialog's layout views to its fields and clears them again on unbind. The
 * constructor looks up each id inside the source view and assigns the result to the matching field
 * on the target. unbind nulls those fields and forgets the target, so a second unbind call fails.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.textfield.TextInputEditText;

public class ExportDialogFragment_ViewBinding implements Unbinder
{
    private ExportDialogFragment target;

    public ExportDialogFragment_ViewBinding(ExportDialogFragment target, View source)
    {
        this.target = target;

        // Each required lookup fails with an error naming the field when its id is missing from
        // the layout or, for typed lookups, when the view has the wrong class.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", ViewGroup.class);
        target.formLayout = Utils.findRequiredView(source, R.id.layout_form, "field 'formLayout'");
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailEditText'", TextInputEditText.class);
        target.includeEvaluationsCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_include_evaluations, "field 'includeEvaluationsCheckbox'", CheckBox.class);
        target.resumeBookCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_resume_book, "field 'resumeBookCheckbox'", CheckBox.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    }

    @Override
    public void unbind()
    {
        ExportDialogFragment target = this.target;
        // Clearing this.target first makes any repeated unbind throw instead of silently
        // succeeding.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment holding none of the bound views after unbinding.
        target.rootLayout = null;
        target.formLayout = null;
        target.emailEditText = null;
        target.includeEvaluationsCheckbox = null;
        target.resumeBookCheckbox = null;
        target.bottomBar = null;
        target.loadingLayout = null;
    }
}
