/*
 * Binds the views of the fragment_look_up_code_email layout into typed fields, so callers reach
 * them without looking them up again. Either inflate method builds the view tree and passes it to
 * bind. bind can also take a tree that already exists. It finds each required child by id and
 * hands them all to the private constructor. If any required child is absent, bind throws rather
 * than returning a partly filled object, so none of the public fields can be null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLookUpCodeEmailBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxAddMultipleCandidates;

  @NonNull
  public final TextInputEditText editTextEmailOrCode;

  @NonNull
  public final TextInputLayout layoutInputEmailAddress;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutLookUpEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAddingMultipleCandidates;

  @NonNull
  public final TextView textErrorOops;

  @NonNull
  public final TextView textGotIt;

  @NonNull
  public final TextView textLookUpEmailMessage;

  @NonNull
  public final TextView textLookUpEmailTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores them.
   */
  private FragmentLookUpCodeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxAddMultipleCandidates,
      @NonNull TextInputEditText editTextEmailOrCode,
      @NonNull TextInputLayout layoutInputEmailAddress,
      @NonNull ConstraintLayout layoutLookUpEmail, @NonNull ProgressBar progressBar,
      @NonNull TextView textAddingMultipleCandidates, @NonNull TextView textErrorOops,
      @NonNull TextView textGotIt, @NonNull TextView textLookUpEmailMessage,
      @NonNull TextView textLookUpEmailTitle) {
    this.rootView = rootView;
    this.checkboxAddMultipleCandidates = checkboxAddMultipleCandidates;
    this.editTextEmailOrCode = editTextEmailOrCode;
    this.layoutInputEmailAddress = layoutInputEmailAddress;
    this.layoutLookUpEmail = layoutLookUpEmail;
    this.progressBar = progressBar;
    this.textAddingMultipleCandidates = textAddingMultipleCandidates;
    this.textErrorOops = textErrorOops;
    this.textGotIt = textGotIt;
    this.textLookUpEmailMessage = textLookUpEmailMessage;
    this.textLookUpEmailTitle = textLookUpEmailTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root, so whichever container later
   * adds the tree supplies them.
   */
  @NonNull
  public static FragmentLookUpCodeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching LayoutParams for the root. Attaching
   * is done separately with addView, and only when attachToParent is true, so true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentLookUpCodeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_look_up_code_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each id into the shared local id before its lookup. When a view is missing, the labeled
   * block is left with id still holding that view's id, and the code after the block reports it.
   * Lookups run in alphabetical order of id name, so when several views are missing, only the
   * first in that order is named.
   */
  @NonNull
  public static FragmentLookUpCodeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxAddMultipleCandidates;
      // findChildViewById returns its result through an unchecked generic cast. A child with this
      // id but a different view class therefore fails with ClassCastException at this assignment,
      // before the null check.
      AppCompatCheckBox checkboxAddMultipleCandidates = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAddMultipleCandidates == null) {
        break missingId;
      }

      id = R.id.editTextEmailOrCode;
      TextInputEditText editTextEmailOrCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailOrCode == null) {
        break missingId;
      }

      id = R.id.layoutInputEmailAddress;
      TextInputLayout layoutInputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputEmailAddress == null) {
        break missingId;
      }

      // The root stands in for this view and is taken by cast rather than searched for among
      // children. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutLookUpEmail = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAddingMultipleCandidates;
      TextView textAddingMultipleCandidates = ViewBindings.findChildViewById(rootView, id);
      if (textAddingMultipleCandidates == null) {
        break missingId;
      }

      id = R.id.textErrorOops;
      TextView textErrorOops = ViewBindings.findChildViewById(rootView, id);
      if (textErrorOops == null) {
        break missingId;
      }

      id = R.id.textGotIt;
      TextView textGotIt = ViewBindings.findChildViewById(rootView, id);
      if (textGotIt == null) {
        break missingId;
      }

      id = R.id.textLookUpEmailMessage;
      TextView textLookUpEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLookUpEmailMessage == null) {
        break missingId;
      }

      id = R.id.textLookUpEmailTitle;
      TextView textLookUpEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLookUpEmailTitle == null) {
        break missingId;
      }

      return new FragmentLookUpCodeEmailBinding((ConstraintLayout) rootView,
          checkboxAddMultipleCandidates, editTextEmailOrCode, layoutInputEmailAddress,
          layoutLookUpEmail, progressBar, textAddingMultipleCandidates, textErrorOops, textGotIt,
          textLookUpEmailMessage, textLookUpEmailTitle);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its
    // package:type/name form, so an absent progress bar is reported as something like
    // ...:id/progressBar rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
