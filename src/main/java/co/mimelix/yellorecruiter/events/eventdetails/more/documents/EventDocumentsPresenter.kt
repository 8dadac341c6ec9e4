/*
 * Drives the event documents screen. A per-instance RxStateReducer folds EventDocumentsAction
 * values into EventDocumentsState, and attachView sends each resulting state to the view's render.
 * loadDocuments reduces a loading or refreshing action and runs the use case with
 * RxErrorHandler.resumeOnNetworkFailure, given the DAO query for this event. The RC2Document list
 * is then mapped into adapter items, and onNext reduces DocumentsLoaded. Selection and dialog
 * dismissal reduce message actions directly.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents

import android.text.TextUtils

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import co.mimelix.yellorecruiter.documents.DocumentsAdapterItem
import co.mimelix.yellorecruiter.documents.usecases.LoadEventDocumentsUseCase
import co.mimelix.yellorecruiter.models.FormattedString
import co.mimelix.yellorecruiter.models.MessageState
import co.mimelix.yellorecruiter.utils.Analytics

import com.pridenor.rc2module.database.RC2DocumentDao
import com.pridenor.rc2module.models.RC2Document
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.utils.RxErrorHandler

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable

/**
 * The default use case is built from the same event.eventId.toInt() that the DAO queries use, so
 * remote and local loads target one event.
 */
class EventDocumentsPresenter @JvmOverloads constructor(private val event: RC2Event,
                              private val stateReducer: RxStateReducer<EventDocumentsState, EventDocumentsAction> = RxStateReducer(EventDocumentsState(), EventDocumentsReducer()),
                              private var loadEventDocumentsUseCase: LoadEventDocumentsUseCase = LoadEventDocumentsUseCase(event.eventId.toInt())
) : RxPresenter<EventDocumentsView, List<DocumentsAdapterItem>>() {

    /**
     * Holds only the state-rendering subscription. Calling clear in detachView disposes it but
     * keeps the container usable for the next attachView.
     */
    private val viewDisposable = CompositeDisposable()

    override fun attachView(view: EventDocumentsView) {
        super.attachView(view)

        // Each state that stateChanges emits is rendered, so every reduce call below becomes a
        // view update while a view is attached.
        viewDisposable.add(stateReducer.stateChanges
                .compose(transformer.applyIoSchedulers())
                .subscribe {
                    viewState.render(it)
                })
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        viewDisposable.clear()
    }

    override fun onRestoredViewState() {
        super.onRestoredViewState()
        // After restoring the view's state, re-load the documents from the local database.
        loadDocumentsLocally()
    }

    override fun getScreenName(): Analytics.SCREEN {
        return Analytics.SCREEN.EVENT_DOCUMENTS
    }

    fun loadDocuments(pullToRefresh: Boolean) {

        // If attempting to pull to refresh while we aren't connected to the Internet, show a message and return early.
        if (pullToRefresh && !isConnectedToInternet) {
            // This check runs before Refreshing is reduced, so an offline pull leaves both loading
            // flags unchanged and only sets the message.
            stateReducer.reduce(EventDocumentsAction.ShowingMessage(MessageState.getOfflineMessageState(FormattedString.StringRes(R.string.document_view_offline_error))))
            return
        }

        // If we're pulling to refresh, put the state in a refreshing mode. Otherwise, reduce the state to a normal loading mode.
        if (pullToRefresh) {
            stateReducer.reduce(EventDocumentsAction.Refreshing)
        } else {
            stateReducer.reduce(EventDocumentsAction.Loading)
        }

        val documentsDao = daoManager.getDao("documents") as RC2DocumentDao
        val loadData = loadEventDocumentsUseCase
                .apply {
                    // The flag is written onto the shared use case field just before execute, so
                    // it applies to this run, and the next call overwrites it.
                    this.pullToRefresh = pullToRefresh
                }.execute()
                .toObservable()

        observable = loadData.compose(RxErrorHandler.resumeOnNetworkFailure<List<RC2Document>>(documentsDao.getDocumentsByEvent(event.eventId.toInt())))
                .compose(transformDocumentEntities())
        subscribe()
    }

    private fun loadDocumentsLocally() {
        val documentsDao = daoManager.getDao("documents") as RC2DocumentDao
        observable = documentsDao.getDocumentsByEvent(event.eventId.toInt())
                .compose(transformDocumentEntities())
        subscribe()
    }

    private fun documentUpdated(document: RC2Document): String {
        // offset is passed whole as hours and minutes, e.g. 530 for 5:30; a null offset throws
        // here.
        return stringLoader.getString(R.string.event_documents_uploaded_details, document.getReadableCreatedAt(event.offset!!, event.timeZone))
    }

    override fun onNext(data: List<DocumentsAdapterItem>) {
        // This action clears both loading flags, ending whichever of Loading or Refreshing started
        // the load; any message shown stays as it is.
        stateReducer.reduce(EventDocumentsAction.DocumentsLoaded(data))
    }

    fun documentSelected(document: RC2Document) {
        // If we're not connected to the internet and the document isn't downloaded yet, show a friendly message
        if (!isConnectedToInternet && TextUtils.isEmpty(document.localUrl)) {
            stateReducer.reduce(EventDocumentsAction.ShowingMessage(MessageState.getOfflineMessageState(FormattedString.StringRes(R.string.event_document_view_offline_error))))
            return
        }
        viewState.showDocument(event, document)
    }

    fun viewSelected() {
        loadDocuments(false)
    }

    fun dialogDismissed() {
        stateReducer.reduce(EventDocumentsAction.HidingMessage)
    }

    private fun transformDocumentEntities(): ObservableTransformer<List<RC2Document>, List<DocumentsAdapterItem>> {
        // Each list is split into documents, each mapped to an item with its title, name,
        // extension and upload text, and then regathered. toList emits only once upstream
        // completes; an empty list yields an empty list.
        return ObservableTransformer { upstream ->
            upstream.flatMap { Observable.fromIterable(it) }
                    .map { DocumentsAdapterItem(it.documentTitle, it.documentName, it.extension, documentUpdated(it), it) }
                    .toList()
                    .toObservable()
        }
    }
}
