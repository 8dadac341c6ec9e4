/*
 * Builds one user row: it inflates item_user, hides its selection controls, and adds a contact
 * button in code at the end of the row's RelativeLayout. Callers bind the row with attachUser and
 * turn on the controls they need through the show methods. Tapping the contact button opens the
 * row's SushiMenu when one is set. Otherwise it opens a call/text/e-mail/add-contact popup that
 * reports to the ContactListener for the bound user.
 */
package co.mimelix.yellorecruiter.users.list.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.databinding.ItemUserBinding;
import co.mimelix.yellorecruiter.views.SushiMenu;

import com.pridenor.rc2module.models.RC2User;

/**
 * One user row (item_user): name, e-mail, a status icon, optional left radio button or check box,
 * an optional right check box and an optional contact button at the end.
 */
public class UserItemView extends FrameLayout {

    /**
     * Receives the contact actions picked from the row's contact button.
     */
    public interface ContactListener {
        void callUser(RC2User user);

        void textUser(RC2User user);

        void emailUser(RC2User user);

        void addUserToContacts(RC2User user);
    }

    /**
     * Holds the inflated item_user layout, which is attached to this FrameLayout.
     */
    private final ItemUserBinding binding;
    /**
     * Not part of the layout; created in the constructor and only shown through showContactView.
     */
    private final ImageView contactView;
    /**
     * The user last passed to attachUser; null until then, which keeps the contact popup from
     * opening.
     */
    private RC2User user;
    private SushiMenu sushiMenu;
    private ContactListener contactListener;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemUserBinding.inflate(LayoutInflater.from(context), this, true);
        // Selection controls are off until a caller turns them on.
        binding.radioLeft.setVisibility(GONE);
        binding.checkboxLeft.setVisibility(GONE);
        binding.checkboxRight.setVisibility(GONE);

        contactView = new ImageView(context);
        contactView.setImageResource(R.drawable.ic_dropdown_gray_24dp);
        // The button is aligned to the parent's end and centered vertically inside the row's outer
        // RelativeLayout, so it sits at the row's trailing edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.itemUserOutterRl.addView(contactView, params);
        contactView.setVisibility(GONE);
        contactView.setOnClickListener(v -> showContactMenu());
    }

    public static UserItemView getInstance(Context context) {
        return new UserItemView(context);
    }

    /**
     * Shows the user's name and e-mail; the e-mail line is hidden when the user has none.
     */
    public void attachUser(RC2User user, int position) {
        // The user is kept for the contact menu callbacks; the position argument is not used.
        this.user = user;
        binding.textName.setText(user.getFullName());
        String email = user.getEmailAddress();
        binding.textEmail.setText(email);
        // Both null and "" count as no e-mail, so the line is hidden rather than shown blank.
        binding.textEmail.setVisibility(email == null || email.isEmpty() ? GONE : VISIBLE);
    }

    public void showLeftRadioButton(boolean show) {
        binding.radioLeft.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLeftCheckbox(boolean show) {
        binding.checkboxLeft.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightCheckbox(boolean show) {
        binding.checkboxRight.setVisibility(show ? VISIBLE : GONE);
    }

    public CheckBox getCheckboxLeft() {
        return binding.checkboxLeft;
    }

    public RadioButton getRadioLeft() {
        return binding.radioLeft;
    }

    public ImageView getIconView() {
        return binding.imageIcon;
    }

    public void setIconViewDrawable(Drawable drawable) {
        binding.imageIcon.setImageDrawable(drawable);
    }

    public void showContactView(boolean show) {
        contactView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A row menu set here replaces the contact actions on the contact button.
     */
    public void setSushiMenu(SushiMenu sushiMenu) {
        this.sushiMenu = sushiMenu;
    }

    public void setContactListener(ContactListener contactListener) {
        this.contactListener = contactListener;
    }

    /**
     * With neither a SushiMenu nor both a listener and a bound user, a tap does nothing.
     */
    @SuppressLint("RestrictedApi")
    private void showContactMenu() {
        if (sushiMenu != null) {
            sushiMenu.attachMenuToView(contactView, Gravity.END).show();
        } else if (contactListener != null && user != null) {
            PopupMenu popupMenu = new PopupMenu(getContext(), contactView);
            popupMenu.inflate(R.menu.menu_user_contact);
            popupMenu.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.action_call) {
                    contactListener.callUser(user);
                } else if (id == R.id.action_text) {
                    contactListener.textUser(user);
                } else if (id == R.id.action_email) {
                    contactListener.emailUser(user);
                } else if (id == R.id.action_add_contact) {
                    contactListener.addUserToContacts(user);
                }
                // Returning true marks every item click as handled, including ids not matched
                // above.
                return true;
            });
            popupMenu.show();
        }
    }
}
