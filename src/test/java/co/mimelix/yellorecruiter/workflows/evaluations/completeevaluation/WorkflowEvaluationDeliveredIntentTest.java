/*
 * Creates a task with no previous assignee and opens it, then taps Complete evaluation. The intent
 * the details screen started is passed through a parcel round trip before the activity is
 * launched. The test then waits until the form's title and its Rating question both appear.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Completing a workflow evaluation as on a device, where the system hands the evaluation screen its
 * intent (the task's WorkflowManager) through a parcel. In its own class because a second signed-in
 * case in one class finds no tasks: the app's static WonderfulManager keeps writing into the first
 * case's database.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowEvaluationDeliveredIntentTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void opensTheFormOfATaskNobodyHandedOn() throws Exception {
        // A task assigned straight to the recruiter: it has no previous assignee
        WorkflowSteps.newTask("Cole", "Cain").remove("previous_assignee");
        Activity details = WorkflowSteps.openTask("Cole");

        tap(details, "Complete evaluation");
        // peek leaves the intent in place, and getNextStartedActivity below then takes it.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Activity evaluation = AppHost.start(delivered(shadowOf(details).getNextStartedActivity()));
        waitUntil(() -> shows(evaluation, "Interview Evaluation") && shows(evaluation, "Rating"));
    }

    /** The intent as the system hands it to the started activity: written to a parcel and read back. */
    private static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start, or createFromParcel would read from the end of the written data.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Bundle extras are unparcelled only when first read. With the app's class loader they can
        // rebuild app classes such as the WorkflowManager.
        delivered.setExtrasClassLoader(WorkflowEvaluationActivity.class.getClassLoader());
        return delivered;
    }
}
