/*
 * Binds a question view made of two text views and an expandable text view, which inflate attaches
 * to a required parent. The parent then serves both as the root and as the place bind searches.
 * bind finds the three children in a fixed order and throws with the name of the first one not
 * found.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ExpandableTextView;

public final class ViewQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textEllipsize;

  @NonNull
  public final TextView textInput;

  /**
   * A custom type: the typed assignment in bind checks this class, so an ordinary TextView with
   * this id throws ClassCastException rather than binding.
   */
  @NonNull
  public final ExpandableTextView textQuestionDetail;

  private ViewQuestionBinding(@NonNull View rootView, @NonNull TextView textEllipsize,
      @NonNull TextView textInput, @NonNull ExpandableTextView textQuestionDetail) {
    this.rootView = rootView;
    this.textEllipsize = textEllipsize;
    this.textInput = textInput;
    this.textQuestionDetail = textQuestionDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, because @NonNull is only an annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent at once; this layout has no detached form.
    inflater.inflate(R.layout.view_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.text_ellipsize;
      TextView textEllipsize = ViewBindings.findChildViewById(rootView, id);
      if (textEllipsize == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Example: with text_input and text_question_detail both missing, the error names
      // text_input, because it is checked first.
      id = R.id.text_question_detail;
      ExpandableTextView textQuestionDetail = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionDetail == null) {
        break missingId;
      }

      return new ViewQuestionBinding(rootView, textEllipsize, textInput, textQuestionDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
