package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection

import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.AddCandidateEventDefaultCollectFormUseCase
import com.pridenor.rc2module.models.RC2Form
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Presenter for the collect form selection screen to choose the form used to pull collect form when using the add candidate dialog.
 * @param eventId the id of the event currently.
 */
class AddCandidateDefaultCollectFormSelectionPresenter @JvmOverloads constructor(
  eventId: Int,
  selectedItems: Set<RC2Form>,
  isEventVisible: Boolean,
  private val addCandidateEventDefaultCollectFormUseCase: AddCandidateEventDefaultCollectFormUseCase =
      AddCandidateEventDefaultCollectFormUseCase.getInstance(eventId)
) : CollectFormSelectionPresenter(selectedItems, isEventVisible) {

  /**
   * @suppress
   */
  private val defaultCheckBoxShouldBeCheckedBiFunction =
      BiFunction<Boolean, Boolean, Boolean> { hasSavedDefaultCollectForm, hasSeenDialog -> hasSavedDefaultCollectForm || !hasSeenDialog }

  // =============================================================================================
  // Initialization
  // =============================================================================================

  /**
   * @suppress
   */
  @Suppress("DuplicatedCode")
  override fun loadData() {
    // The checkbox is set up after the parent has loaded its data, and its value arrives later
    // from the IO thread.
    super.loadData()
    initializeCheckboxDefault()
  }

  /**
   * Initialize the "Set collect form as default" checkbox.
   */
  private fun initializeCheckboxDefault() {
    viewState.showCheckbox()
    // The box starts checked when a default is already saved or when the dialog has never been
    // seen; only a seen dialog with no saved default leaves it unchecked.
    Single.zip(
        addCandidateEventDefaultCollectFormUseCase.hasSavedDefaultCollectFormForEvent(),
        addCandidateEventDefaultCollectFormUseCase.hasSeenDialog(),
        defaultCheckBoxShouldBeCheckedBiFunction
    ).compose(transformer.applySingleIoSchedulers())
        .subscribe({ isDefaultCollectForm ->
          isChecked = isDefaultCollectForm
          viewState.setCheckboxDefault(isDefaultCollectForm)
        }, { })
  }

  /**
   * Show the "OK" button.
   * @suppress
   */
  override fun start() {
    super.start()
    // Shows the positive button whenever the dialog starts.
    viewState.showPositive(true)
  }

  // =============================================================================================
  // Saving items
  // =============================================================================================

  /**
   * Perform a save action based on if the "Set default collect form" checkbox was checked or not on dialog close.
   * @param rc2FormId the selected collect form id.
   * @return the completable for the action.
   */
  private fun getActionOnItemSelected(rc2FormId: Int): Completable {
    // The checkbox state at close decides the action, so unchecking it removes any default saved
    // earlier for this event.
    return if (isChecked) {
      addCandidateEventDefaultCollectFormUseCase.saveDefaultCollectFormForEvent(rc2FormId)
    } else {
      addCandidateEventDefaultCollectFormUseCase.clearDefaultCollectFormForEvent()
    }
  }

  /**
   * @suppress
   */
  @Suppress("DuplicatedCode")
  override fun saveItemsAndExit() {
    // Only the first selected form is used; with nothing selected no save or clear happens and the
    // dialog simply exits.
    val checkCollectFormsCompletable = selectedItems.firstOrNull()?.let { rc2Form ->
      getActionOnItemSelected(rc2Form.formId)
    } ?: Completable.complete()

    // The parent save runs only after the default is saved or cleared; if that fails, the dialog
    // does not exit.
    checkCollectFormsCompletable
        .compose(transformer.applyCompletableIoSchedulers())
        .subscribe({ super.saveItemsAndExit() }, { })
  }
}
