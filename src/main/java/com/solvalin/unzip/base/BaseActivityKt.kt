/*
 * Abstract base activity that pins the font scale and screen density, inflates a ViewBinding of
 * its generic type, then runs the subclass setup hooks. attachBaseContext runs first and fixes the
 * font scale at 1. onCreate then overrides densityDpi and sets the content view through the
 * binding delegate. Only after that does it call onInitData, onInitView and onInitClick, in that
 * fixed order. One LoadingDialog is created lazily and shared by the show and hide helpers.
 */
package com.solvalin.unzip.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.solvalin.unzip.R
import com.solvalin.unzip.tools.view.LoadingDialog

/**
 * 无网络基础Activity
 */
abstract class BaseActivityKt<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> {

    /**
     * Holds the inflated binding; `binding` reads from it, so it must not be accessed before
     * setContentViewWithBinding runs in onCreate.
     */
    private val activityBindingDelegate = ActivityBindingDelegate<VB>()

    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Density is changed before the layout is inflated, so the views created through the
        // binding see the overridden densityDpi.
        setDefaultDisplay(this)
        setContentViewWithBinding()
        // These hooks run only after the content view exists, so subclasses may use `binding` in
        // any of them.
        onInitData()
        onInitView()
        onInitClick()
    }

    protected abstract fun onInitData()

    protected abstract fun onInitView()

    protected abstract fun onInitClick()

    /**
     * 初始化ToolBar
     * @param mToolbar Toolbar
     * @param mTitle String?
     */
    open fun initToolBar(mToolbar: Toolbar, mTitle: String?) {
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        //左上角的返回箭头
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //设置返回的icon
        mToolbar.setNavigationIcon(R.mipmap.ic_return)
        mToolbar.title = mTitle
        // The navigation arrow finishes this activity instead of navigating up to a parent.
        mToolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * 显示等待框
     * @param msg 提示语
     **/
    fun showLoadingDialog(msg: String) {
        // Created on first use and then kept, so repeated calls reuse the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog!!.setMsg(msg)
        // An already visible dialog is not shown again; a second call only replaces its text.
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }


    /**
     * 隐藏等待框
     **/
    fun hideLoadingDialog() {
        // Exceptions thrown while checking or dismissing are printed and swallowed, so callers
        // never fail here.
        try {
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val binding: VB
        get() = activityBindingDelegate.binding

    override fun Activity.setContentViewWithBinding() {
        with(activityBindingDelegate) { this@setContentViewWithBinding.setContentViewWithBinding() }
    }

    /**
     * 强制设置全局的字体缩放倍数是 1
     * @param newBase Context
     */
    override fun attachBaseContext(newBase: Context) {
        val config: Configuration = newBase.resources.configuration
        // With fontScale fixed at 1, text ignores the system font size setting; the change is
        // applied through a new configuration context before the base context is attached.
        config.fontScale = 1f
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * 设置Activity使用默认的屏幕密度
     */
    fun setDefaultDisplay(
        context: Context,
    ) {
        val configuration = context.resources.configuration
        val defaultDisplayDensity = getDefaultDisplayDensity()
        // -1 is the failure value from getDefaultDisplayDensity; in that case the current density
        // is left as it is and only an error is logged.
        if (defaultDisplayDensity != -1) {
            configuration.densityDpi = defaultDisplayDensity
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        } else {
            Log.e("setDefaultDisplay", "Failed to get default display density.")
        }
    }

    /**
     * 反射获取默认的屏幕密度
     * 获取默认的屏幕密度
     * 如果反射过程中出现异常或者无法获取到默认的屏幕密度，则返回-1
     * @return 默认的屏幕密度dp，如果无法获取则返回-1
     */
    private fun getDefaultDisplayDensity(): Int {
        try {
            // Obtains the window manager service by reflection and asks it for the initial density
            // of display 0, which is returned unchanged to setDefaultDisplay.
            val clazz = Class.forName("android.view.WindowManagerGlobal")
            val method = clazz.getDeclaredMethod("getWindowManagerService")
            method.isAccessible = true
            // getWindowManagerService is invoked as a static method, so the receiver argument is
            // ignored by reflection.
            val windowManagerService = method.invoke(clazz)
            val getInitialDisplayDensity = windowManagerService
                .javaClass
                .getDeclaredMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType)
            getInitialDisplayDensity.isAccessible = true
            return getInitialDisplayDensity.invoke(windowManagerService, 0) as Int
        } catch (e: Exception) {
            Log.e("getDefaultDisplayDensity", "Error getting default display density", e)
        }
        return -1
    }

    companion object {
        const val IntentKey = "type"
    }
}
