package com.solvalin.unzip.tools.view

import android.content.Context
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.DialogBottomBinding

/** A sheet at the bottom of the screen holding the list of chosen clips. */
class BottomDialog(context: Context) :
    BaseBindingDialog<DialogBottomBinding>(context, R.style.dialog_bottom_full) {

    /** What the clip list reports: a clip removed, or the clips reordered. */
    interface OnCommentClickListener {
        fun onDeleteClick(info: MediaInfo?, position: Int)
        fun onMove(moveList: List<MediaInfo>?)
    }
}
