/*
 * A vertical row for one form document that shows its title and either an upload button or the
 * chosen file name with a remove button. The constructor inflates the layout and sets margins, and
 * init must run next, since it stores the document and the listener and wires both buttons. After
 * that, setAnswer switches between the empty and the filled state. Button taps hand the stored
 * document back through CodeDocumentFilePickerListener, and the host is expected to call setAnswer
 * again once a file is picked or removed.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ViewAddCandidateDocumentBinding
import com.pridenor.rc2module.models.RC2FormDocument

class CodeDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewAddCandidateDocumentBinding
    private var filePicker: CodeDocumentFilePickerListener? = null
    /**
     * Set only by init, so getDocument throws UninitializedPropertyAccessException if it is called
     * before init.
     */
    private lateinit var document: RC2FormDocument

    init {
        inflate()
    }

    private fun inflate() {
        // With this view as the root, the inflated children are attached directly to this
        // LinearLayout.
        binding = ViewAddCandidateDocumentBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        val keyLineX2 = resources.getDimension(R.dimen.component_keyline_x2).toInt()
        // The row's own layout params fill the parent's width, with keyline margins on the left,
        // right and bottom and none on top.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(keyLineX2, 0, keyLineX2, keyLineX2)
        layoutParams = params
    }

    fun init(
        document: RC2FormDocument,
        answer: String?,
        codeDocumentFilePickerListener: CodeDocumentFilePickerListener?
    ) {
        this.document = document
        this.filePicker = codeDocumentFilePickerListener

        // TextUtils.isEmpty is true for both null and "", and either one falls back to the generic
        // documents title.
        if (TextUtils.isEmpty(document.documentName)) {
            binding.textTitle.text = context.getString(R.string.candidate_profile_overview_documents) // Default Title
        } else {
            binding.textTitle.text = document.documentName
        }

        // Both checks test the same listener: the field was just set from this parameter, and the
        // lambda captures the parameter.
        binding.buttonRemove.setOnClickListener {
            if (isListenerInitialized() && codeDocumentFilePickerListener != null) {
                // getDocument() passes the document from the most recent init call.
                codeDocumentFilePickerListener.onCodeDocumentRemoveClicked(getDocument())
            }
        }

        binding.buttonUpload.setOnClickListener {
            if (isListenerInitialized() && codeDocumentFilePickerListener != null) {
                codeDocumentFilePickerListener.onCodeDocumentUploadClicked(getDocument())
            }
        }

        setAnswer(answer)
    }

    /**
     * Null means no file: the upload button shows and the name is cleared. Any non-null value,
     * even "", hides the upload button and shows the filled layout with that text.
     */
    fun setAnswer(answer: String?) {
        if (answer == null) {
            binding.buttonUpload.visibility = VISIBLE
            binding.layoutFull.visibility = GONE
            binding.textFileName.text = ""
        } else {
            binding.buttonUpload.visibility = GONE
            binding.layoutFull.visibility = VISIBLE
            binding.textFileName.text = answer
        }
    }

    fun getDocument(): RC2FormDocument {
        return document
    }

    private fun isListenerInitialized(): Boolean {
        return filePicker != null
    }

    /**
     * Implemented by the host, which receives the document whose upload or remove button was
     * tapped.
     */
    interface CodeDocumentFilePickerListener {
        fun onCodeDocumentUploadClicked(document: RC2FormDocument)
        fun onCodeDocumentRemoveClicked(document: RC2FormDocument)
    }
}
