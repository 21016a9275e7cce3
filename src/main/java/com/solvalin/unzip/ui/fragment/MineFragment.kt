/*
 * Renders the user profile screen: initPerson reads the USER_STATES string and the stored
 * LoginBean through SpUtils, then redraws the avatar, name, VIP badge, VIP text and account rows.
 * onViewClick binds most rows to an activity, a confirm or share dialog, a clipboard copy or a
 * store link. The "showVip" flag decides whether the VIP and mind rows show, whether the profile
 * is filled at creation and whether name or avatar taps open login. initPerson runs at creation,
 * after either logout dialog confirms, and on each LoginSuccess, LoginOut or PaySuccess bus event.
 */
package com.solvalin.unzip.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.bean.LoginBean
import com.solvalin.unzip.databinding.FragmentMineBinding
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.ShareTools
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.UMengTools
import com.solvalin.unzip.tools.advertTools.BannerTools
import com.solvalin.unzip.tools.view.ConfirmDialog02
import com.solvalin.unzip.tools.view.ShareDialog
import com.solvalin.unzip.ui.AboutActivity
import com.solvalin.unzip.ui.FeedBackActivity
import com.solvalin.unzip.ui.LoginActivity
import com.solvalin.unzip.ui.MindActivity
import com.solvalin.unzip.ui.PayVipActivity
import com.solvalin.unzip.ui.PersonListActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Its views come from the FragmentMineBinding held by BaseBindingFragment, and every handler reads
 * login state from SpUtils rather than from fields.
 */
class MineFragment : BaseBindingFragment<FragmentMineBinding>() {


