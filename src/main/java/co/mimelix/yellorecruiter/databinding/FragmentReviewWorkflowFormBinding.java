/*
 * Binds the fragment_review_workflow_form layout, whose root is a LinearLayout, to its comment and
 * reasons views. bind finds the two children by id and throws if either is absent. The inflate
 * overloads only build the tree, attach it if asked, and delegate to bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSelectText;

public final class FragmentReviewWorkflowFormBinding {
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind takes it from the root itself rather than from an id
     * lookup.
     */
    public final LinearLayout layoutRoot;

    public final CustomEditText textComment;

    public final CustomSelectText textReasons;

    /**
     * Private; bind is the only caller, so both child fields are non-null in any instance.
     */
    private FragmentReviewWorkflowFormBinding(LinearLayout rootView, LinearLayout layoutRoot,
            CustomEditText textComment, CustomSelectText textReasons) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.textComment = textComment;
        this.textReasons = textReasons;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static FragmentReviewWorkflowFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReviewWorkflowFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root. When
        // attaching is requested, addView on parent does it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_review_workflow_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReviewWorkflowFormBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any id is checked.
            LinearLayout layoutRoot = (LinearLayout) rootView;
            // Comment is checked first, then reasons. If both are absent, only text_comment is
            // named in the exception.
            id = R.id.text_comment;
            CustomEditText textComment = ViewBindings.findChildViewById(rootView, id);
            if (textComment == null) {
                break missingId;
            }
            id = R.id.text_reasons;
            CustomSelectText textReasons = ViewBindings.findChildViewById(rootView, id);
            if (textReasons == null) {
                break missingId;
            }
            return new FragmentReviewWorkflowFormBinding((LinearLayout) rootView, layoutRoot,
                    textComment, textReasons);
        }
        // id still holds the id of the lookup that returned null, and its resource name goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
