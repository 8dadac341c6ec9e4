/*
 * Lets dagger.android inject CandidateSearchActivity: the nested subcomponent injects that
 * activity, and the abstract method takes the subcomponent's factory and returns it typed as a
 * wildcard AndroidInjector.Factory.
 */
package co.mimelix.yellorecruiter.events;

import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchActivity;

import dagger.android.AndroidInjector;

public abstract class EventUIModule_ProvidesCandidateSearchActivity {

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CandidateSearchActivitySubcomponent.Factory builder);

    public interface CandidateSearchActivitySubcomponent extends AndroidInjector<CandidateSearchActivity> {

        interface Factory extends AndroidInjector.Factory<CandidateSearchActivity> {}
    }

    private EventUIModule_ProvidesCandidateSearchActivity() {}

}
