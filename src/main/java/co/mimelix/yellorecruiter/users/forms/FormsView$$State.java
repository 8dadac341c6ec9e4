/*
 * Implements FormsView as a proxy. Each view call becomes a command object, which goes to a
 * ViewCommands queue and then to every view attached in mViews. Each public method follows the
 * same order: build the command, call beforeApply, and return early if no view is attached.
 * Otherwise it records the command in each view's current state, invokes the real method on that
 * view, then calls afterApply. restoreState later replays queued commands onto a view through each
 * command's apply, which repeats the call and records the command again.
 */
package co.mimelix.yellorecruiter.users.forms;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Evaluation;

import java.util.List;
import java.util.Set;

/**
 * The type parameter and the implemented interface are the same FormsView, so this object can be
 * handed to a presenter wherever a FormsView is expected while the real views stay behind it in
 * mViews.
 */
public class FormsView$$State extends MvpViewState<co.mimelix.yellorecruiter.users.forms.FormsView> implements co.mimelix.yellorecruiter.users.forms.FormsView
{

	@Override
	public void restoreState(co.mimelix.yellorecruiter.users.forms.FormsView mvpView, Set<ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>> currentState) {
		// With nothing queued there is nothing to replay, so the view's current state set is left
		// as it is.
		if (viewCommands.isEmpty()) {
			return;
		}

		// Replay goes through the queue, which receives both the target view and the set of
		// commands that view already holds.
		viewCommands.reapply(mvpView, currentState);
	}

	/**
	 * Keeps commands between calls; every method below shares it through beforeApply and
	 * afterApply, and restoreState through reapply.
	 */
	private ViewCommands<co.mimelix.yellorecruiter.users.forms.FormsView> viewCommands = new ViewCommands<>();

	@Override
	public void showMyForms(List<RC2Evaluation> rc2Evaluations)
	{
		ShowMyFormsCommand command = new ShowMyFormsCommand(rc2Evaluations);
		// beforeApply runs before the no-view check, so the command reaches the queue even when
		// mViews is null or empty. For example, a call made while no view is attached still leaves
		// a ShowMyFormsCommand for restoreState to replay.
		viewCommands.beforeApply(command);

		// No attached view: stop here, which also skips afterApply for this command.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			// The command is added to the view's state before the view method runs; apply below
			// uses the reverse order.
			getCurrentState(view).add(command);
			view.showMyForms(rc2Evaluations);
		}

