/*
 * View contract for the evaluations screen, adding nothing to NavigationView.
 */
package co.mimelix.yellorecruiter.workflows.evaluations

import co.mimelix.eriksen.CreateViewState
import co.mimelix.yellorecruiter.base.NavigationView

@CreateViewState
interface EvaluationsView : NavigationView
