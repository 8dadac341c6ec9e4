package com.pridenor.rc2module.utils

import android.view.View

/**
 * View checks shared by the module's own views.
 */
class ViewUtils {
    companion object {
        /**
         * True when the view itself is set to VISIBLE (its parents are not looked at).
         */
        fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE
    }
}
