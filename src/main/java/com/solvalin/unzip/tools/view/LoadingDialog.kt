/*
 * Shows a blocking progress dialog that neither the back key nor an outside touch can close, so
 * its owner must dismiss it. setMsg changes the label.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogLoadBinding

class LoadingDialog(context: Context?) :
        BaseBindingDialog<DialogLoadBinding>(context!!, R.style.DialogTheme) {


    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setMsg(label: String) {
        binding.viewMsg.text = label
    }

}
