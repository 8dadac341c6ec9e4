/*
 * Binds the fragment_add_candidate_type_code layout to six CharacterEntryEditText fields, the
 * LinearLayout that contains them and a divider, under a RelativeLayout root. inflate creates the
 * layout and passes it to bind, which finds every child by ID and throws a NullPointerException
 * naming the first missing one. The entry fields are declared, looked up and passed to the
 * constructor in alphabetical order of their names, not in entry order one to six.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CharacterEntryEditText;

public final class FragmentAddCandidateTypeCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field order is five, four, one, six, three, two; code that walks the entries in sequence must
   * name them individually rather than follow declaration order.
   */
  @NonNull
  public final CharacterEntryEditText charEntryFive;

  @NonNull
  public final CharacterEntryEditText charEntryFour;

  @NonNull
  public final CharacterEntryEditText charEntryOne;

  @NonNull
  public final CharacterEntryEditText charEntrySix;

  @NonNull
  public final CharacterEntryEditText charEntryThree;

  @NonNull
  public final CharacterEntryEditText charEntryTwo;

  @NonNull
  public final LinearLayout characterEntryContainer;

  /**
   * Typed as a plain View, so any view with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * All six entry parameters share one type, so swapping two arguments would still compile and
   * silently bind the wrong box to a field.
   */
  private FragmentAddCandidateTypeCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CharacterEntryEditText charEntryFive,
      @NonNull CharacterEntryEditText charEntryFour, @NonNull CharacterEntryEditText charEntryOne,
      @NonNull CharacterEntryEditText charEntrySix,
      @NonNull CharacterEntryEditText charEntryThree, @NonNull CharacterEntryEditText charEntryTwo,
      @NonNull LinearLayout characterEntryContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.charEntryFive = charEntryFive;
    this.charEntryFour = charEntryFour;
    this.charEntryOne = charEntryOne;
    this.charEntrySix = charEntrySix;
    this.charEntryThree = charEntryThree;
    this.charEntryTwo = charEntryTwo;
    this.characterEntryContainer = characterEntryContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCandidateTypeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCandidateTypeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it by hand
    // afterward, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_candidate_type_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCandidateTypeCodeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only char_entry_one and divider are missing, the lookups for five and four
    // succeed, the break happens at one, and divider is never checked.
    missingId: {
      id = R.id.char_entry_five;
      CharacterEntryEditText charEntryFive = ViewBindings.findChildViewById(rootView, id);
      if (charEntryFive == null) {
        break missingId;
      }

      id = R.id.char_entry_four;
      CharacterEntryEditText charEntryFour = ViewBindings.findChildViewById(rootView, id);
      if (charEntryFour == null) {
        break missingId;
      }

      id = R.id.char_entry_one;
      CharacterEntryEditText charEntryOne = ViewBindings.findChildViewById(rootView, id);
      if (charEntryOne == null) {
        break missingId;
      }

      id = R.id.char_entry_six;
      CharacterEntryEditText charEntrySix = ViewBindings.findChildViewById(rootView, id);
      if (charEntrySix == null) {
        break missingId;
      }

      id = R.id.char_entry_three;
      CharacterEntryEditText charEntryThree = ViewBindings.findChildViewById(rootView, id);
      if (charEntryThree == null) {
        break missingId;
      }

      id = R.id.char_entry_two;
      CharacterEntryEditText charEntryTwo = ViewBindings.findChildViewById(rootView, id);
      if (charEntryTwo == null) {
        break missingId;
      }

      // This ID is camelCase while the entry IDs use underscores; the lookup matches the layout's
      // ID exactly as spelled.
      id = R.id.characterEntryContainer;
      LinearLayout characterEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (characterEntryContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws a
      // ClassCastException only after all eight children were found.
      return new FragmentAddCandidateTypeCodeBinding((RelativeLayout) rootView, charEntryFive,
          charEntryFour, charEntryOne, charEntrySix, charEntryThree, charEntryTwo,
          characterEntryContainer, divider);
    }
    // id is the ID from the step that broke out, so the message names exactly one missing view
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
