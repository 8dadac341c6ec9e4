/*
 * Shows a profile form with four fixed question views (first name, last name, email and phone) and
 * a container that gains one QuestionView per custom field. Each add method initialises its view
 * with a label resource and a value, makes it visible, and attaches one shared click listener.
 * That listener forwards to whatever OnChildQuestionClick is set when the click happens.
 * clearFields empties only the custom container.
 */
package co.mimelix.yellorecruiter.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.List;

public class DefaultProfileDataView extends LinearLayout {

    private final Activity activity;

    public interface OnChildQuestionClick {
        void onChildQuestionClick(String fieldLabel, boolean isReadOnly, boolean isUrl);
    }

    private OnChildQuestionClick onChildQuestionClick;

    @BindView(R.id.view_profile_question_first_name)
    QuestionView firstNameView;

    @BindView(R.id.view_profile_question_last_name)
    QuestionView lastNameView;

    @BindView(R.id.view_profile_question_email_address)
    QuestionView emailAddressView;

    @BindView(R.id.view_profile_question_phone_number)
    QuestionView phoneNumberView;

    @BindView(R.id.layout_custom_profile_question_fields)
    LinearLayout customFieldsLayout;

    private QuestionView.OnQuestionClick onQuestionClick;

    public DefaultProfileDataView(Context context) {
        this(context, null);
    }

    public DefaultProfileDataView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DefaultProfileDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Outside the layout editor the context must be an Activity, or the cast throws
        // ClassCastException. The editor preview gets null instead.
        if (!isInEditMode()) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        LayoutInflater.from(context).inflate(R.layout.view_default_profile_data, this, true);
        // Binds after inflation so the ids resolve in the children just added.
        ButterKnife.bind(this);

    }

    /**
     * The four fixed views keep their content and visibility and only custom fields are removed.
     * Call this before re-adding custom fields, or they are duplicated.
     */
    public void clearFields() {
        customFieldsLayout.removeAllViews();
    }


    public void addFirstName(String firstName) {
        firstNameView.init(activity,
                getContext().getString(R.string.first_name_label),
                firstName,
                false,
                false,
                "first-name");
        firstNameView.setVisibility(VISIBLE);
        firstNameView.setOnQuestionClick(getOnQuestionClickListener());
    }

    public void addLastName(String lastName) {
        lastNameView.init(activity,
                getContext().getString(R.string.last_name_label),
                lastName,
                false,
                false,
                "last-name");
        lastNameView.setVisibility(VISIBLE);
        lastNameView.setOnQuestionClick(getOnQuestionClickListener());
    }

    public void addEmailAddress(String emailAddress, boolean isReadOnly) {
        emailAddressView.init(activity,
                getContext().getString(R.string.email_label),
                emailAddress,
                false,
                false,
                "email-address");
        emailAddressView.setVisibility(VISIBLE);
        emailAddressView.setOnQuestionClick(getOnQuestionClickListener());
        // Here read-only changes only the answer's colour to half black; the click listener is
        // attached either way.
        if (isReadOnly) {
            emailAddressView.answer.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.half_black));
        }
    }

    public void addPhoneNumber(String phoneNumber) {
        // Defaults to read-only.
        addPhoneNumber(phoneNumber, true);
    }

    public void addPhoneNumber(String phoneNumber, boolean isReadOnly) {
        phoneNumberView.init(activity,
                getContext().getString(R.string.phone_number_label),
                phoneNumber,
                isReadOnly,
                false,
                "phone-number");
        phoneNumberView.setVisibility(VISIBLE);
        // Unlike the email field, the click listener is attached only when read-only. An editable
        // phone number is shown in half black with no listener.
        if (isReadOnly) {
            phoneNumberView.setOnQuestionClick(getOnQuestionClickListener());
        } else {
            phoneNumberView.answer.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.half_black));
        }
    }

    public void addCustomField(List<RC2FieldAnswer> fieldAnswers, boolean isAnswer) {

        // A null or empty list adds nothing. Otherwise the first answer supplies the label, the
        // field id and whether the field is a URL.
        if (fieldAnswers != null && !fieldAnswers.isEmpty()) {

            boolean isUrl = fieldAnswers.get(0).getAnswerType().equals(FormQuestion.AnswerType.URL);

            // A new view is appended on every call.
            QuestionView childView = new QuestionView(getContext());
            childView.init(activity,
                    fieldAnswers.get(0).getFieldLabel(),
                    fieldAnswers,
                    isUrl,
                    true,
                    isAnswer,
                    fieldAnswers.get(0).getFieldId());

            customFieldsLayout.addView(childView);
            childView.setOnQuestionClick(getOnQuestionClickListener());
        }
    }

    public void setOnChildQuestionClick(OnChildQuestionClick onChildQuestionClick) {
        this.onChildQuestionClick = onChildQuestionClick;
    }

    /**
     * Created lazily once and shared by every question view. It reads onChildQuestionClick at
     * click time, so setOnChildQuestionClick can be called before or after the add methods. While
     * that listener is null, clicks are ignored.
     */
    private QuestionView.OnQuestionClick getOnQuestionClickListener() {
        if (onQuestionClick == null) {
            onQuestionClick = (fieldLabel, isReadOnly, isUrl) -> {
                if (onChildQuestionClick != null) {
                    onChildQuestionClick.onChildQuestionClick(fieldLabel, isReadOnly, isUrl);
                }
            };
        }
        return onQuestionClick;
    }

}
