/*
 * Shows the membership plans, lets the user pick one plan and one payment channel, then starts the
 * payment and confirms the order with the server. Plans come from getPriceData, are sorted and
 * shown in a three-column grid. changePosition keeps a single plan selected and stores its id in
 * priced, which both order calls send. The confirm button needs a stored login, then branches to
 * payAli or weChatPay. The Alipay result arrives on mHandler and the WeChat result through the
 * "BaseResp_Success" bus key; both then query the order by order_no, so an order call must succeed
 * first.
 */
package com.solvalin.unzip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alipay.sdk.app.PayTask
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.VipAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.base.BaseApplication
import com.solvalin.unzip.bean.LoginBean
import com.solvalin.unzip.bean.OrderAliBean
import com.solvalin.unzip.bean.OrderInofBean
import com.solvalin.unzip.bean.Price
import com.solvalin.unzip.bean.PayRulsetBean
import com.solvalin.unzip.bean.VipBean
import com.solvalin.unzip.bean.pay.PayResult
import com.solvalin.unzip.databinding.ActivityPayVipBinding
import com.solvalin.unzip.net.ApiManager
import com.solvalin.unzip.net.ApiObserver
import com.solvalin.unzip.net.ApiResponse
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.AverageGapItemDecoration
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.tencent.mm.opensdk.modelpay.PayReq

