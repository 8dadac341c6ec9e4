package co.mimelix.yellorecruiter.users.contact

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import co.mimelix.yellorecruiter.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class UserProfileContactBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null until an owner activity is set, in which case the width change is skipped.
        val resources = this.ownerActivity?.resources

        // On larger screens the sheet keeps a fixed width instead of spanning the whole screen.
        if (resources?.getBoolean(R.bool.is_phone) == false) {
            // Height stays MATCH_PARENT; only the width is taken from the dimension resource.
            this.window?.setLayout(resources.getDimension(R.dimen.bottom_sheet_width).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }
}
