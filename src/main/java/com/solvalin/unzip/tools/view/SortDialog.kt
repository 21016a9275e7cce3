package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.SortDialogBinding

/**
 * 排序
 */
class SortDialog(
    context: Context?,
    private val mOnDiaLogClickListener: OnDiaLogClickListener
) : BaseBindingDialog<SortDialogBinding>(context!!, R.style.DialogTheme) {

    var isCustomize: Boolean = false//自定义排序
    private var sequence: Boolean = false//序列
    /**
     * Stays -1 until an option is picked. Then it is 3 for the create-date row, 1 for the
     * file-name row and 2 for the file-size row, the codes the lists sort by.
     */
    private var sortMethod: Int = -1//排序方法

    interface OnDiaLogClickListener {
        fun onSort(type: Int, method: Int)
        fun onSortMethod(method: Int)
    }

    init {
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.createDataLay.setOnClickListener {
            // The listener gets the code before sortMethod is updated and the dialog closes.
            mOnDiaLogClickListener.onSortMethod(3)
            sortMethod = 3
            dismiss()
        }
        binding.fileNameLay.setOnClickListener {
            mOnDiaLogClickListener.onSortMethod(1)
            sortMethod = 1
            dismiss()
        }
        binding.fileTotalLay.setOnClickListener {
            mOnDiaLogClickListener.onSortMethod(2)
            sortMethod = 2
            dismiss()
        }
    }

    fun showDiaLog() {
        show()
    }
}
