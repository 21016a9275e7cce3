/*
 * Abstract fragment base that builds its view from a ViewBinding through FragmentBindingDelegate.
 * It also offers show and hide helpers for one lazily created LoadingDialog. onCreateView hands
 * inflation to the delegate, and `binding` reads back from that same delegate, so it is only valid
 * once onCreateView has run.
 */
package com.solvalin.unzip.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.solvalin.unzip.tools.view.LoadingDialog

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> {

    private val fragmentBindingDelegate = FragmentBindingDelegate<VB>()

    //等待框
    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The delegate inflates the generic binding type and returns its root as this fragment's
        // view.
        return createViewWithBinding(inflater, container)
    }

    /**
     * 显示等待框
     * @param msg 提示语
     **/
    fun showLoadingDialog(msg: String) {
        if (mLoadingDialog == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached; once
            // created, the dialog is kept for later calls.
            mLoadingDialog = LoadingDialog(requireActivity())
        }
        mLoadingDialog!!.setMsg(msg)
        // A visible dialog is not shown twice; repeated calls only change its message.
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    /**
     * 隐藏等待框
     **/
    fun hideLoadingDialog() {
        // Errors from checking or dismissing the dialog are printed and swallowed.
        try {
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val binding: VB
        get() = fragmentBindingDelegate.binding

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        return with(fragmentBindingDelegate) {
            this@createViewWithBinding.createViewWithBinding(inflater, container)
        }
    }
}
