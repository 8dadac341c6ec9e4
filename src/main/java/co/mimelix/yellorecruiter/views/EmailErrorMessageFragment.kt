/*
 * Builds the dialog through getInstance, which stores the message in the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated copies the message into the description and
 * makes the positive action dismiss the dialog.
 */
package co.mimelix.yellorecruiter.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import co.mimelix.yellorecruiter.databinding.FragmentCheckingConfirmDialogBinding

/**
 * The same key is used for writing in getInstance and reading in getMessage.
 */
private const val EXTRA_MESSAGE_EMAIL = "success_message"
/**
 * Dialog that shows a message passed in its arguments and
 * closes when the positive button is tapped.
 */
class EmailErrorMessageFragment : AppCompatDialogFragment() {

    private var _binding: FragmentCheckingConfirmDialogBinding? = null
    /**
     * This getter throws if it is used before onCreateView has set _binding.
     */
    private val binding: FragmentCheckingConfirmDialogBinding
        get() = _binding!!


    /**
     * If the arguments or the key are missing, the dialog shows empty text instead of failing.
     */
    private fun getMessage(): CharSequence = arguments?.getCharSequence(EXTRA_MESSAGE_EMAIL) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckingConfirmDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.description.text = getMessage()

        binding.textPositiveCheck.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(message: String) = EmailErrorMessageFragment().apply {
            arguments = bundleOf(
               EXTRA_MESSAGE_EMAIL to message
            )
        }
    }
}
