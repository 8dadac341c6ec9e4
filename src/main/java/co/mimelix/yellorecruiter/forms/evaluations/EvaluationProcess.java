package co.mimelix.yellorecruiter.forms.evaluations;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2User;

/**
 * One pass through evaluating a candidate: who is evaluated (subject), who evaluates, at which
 * event, the chosen form and, when an existing evaluation is opened, that evaluation. The entry
 * point says where the pass began: 1 the candidate's forms list, 2 the candidate profile.
 */
public class EvaluationProcess implements Parcelable {

    private final int entryPoint;
    private final RC2User subject;
    private final RC2User evaluator;
    private final RC2Event event;
    private RC2Form selectedForm;
    private RC2Evaluation evaluation;

    public EvaluationProcess(int entryPoint, RC2User subject, RC2User evaluator, RC2Event event) {
        this.entryPoint = entryPoint;
        this.subject = subject;
        this.evaluator = evaluator;
        this.event = event;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the fields. A form or evaluation written as null reads back as null.
     */
    protected EvaluationProcess(Parcel in) {
        entryPoint = in.readInt();
        subject = in.readParcelable(RC2User.class.getClassLoader());
        evaluator = in.readParcelable(RC2User.class.getClassLoader());
        event = in.readParcelable(RC2Event.class.getClassLoader());
        selectedForm = in.readParcelable(RC2Form.class.getClassLoader());
        evaluation = in.readParcelable(RC2Evaluation.class.getClassLoader());
    }

    /**
     * The same subject, evaluator and event, begun again from the forms list with no form or
     * evaluation chosen.
     */
    public EvaluationProcess restartProcess() {
        // Entry point 1 is the candidate's forms list.
        return new EvaluationProcess(1, subject, evaluator, event);
    }

    public int getEntryPoint() {
        return entryPoint;
    }

    public RC2User getSubject() {
        return subject;
    }

    /**
     * Needs a subject; a process built with a null subject throws here.
     */
    public Integer getSubjectId() {
        return subject.getUserId();
    }

    /**
     * The author of the opened evaluation, otherwise the evaluator the process was started with.
     */
    public Integer getEvaluatorId() {
        return evaluation != null ? evaluation.getEvaluatorId() : evaluator.getUserId();
    }

    /**
     * The author of the opened evaluation, or -1 when no evaluation is open.
     */
    public int getPreviousEvaluatorId() {
        // Also -1 when the opened evaluation carries no evaluator id, so a null is never unboxed
        // into the int.
        return evaluation != null && evaluation.getEvaluatorId() != null ? evaluation.getEvaluatorId() : -1;
    }

    public RC2Event getEvent() {
        return event;
    }

    public Integer getEventId() {
        return event.getEventId();
    }

    public void setSelectedForm(RC2Form selectedForm) {
        this.selectedForm = selectedForm;
    }

    /**
     * The chosen form, else the form of the opened evaluation, else null.
     */
    public Integer getSelectedFormId() {
        if (selectedForm != null) {
            return selectedForm.getFormId();
        }
        return evaluation != null ? evaluation.getFormId() : null;
    }

    public void setEvaluation(RC2Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public RC2Evaluation getEvaluation() {
        return evaluation;
    }

    /**
     * Null for a new evaluation.
     */
    public Integer getFormRequestId() {
        return evaluation != null ? evaluation.getFormRequestId() : null;
    }

    public boolean isDraft() {
        // A process with no opened evaluation is never a draft.
        return evaluation != null && evaluation.isDraft();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order of the Parcel constructor.
        dest.writeInt(entryPoint);
        dest.writeParcelable(subject, flags);
        dest.writeParcelable(evaluator, flags);
        dest.writeParcelable(event, flags);
        dest.writeParcelable(selectedForm, flags);
        dest.writeParcelable(evaluation, flags);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<EvaluationProcess> CREATOR = new Creator<EvaluationProcess>() {
        @Override
        public EvaluationProcess createFromParcel(Parcel in) {
            return new EvaluationProcess(in);
        }

        @Override
        public EvaluationProcess[] newArray(int size) {
            return new EvaluationProcess[size];
        }
    };
}
