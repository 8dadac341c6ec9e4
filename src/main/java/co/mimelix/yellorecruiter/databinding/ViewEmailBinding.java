/*
 * Inflates the view_email layout, or takes one already inflated, and collects typed references to
 * its LinearLayout root and nine child views into one immutable holder. Both inflate overloads end
 * in bind. bind looks up each id in a fixed order and either builds the holder or throws with the
 * name of the first id it could not find. Callers read the public final fields directly. Nothing
 * is cached between calls, so each inflate or bind returns a new instance over the given views.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;

public final class ViewEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectEmailTemplate;

  @NonNull
  public final CustomEditText textFromEmail;

  @NonNull
  public final CustomEditText textFromName;

  @NonNull
  public final CustomEditText textMessage;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final CustomEditText textSubject;

  @NonNull
  public final TextView textTemplate;

  @NonNull
  public final CustomEditText textToEmail;

  @NonNull
  public final WebView webviewMessage;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup
   * result.
   */
  private ViewEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSelectEmailTemplate, @NonNull CustomEditText textFromEmail,
      @NonNull CustomEditText textFromName, @NonNull CustomEditText textMessage,
      @NonNull TextView textQuestion, @NonNull CustomEditText textSubject,
      @NonNull TextView textTemplate, @NonNull CustomEditText textToEmail,
      @NonNull WebView webviewMessage) {
    this.rootView = rootView;
    this.layoutSelectEmailTemplate = layoutSelectEmailTemplate;
    this.textFromEmail = textFromEmail;
    this.textFromName = textFromName;
    this.textMessage = textMessage;
    this.textQuestion = textQuestion;
    this.textSubject = textSubject;
    this.textTemplate = textTemplate;
    this.textToEmail = textToEmail;
    this.webviewMessage = webviewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no parent-derived layout params for the root, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies layout params.
    // Attaching happens by hand below, which keeps root as the inflated view rather than the
    // parent; bind's LinearLayout cast depends on that.
    View root = inflater.inflate(R.layout.view_email, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. A null
      // parent works only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_select_email_template;
      LinearLayout layoutSelectEmailTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectEmailTemplate == null) {
        break missingId;
      }

      id = R.id.text_from_email;
      CustomEditText textFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFromEmail == null) {
        break missingId;
      }

      id = R.id.text_from_name;
      CustomEditText textFromName = ViewBindings.findChildViewById(rootView, id);
      if (textFromName == null) {
        break missingId;
      }

      id = R.id.text_message;
      CustomEditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_subject;
      CustomEditText textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.text_template;
      TextView textTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textTemplate == null) {
        break missingId;
      }

      id = R.id.text_to_email;
      CustomEditText textToEmail = ViewBindings.findChildViewById(rootView, id);
      if (textToEmail == null) {
        break missingId;
      }

      id = R.id.webview_message;
      WebView webviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (webviewMessage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. For example, if text_message is absent,
      // control leaves at its check with id set to R.id.text_message, and this line never runs.
      return new ViewEmailBinding((LinearLayout) rootView, layoutSelectEmailTemplate, textFromEmail,
          textFromName, textMessage, textQuestion, textSubject, textTemplate, textToEmail,
          webviewMessage);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // layout element instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
