/*
 * A plain Dialog with the loading layout, whose message text can be replaced either at
 * construction or later. The companion helpers show or dismiss a dialog only when its current
 * state differs, so repeated calls have no extra effect.
 */
package co.mimelix.yellorecruiter.views

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import co.mimelix.yellorecruiter.R

class LoadingDialogSimple @JvmOverloads constructor(context: Context, customMessage: String? = null) : Dialog(context) {
    init {
        setContentView(R.layout.loading_dialog_simple)
        setCustomMessage(customMessage)
    }

    /**
     * A null message leaves the current text unchanged, whether that is the layout's default or an
     * earlier custom message.
     */
    fun setCustomMessage(customMessage: String?) {
        if (customMessage != null) {
            val progressDialogTitle = findViewById<TextView>(R.id.progress_dialog_tv)
            progressDialogTitle.text = customMessage
        }
    }

    companion object {
        /**
         * Checking isShowing first prevents a second show call on a dialog that is already
         * visible.
         */
        fun showLoadingDialog(dialog: LoadingDialogSimple) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        fun dismissLoadingDialog(dialog: LoadingDialogSimple) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