		// Reached only after every view in mViews has received the call.
		viewCommands.afterApply(command);
	}

	/**
	 * Keeps the list reference passed in, and that same reference is handed to the view on replay.
	 */
	class ShowMyFormsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final List<RC2Evaluation> myForms;

		ShowMyFormsCommand(List<RC2Evaluation> myForms)
		{
			// The first argument is the method name as a string tag and the second is the strategy
			// class, matching the RunOnceStrategy annotation on FormsView.showMyForms.
			super("showMyForms", RunOnceStrategy.class);
			this.myForms = myForms;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.showMyForms(myForms);
			// Re-registers the command in the view's current state after replay, keeping that set
			// in step with what the view has been shown.
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void showMyFormsEmpty(boolean showAddEvaluation)
	{
		ShowMyFormsEmptyCommand command = new ShowMyFormsEmptyCommand(showAddEvaluation);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.showMyFormsEmpty(showAddEvaluation);
		}

		viewCommands.afterApply(command);
	}

	class ShowMyFormsEmptyCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		/**
		 * Holds the showAddEvaluation argument under another name; the value is passed to the view
		 * unchanged.
		 */
		public final boolean addEvaluationVisible;

		ShowMyFormsEmptyCommand(boolean addEvaluationVisible)
		{
			super("showMyFormsEmpty", RunOnceStrategy.class);
			this.addEvaluationVisible = addEvaluationVisible;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.showMyFormsEmpty(addEvaluationVisible);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void showOtherForms(List<RC2Evaluation> rc2Evaluations)
	{
		// Mirrors showMyForms: also RunOnceStrategy, and also keeps the list reference it is
		// given.
		ShowOtherFormsCommand command = new ShowOtherFormsCommand(rc2Evaluations);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.showOtherForms(rc2Evaluations);
		}

		viewCommands.afterApply(command);
	}

	class ShowOtherFormsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final List<RC2Evaluation> otherForms;

		ShowOtherFormsCommand(List<RC2Evaluation> otherForms)
		{
			super("showOtherForms", RunOnceStrategy.class);
			this.otherForms = otherForms;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.showOtherForms(otherForms);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void showOtherFormsEmpty()
	{
		// The command takes no arguments, but a new instance is still built on each call.
		ShowOtherFormsEmptyCommand command = new ShowOtherFormsEmptyCommand();
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.showOtherFormsEmpty();
		}

		viewCommands.afterApply(command);
	}

	class ShowOtherFormsEmptyCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		ShowOtherFormsEmptyCommand()
		{
			super("showOtherFormsEmpty", RunOnceStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.showOtherFormsEmpty();
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void goToAddForm(EvaluationProcess evaluationProcess)
	{
		GoToAddFormCommand command = new GoToAddFormCommand(evaluationProcess);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.goToAddForm(evaluationProcess);
		}

		viewCommands.afterApply(command);
	}

	class GoToAddFormCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final EvaluationProcess evaluationProcess;

		GoToAddFormCommand(EvaluationProcess evaluationProcess)
		{
			// SkipStrategy matches the annotation on goToAddForm in FormsView, as for goToViewForm
			// and showSnackbar.
			super("goToAddForm", SkipStrategy.class);
			this.evaluationProcess = evaluationProcess;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.goToAddForm(evaluationProcess);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void setHeader(String fullName)
	{
		SetHeaderCommand command = new SetHeaderCommand(fullName);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.setHeader(fullName);
		}

		viewCommands.afterApply(command);
	}

	class SetHeaderCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final String fullName;

		SetHeaderCommand(String fullName)
		{
			// setHeader carries no strategy annotation in FormsView, and its command is built with
			// AddToEndStrategy; hideOtherReviews and setEvaluationEmptyText follow the same rule.
			super("setHeader", AddToEndStrategy.class);
			this.fullName = fullName;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.setHeader(fullName);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void showSnackbar(SnackbarOption snackbarOption)
	{
		ShowSnackbarCommand command = new ShowSnackbarCommand(snackbarOption);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.showSnackbar(snackbarOption);
		}

		viewCommands.afterApply(command);
	}

	class ShowSnackbarCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final SnackbarOption snackbarOption;

		ShowSnackbarCommand(SnackbarOption snackbarOption)
		{
			// Same SkipStrategy as the two navigation commands.
			super("showSnackbar", SkipStrategy.class);
			this.snackbarOption = snackbarOption;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.showSnackbar(snackbarOption);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void goToViewForm(EvaluationProcess evaluationProcess)
	{
		GoToViewFormCommand command = new GoToViewFormCommand(evaluationProcess);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.goToViewForm(evaluationProcess);
		}

		viewCommands.afterApply(command);
	}

	class GoToViewFormCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final EvaluationProcess evaluationProcess;

		GoToViewFormCommand(EvaluationProcess evaluationProcess)
		{
			// Shares the strategy of goToAddForm but has its own name tag, so the two navigation
			// calls stay distinct commands.
			super("goToViewForm", SkipStrategy.class);
			this.evaluationProcess = evaluationProcess;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.goToViewForm(evaluationProcess);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void hideOtherReviews()
	{
		HideOtherReviewsCommand command = new HideOtherReviewsCommand();
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.hideOtherReviews();
		}

		viewCommands.afterApply(command);
	}

	class HideOtherReviewsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		HideOtherReviewsCommand()
		{
			super("hideOtherReviews", AddToEndStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.hideOtherReviews();
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void setEvaluationEmptyText(String emptyText)
	{
		SetEvaluationEmptyTextCommand command = new SetEvaluationEmptyTextCommand(emptyText);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.setEvaluationEmptyText(emptyText);
		}

		viewCommands.afterApply(command);
	}

	class SetEvaluationEmptyTextCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		public final String emptyText;

		SetEvaluationEmptyTextCommand(String emptyText)
		{
			super("setEvaluationEmptyText", AddToEndStrategy.class);
			this.emptyText = emptyText;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.setEvaluationEmptyText(emptyText);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void logout(boolean isSessionExpired)
	{
		// logout, showKeyboard and hideKeyboard are not declared in FormsView itself, so they
		// reach this class through the interface FormsView extends; all three use
		// AddToEndStrategy.
		LogoutCommand command = new LogoutCommand(isSessionExpired);
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.logout(isSessionExpired);
		}

		viewCommands.afterApply(command);
	}

	class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		/**
		 * Holds the isSessionExpired argument under a shorter name.
		 */
		public final boolean sessionExpired;

		LogoutCommand(boolean sessionExpired)
		{
			super("logout", AddToEndStrategy.class);
			this.sessionExpired = sessionExpired;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.logout(sessionExpired);
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void showKeyboard()
	{
		ShowKeyboardCommand command = new ShowKeyboardCommand();
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.showKeyboard();
		}

		viewCommands.afterApply(command);
	}

	class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		ShowKeyboardCommand()
		{
			super("showKeyboard", AddToEndStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.showKeyboard();
			getCurrentState(mvpView).add(this);
		}
	}

	@Override
	public void hideKeyboard()
	{
		HideKeyboardCommand command = new HideKeyboardCommand();
		viewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (co.mimelix.yellorecruiter.users.forms.FormsView view : mViews) {
			getCurrentState(view).add(command);
			view.hideKeyboard();
		}

		viewCommands.afterApply(command);
	}

	class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.users.forms.FormsView>
	{
		HideKeyboardCommand()
		{
			// Showing and hiding the keyboard are separate commands with separate name tags, both
			// under AddToEndStrategy.
			super("hideKeyboard", AddToEndStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.users.forms.FormsView mvpView) {
			mvpView.hideKeyboard();
			getCurrentState(mvpView).add(this);
		}
	}
}