    /**
     * Holds the state string most recently read from USER_STATES; initPerson handles the values
     * "USER_STATES_NOTLOGIN", "USER_STATES_LOGIN" and "USER_STATES_VIP".
     */
    private var mLoginSatus: String = ""
    /**
     * Set only by the logged-in and VIP branches of initPerson and not cleared on logout, so after
     * a logout it still holds the previous user.
     */
    private var mLoginBean: LoginBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the showVip check, so the feedback, share, about and store
        // rows respond whatever the flag is.
        onViewClick()
        if (SpUtils.getBoolean("showVip", false) == true) {
            // With showVip off the header is not filled here and keeps its layout defaults until a
            // bus event calls initPerson.
            initPerson()
            binding.llVip.visibility = View.VISIBLE
            binding.viewMind.visibility = View.VISIBLE
        } else {
            binding.llVip.visibility = View.GONE
            binding.viewMind.visibility = View.GONE
        }
        // Registered after the initial fill, so a later login, logout or payment redraws the
        // header without recreating the fragment.
        observeLoginEvents()
        if (SpUtils.getBoolean("showAdvert", false) == true) {
            BannerTools().showAdvertising(requireActivity(), binding.viewAd)
        }
    }

    private fun onViewClick() {
        binding.viewName.setOnClickListener {
            if (SpUtils.getBoolean("showVip", false) == true) {
                // A missing key falls back to the not-logged-in default, so a fresh install opens
                // login; logged-in or VIP users get no action from this tap.
                mLoginSatus =
                    SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")!!
                if (mLoginSatus == "USER_STATES_NOTLOGIN") {
                    LoginActivity.startActivity(requireActivity())
                }
            }
        }
        binding.viewPersonIm.setOnClickListener {
            if (SpUtils.getBoolean("showVip", false) == true) {
                mLoginSatus =
                    SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")!!
                if (mLoginSatus == "USER_STATES_NOTLOGIN") {
                    LoginActivity.startActivity(requireActivity())
                }
            }
        }
        binding.viewFk.setOnClickListener {
            FeedBackActivity.startActivity(requireActivity())
        }
        binding.llVip.setOnClickListener {
            PayVipActivity.startActivity(requireActivity())
        }
        binding.viewQq.setOnClickListener {//复制群号到剪切板
            // Puts the group number on the system clipboard as plain text, replacing whatever was
            // there.
            val cmb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "123456789"))
            ToastUtils.showLongToastCenterCenter(requireActivity(), "群号已复制到剪切板！")
        }
        binding.viewcjwt.setOnClickListener {

        }
        binding.viewZx.setOnClickListener {
            ConfirmDialog02(requireActivity(), object : ConfirmDialog02.OnDiaLogClickListener {
                override fun onConfirm(kConfirm: Any?) {
                    // Removing the bean and forcing the not-logged-in state makes the following
                    // initPerson call take its first branch, which hides this row, the logout row
                    // and the account settings row.
                    SpUtils.removeKey("USER_BEAN")
                    SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
                    ToastUtils.showLongToastCenterCenter(requireActivity(), "已注销登录账号~")
                    initPerson()
                }

                override fun onClose(konClose: Any?) {

                }
            }).showDiaLog("提示", "你是否确认注销?", "确定")
        }
        binding.viewTc.setOnClickListener {
            ConfirmDialog02(requireActivity(), object : ConfirmDialog02.OnDiaLogClickListener {
                override fun onConfirm(kConfirm: Any?) {
                    // Same steps as the cancel-account handler above, with only the toast text
                    // differing.
                    SpUtils.removeKey("USER_BEAN")
                    SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
                    ToastUtils.showLongToastCenterCenter(requireActivity(), "已退出登录~")
                    initPerson()
                }

                override fun onClose(konClose: Any?) {

                }
            }).showDiaLog("提示", "你是否确认退出登录?", "确定")
        }
        binding.viewZhsz.setOnClickListener {
            PersonListActivity.startActivity(requireActivity())
        }
        binding.viewVideo.setOnClickListener {
            UMengTools.singleMobClick(requireActivity(), "EVENT_INTENT_VIDEO")
            // startActivity throws ActivityNotFoundException when no app handles the market:
            // scheme, and the catch turns that into a toast.
            try {
                val uri = Uri.parse("market://details?id=com.solvalin.videoextract")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                //打开应用商店失败 可能是没有手机没有安装应用市场
                Toast.makeText(requireActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }
        }
        binding.viewAuido.setOnClickListener {
            UMengTools.singleMobClick(requireActivity(), "EVENT_INTENT_AUDIO")
            // Same store-link flow as the video row, with a different package id and analytics
            // event.
            try {
                val uri = Uri.parse("market://details?id=com.solvalin.musiceditor")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                //打开应用商店失败 可能是没有手机没有安装应用市场
                Toast.makeText(requireActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }
        }
        binding.viewShare.setOnClickListener {
            UMengTools.singleMobClick(requireActivity(), "EVENT_INTENT_SHARE")

            // Each callback maps one share target in the dialog to the matching ShareTools call,
            // all using the hosting activity.
            ShareDialog(requireActivity(), 0, object : ShareDialog.OnDiaLogClickListener {
                override fun onWxShare(kConfirm: Any?) {
                    ShareTools.shareToWeChatFriend(requireActivity())
                }

                override fun onWxFriendShare(kConfirm: Any?) {
                    ShareTools.shareToWeChatTimeline(requireActivity())
                }

                override fun onQqShare(kConfirm: Any?) {
                    ShareTools.shareToQQFriend(requireActivity())
                }

                override fun onQqFriendShare(kConfirm: Any?) {
                    ShareTools.shareToQZone(requireActivity())
                }
            }).show()
        }
        binding.viewMind.setOnClickListener {
            UMengTools.singleMobClick(requireActivity(), "EVENT_INTENT_MIND")
            MindActivity.startActivity(requireActivity())
        }
        binding.viewAbout.setOnClickListener {
            AboutActivity.startActivity(requireActivity())
        }
    }

    /**
     * All three events lead to the same full redraw, so their payloads are ignored; the PaySuccess
     * observer takes Any because only the call matters.
     */
    private fun observeLoginEvents() {
        //注册登录成功
        LiveDataBus.with("LoginSuccess").observeSticky(this, false, Observer<String> {
            initPerson()
        })
        //注册登出
        LiveDataBus.with("LoginOut").observeSticky(this, false, Observer<String> {
            initPerson()
        })
        //注册支付成功
        LiveDataBus.with("PaySuccess").observeSticky(this, false, Observer<Any> {
            initPerson()
        })

    }

    fun initPerson() {
        mLoginSatus =
            SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        // A state string outside the three branches matches nothing, and the views keep whatever
        // the last call drew.
        when (mLoginSatus) {
            "USER_STATES_NOTLOGIN" -> {
                Glide.with(this).load(R.mipmap.person_src).apply(bitmapTransform(CircleCrop()))
                    .into(binding.viewPersonIm)
                binding.viewName.text = "用户"
                binding.viewTimes.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_youke))
                binding.viewBuyVip.setImageDrawable(requireActivity().getDrawable(R.mipmap.person_vip_bt))
                binding.tvVipTime.text = "开通VIP会员"
                binding.viewZx.visibility = View.GONE
                binding.viewTc.visibility = View.GONE
                binding.viewZhsz.visibility = View.GONE

            }

            "USER_STATES_LOGIN" -> {
                // This branch uses safe calls, so a missing bean or wx part leaves the name null
                // and passes a null model to Glide instead of throwing.
                mLoginBean =
                    SpUtils.mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
                Log.i("===", "mLoginBean?.wx?.headimgurl:${mLoginBean?.wx?.headimgurl}")
                Log.i("===", " mLoginBean?.wx?.nickname:${mLoginBean?.wx?.nickname}")
                Glide.with(this).load(mLoginBean?.wx?.headimgurl)
                    .apply(bitmapTransform(CircleCrop())).into(binding.viewPersonIm)
                binding.viewName.text = mLoginBean?.wx?.nickname
                // Logged-in users without VIP get the same buy button and text as guests; only the
                // badge icon and visible account rows differ.
                binding.viewBuyVip.setImageDrawable(requireActivity().getDrawable(R.mipmap.person_vip_bt))
                binding.viewTimes.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_no_vip))
                binding.tvVipTime.text = "开通VIP会员"
                binding.viewZx.visibility = View.VISIBLE
                binding.viewTc.visibility = View.VISIBLE
                binding.viewZhsz.visibility = View.VISIBLE
            }

            "USER_STATES_VIP" -> {
                mLoginBean =
                    SpUtils.mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
                // Here the bean and its wx part are dereferenced with !!, so VIP state requires
                // USER_BEAN to be stored with wx data, or the redraw throws.
                Glide.with(this).load(mLoginBean!!.wx!!.headimgurl)
                    .apply(bitmapTransform(CircleCrop())).into(binding.viewPersonIm)
                binding.viewName.text = mLoginBean!!.wx!!.nickname
                binding.viewBuyVip.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_vip_xufei))
                binding.viewTimes.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_vip))
                // TAG_VIP_TIME holds epoch milliseconds as a string; with the "0" default the text
                // shows the epoch date formatted in the device zone.
                binding.tvVipTime.text =
                    "到期时间:${getLongPointDate(SpUtils.getString("TAG_VIP_TIME", "0"))}"
                binding.viewZx.visibility = View.VISIBLE
                binding.viewTc.visibility = View.VISIBLE
                binding.viewZhsz.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getLongPointDate(lo: String?): String {
        // A null argument fails the !! and a non-numeric string makes toLong throw
        // NumberFormatException; the value is read as milliseconds since the epoch.
        val l = lo!!.toLong()
        val date = Date(l)
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // and the pattern gives dot-separated year, month and day in the default time zone.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        return dateFormat.format(date)
    }

}
