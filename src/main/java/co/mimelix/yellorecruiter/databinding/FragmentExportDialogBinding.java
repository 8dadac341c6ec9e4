/*
 * Binds the fragment_export_dialog layout into typed references to its bottom bar, two checkboxes,
 * an email field, and form and loading containers. inflate creates the RelativeLayout tree and
 * hands it to bind, which requires every listed view and throws on the first absent one.
 * layoutRoot is the same object as the root view, exposed both through getRoot() and as a field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentExportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final CheckBox checkboxIncludeEvaluations;

  @NonNull
  public final CheckBox checkboxResumeBook;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Holds the root itself, so calls on this field and on getRoot() affect the same view.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextInputEditText textEmail;

  private FragmentExportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull CheckBox checkboxIncludeEvaluations,
      @NonNull CheckBox checkboxResumeBook, @NonNull LinearLayout layoutForm,
      @NonNull LinearLayout layoutLoading, @NonNull RelativeLayout layoutRoot,
      @NonNull ProgressBar progressbar, @NonNull TextInputEditText textEmail) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.checkboxIncludeEvaluations = checkboxIncludeEvaluations;
    this.checkboxResumeBook = checkboxResumeBook;
    this.layoutForm = layoutForm;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.progressbar = progressbar;
    this.textEmail = textEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // explicit addView then attaches it, so a null parent with attachToParent true would fail
    // there.
    View root = inflater.inflate(R.layout.fragment_export_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; a break to the end of the block therefore reports exactly
    // the view that was not found, such as R.id.layout_loading if the form container exists but
    // the loading container does not.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.checkbox_include_evaluations;
      CheckBox checkboxIncludeEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIncludeEvaluations == null) {
        break missingId;
      }

      id = R.id.checkbox_resume_book;
      CheckBox checkboxResumeBook = ViewBindings.findChildViewById(rootView, id);
      if (checkboxResumeBook == null) {
        break missingId;
      }

      id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only beneath the root and
      // would not match an id set on the root itself.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; a layout whose root is not a RelativeLayout
      // fails with ClassCastException here or at the earlier cast.
      return new FragmentExportDialogBinding((RelativeLayout) rootView, bottomBar,
          checkboxIncludeEvaluations, checkboxResumeBook, layoutForm, layoutLoading, layoutRoot,
          progressbar, textEmail);
    }
    // The resulting NullPointerException carries the resolved resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
