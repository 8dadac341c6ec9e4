/*
 * Declares a Dagger Android subcomponent that injects EvaluationsActivity, with an abstract method
 * binding its Factory as a generic AndroidInjector.Factory; the private constructor prevents
 * instantiation.
 */
package co.mimelix.yellorecruiter.workflows;

import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity;

import dagger.android.AndroidInjector;

public abstract class WorkflowsUIModule_EvaluationActivity {

    private WorkflowsUIModule_EvaluationActivity() {}

    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(EvaluationsActivitySubcomponent.Factory builder);

    /**
     * The nested Factory is the type the binding method takes.
     */
    public interface EvaluationsActivitySubcomponent extends AndroidInjector<EvaluationsActivity> {

        interface Factory extends AndroidInjector.Factory<EvaluationsActivity> {
        }
    }
}