/** 会员支付页面 */
class PayVipActivity : BaseActivityKt<ActivityPayVipBinding>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // Starts the page with no extras, so all its data comes from the network and SpUtils.
            val intent = Intent(context, PayVipActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by the confirm click after the login check; once true, every onResume refreshes the
     * VIP status through getPersonData.
     */
    private var hasPay: Boolean = false
    /**
     * Set when a WeChat order is created and cleared when the "BaseResp_Success" result arrives;
     * nothing in this class reads it.
     */
    var isRefrshPayState: Boolean = false
    private var mAdapter: VipAdapter? = null
    /**
     * Filled from the stored LoginBean just before an order is created; the calls pass
     * mMemberId.toString(), so a null would be sent as the text "null".
     */
    private var mMemberId: String? = null
    private var mOrderInofBean: OrderInofBean? = null
    var mConfigList: List<Price> = ArrayList()
    private var moneyNumber: Int? = 0
    private var isAliPay: Boolean? = true
    private var order_info_Ali: String = ""
    /**
     * Written by whichever order call succeeded last and read by QueryOrder in both result paths,
     * so a result must be handled after its own order was created.
     */
    private var order_no: String = ""
    /**
     * Marks the message that carries the Alipay result; handleMessage acts on no other what value.
     */
    private val SDK_PAY_FLAG: Int = 1
    /**
     * Id of the selected Price as text, written by changePosition; it stays empty until the price
     * list has loaded.
     */
    var priced: String = "";
    /**
     * Created with the thread's own looper while the activity is built, so messages from the
     * Alipay worker thread are handled where the dialogs can be shown.
     */
    private val mHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // msg.obj is the map returned by payV2 in payAli, wrapped in PayResult to
                        // read its status.
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        val result: String = payResult.result!! // 同步返回需要验证的信息
                        val resultStatus: String = payResult.resultStatus!!
                        // Only the status "9000" leads to the server check; any other status
                        // leaves the page unchanged and shows no message.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ApiManager
                                .QueryOrder(this@PayVipActivity, mMemberId.toString(), order_no)
                                .observe(this@PayVipActivity, object : ApiObserver<PayRulsetBean>() {
                                    // The dialog shows the server message, and both of its buttons
                                    // close the page.
                                    override fun onFailure(code: Int, msg: String?) {
                                        ConfirmDialog(this@PayVipActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                            override fun OnConfirm() {
                                                finish()
                                            }

                                            override fun OnClose() {
                                                finish()
                                            }
                                        })
                                            .showDiaLog(getString(R.string.WarPrompt), "支付失败！请联系工作人员！\n" + msg, "确定")
                                    }

                                    override fun onSuccess(response: ApiResponse<PayRulsetBean>) {
                                        // Stores the order result under "dingD", posts it as
                                        // sticky data so observers that register later still
                                        // receive it, then marks the user as VIP with v_t as the
                                        // VIP time.
                                        SpUtils.put("dingD",response.data)
                                        LiveDataBus.with("PaySuccess").setStickyData(response.data!!)
                                        SpUtils.put("USER_STATES", "USER_STATES_VIP")
                                        SpUtils.put("TAG_VIP_TIME",response.data!!.v_t.toString())
                                        ConfirmDialog(this@PayVipActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                            override fun OnConfirm() {
                                                finish()
                                            }

                                            override fun OnClose() {
                                                finish()
                                            }
                                        })
                                            .showDiaLog(getString(R.string.WarPrompt), "支付成功！", "确定")
                                    }
                                })
                        }
                    }
                }
            }
        }

    /**
     * Requests the prices and registers the bus observers; the observers are bound to this
     * activity's lifecycle.
     */
    override fun onInitData() {
        getPriceData()
        getLiveDataBus()
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, false, true)
    }

    override fun onInitClick() {
        binding.viewClose.setOnClickListener {
            finish()
        }
        // The two channel views toggle isAliPay and swap the icons; because isAliPay starts true,
        // Alipay is used if the user never taps either view.
        binding.viewWx.setOnClickListener {
            isAliPay = false
            binding.viewWxIm.setImageResource(R.mipmap.vip_selected)
            binding.viewAlIm.setImageResource(R.mipmap.vip_unselect)
        }
        binding.viewAl.setOnClickListener {
            isAliPay = true
            binding.viewWxIm.setImageResource(R.mipmap.vip_unselect)
            binding.viewAlIm.setImageResource(R.mipmap.vip_selected)
        }
        binding.payXY.setOnClickListener {
            AgreementActivity.startActivity(this, "支付协议")
        }

        binding.viewSure.setOnClickListener {

            // Without a login the user is sent to LoginActivity; the "LoginSuccess" observer then
            // resumes payment on the current channel.
            if (SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN") == ("USER_STATES_NOTLOGIN")) {
                LoginActivity.startActivity(this)
                return@setOnClickListener
            }

            val loginText = SpUtils.mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            mMemberId = loginText!!.memberId
            hasPay = true
            if (isAliPay!!){
                payAli()
            }else {
                weChatPay()
            }

            }

    }

    private fun weChatPay() {
        // Checks that the WeChat client is installed before the order call, so no server order is
        // created without it.
        if (!BaseApplication.instance!!.mWxApi!!.isWXAppInstalled()) {
            ToastUtils.showLongToastCenter(this, "您还未安装微信客户端！")
            return
        }
        ApiManager
            .Wechat_pay(this, mMemberId.toString(), priced)
            .observe(this, object : ApiObserver<OrderInofBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongToastCenter(this@PayVipActivity, "支付失败！")
                }

                override fun onSuccess(response: ApiResponse<OrderInofBean>) {
                    // order_no is also saved under "wechat_pay_no", and the PayReq is built from
                    // the returned order_info and sent on a background thread.
                    isRefrshPayState = true
                    mOrderInofBean = response.data
                    this@PayVipActivity.order_no = mOrderInofBean!!.order_no!!
                    SpUtils.put("wechat_pay_no",response.data!!.order_no)
                    val thread = Thread {
                        val req = PayReq()
                        val order_info = mOrderInofBean!!.order_info
                        req.appId = order_info!!.appid
                        req.partnerId = order_info!!.partnerid
                        req.prepayId = order_info!!.prepayid
                        // A fixed literal, unlike the other fields, which all come from the
                        // server's order_info.
                        req.packageValue = "Sign=WXPay"
                        req.nonceStr = order_info!!.noncestr
                        req.timeStamp = order_info!!.timestamp
                        req.sign = order_info!!.sign
                        BaseApplication.instance!!.mWxApi!!.sendReq(req)
                    }
                    thread.start()
                }
            })
    }

    private fun payAli() {
        ApiManager
            .Ali_Pay(this, mMemberId.toString(), priced)
            .observe(this, object : ApiObserver<OrderAliBean>() {
                override fun onSuccess(response: ApiResponse<OrderAliBean>) {
                    // The order string and order number must be stored before the thread starts,
                    // because the handler's QueryOrder reads order_no.
                    order_info_Ali = response.data!!.order_info!!
                    this@PayVipActivity.order_no = response.data!!.order_no!!

                    // payV2 blocks until the user leaves the Alipay flow, so it runs on a worker
                    // thread and hands its result map to mHandler.
                    val thread = Thread {
                        val alipay = PayTask(this@PayVipActivity)
                        val result = alipay.payV2(order_info_Ali, true)
                        val msg: Message = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    thread.start()
                }

                override fun onFailure(code: Int, msg: String?) {

                }
            })
    }

    private fun getPriceData() {
        ApiManager
            .getPrice2()
            .observe(this, object : ApiObserver<List<Price>>() {
                // Plans are sorted by ascending sortNumber, and the first one after sorting is
                // preselected.
                override fun onSuccess(response: ApiResponse<List<Price>>) {
                    mConfigList = response.data!!
                    mConfigList = mConfigList.sortedBy { it.sortNumber }
                    initRecyclerView(mConfigList)
                    changePosition(0)
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    private fun initRecyclerView(mList: List<Price>) {
        // Three columns; change animations are turned off so the full refresh in changePosition
        // redraws the items without the change cross-fade.
        binding.viewRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.viewRecyclerView.addItemDecoration(AverageGapItemDecoration(12f, 3f, 12f))
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        mAdapter = VipAdapter(this@PayVipActivity)
        mAdapter!!.submitList(mList)
        binding.viewRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            changePosition(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun changePosition(position: Int) {
        // position == i++ compares before incrementing. For position 1 of three plans the select
        // flags become false, true, false, and priced takes that plan's id.
        var i = 0
        for (price in mConfigList) {
            mConfigList[i].select = position == i++;
        }

        priced = mConfigList[position].id.toString()
        mAdapter?.notifyDataSetChanged()
    }

    private fun getLiveDataBus() {
        // A value of "1" is treated as a successful WeChat payment and checked with the server;
        // any other value only shows a failure toast.
        LiveDataBus.with("BaseResp_Success").observe(this) {
            Log.i("====", "it:" + it)
            isRefrshPayState = false
            if (it == "1") {
                ApiManager
                    .QueryOrder(this, mMemberId.toString(),order_no)
                    .observe(this, object : ApiObserver<PayRulsetBean>() {
                        override fun onSuccess(response: ApiResponse<PayRulsetBean>) {
                            SpUtils.put("dingD",response.data)
                            LiveDataBus.with("PaySuccess").setStickyData(response.data!!)
                            SpUtils.put("USER_STATES", "USER_STATES_VIP")
                            SpUtils.put("TAG_VIP_TIME",response.data!!.v_t.toString())
                            ConfirmDialog(this@PayVipActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                override fun OnConfirm() {
                                    finish()
                                }

                                override fun OnClose() {
                                    finish()
                                }
                            })
                                .showDiaLog(getString(R.string.WarPrompt), "支付成功！", "确定")
                        }

                        override fun onFailure(code: Int, msg: String?) {
                        }
                    })
            } else {
                ToastUtils.showLongToast(this, "支付失败！")
            }
        }
        // After login, reads the member id and starts payment on the current channel; hasPay is
        // not set on this path.
        LiveDataBus.with("LoginSuccess").observe(this) {
            val loginText = SpUtils.mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            mMemberId = loginText!!.memberId
            if (isAliPay!!){
                payAli()
            }else {
                weChatPay()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs when the user returns to this page, for example after leaving for a payment app,
        // but only once a payment was started from the confirm button.
        if (hasPay) {
            getPersonData()
        }
    }

    private fun getPersonData() {
        // Skipped when no user is logged in; otherwise the member id comes from the stored
        // LoginBean.
        if (SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN") == ("USER_STATES_NOTLOGIN")) {
            return
        }
        val mUserBean = SpUtils.mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        val m_Id: String = mUserBean?.memberId.toString()
        ApiManager
            .getVipMember(m_Id)
            .observe(
                this,
                object : ApiObserver<VipBean>() {
                    override fun onSuccess(response: ApiResponse<VipBean>) {
                        val vipbean: VipBean = response.data!!
                        // For a VIP, stores the expiry and VIP state and posts v_t as sticky
                        // "PaySuccess" data; otherwise the state is set back to USER_STATES_LOGIN.
                        if (vipbean!!.isVIP) {
                            SpUtils.put("TAG_VIP_TIME", vipbean!!.v_t.toString())
                            SpUtils.put("USER_STATES", "USER_STATES_VIP")
                            LiveDataBus.with("PaySuccess").postStickyData(vipbean!!.v_t.toString())
                        } else {
                            SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                    }
                }
            )
    }

}
