/*
 * Builds the app's main screen: a three-page ViewPager2 kept in step with a bottom navigation bar,
 * plus a background refresh of the stored login and VIP state. onInitData must attach the adapter
 * before initBottomNavigationBar, because page and tab positions are shared: 0 is ToolsFragment
 * under "首页", 1 is WorksFragment under "作品", and 2 is MineFragment under "我的". Swiping selects the
 * matching tab, and tapping a tab sets the pager page. Four LiveDataBus keys observed in
 * onInitView all jump to the works page.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.LoginBean
import com.solvalin.unzip.bean.VipBean
import com.solvalin.unzip.databinding.ActivityMainBinding
import com.solvalin.unzip.net.ApiManager
import com.solvalin.unzip.net.ApiObserver
import com.solvalin.unzip.net.ApiResponse
import com.solvalin.unzip.tools.DensityUtil
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.UMengTools
import com.solvalin.unzip.ui.fragment.MineFragment
import com.solvalin.unzip.ui.fragment.ToolsFragment
import com.solvalin.unzip.ui.fragment.WorksFragment

/**
 *   <p>主调度页</p>
 */
class MainActivity : BaseActivityKt<ActivityMainBinding>() {
    private var worksFragment: WorksFragment? = null
    private var mineFragment: MineFragment? = null
    private var toolsFragment: ToolsFragment? = null
    private var mFragments: ArrayList<Fragment>? = null
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    override fun onInitData() {
        // Runs first so the VIP refresh is requested before the UI is built; its result only
        // rewrites SpUtils and never touches the views.
        getInitData()
        //启动统计
        UMengTools.umInit(this)
        StatusBarUtils.setStatusBar(this, false, false)

        viewPagerAdapter = ViewPagerAdapter(this)
        //创建Fragment
        viewPagerAdapter.addFragment(ToolsFragment())
        viewPagerAdapter.addFragment(WorksFragment())
        viewPagerAdapter.addFragment(MineFragment())

        binding.viewPager.adapter = viewPagerAdapter
        // Keeps the bar in step when the user swipes rather than taps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bottomNavigationBar.selectTab(position)
            }
        })
        initBottomNavigationBar()
    }

    /**
     * 获取用户信息
     */
    private fun getInitData() {
        // USER_STATES holds one of three strings written by this code: USER_STATES_NOTLOGIN,
        // USER_STATES_LOGIN or USER_STATES_VIP. A missing key reads as NOTLOGIN, so no request is
        // made.
        if ("USER_STATES_NOTLOGIN" !=
            SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")) {
            val decodeParcelable =
                SpUtils.mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            // Expects a LoginBean under USER_BEAN whenever the state is anything but NOTLOGIN. A
            // null memberId skips the request.
            val user_member_id = decodeParcelable!!.memberId
            decodeParcelable.openId
            if (user_member_id != null) {
                ApiManager.getVipMember(user_member_id)
                    .observe(this, object : ApiObserver<VipBean>() {
                        override fun onSuccess(response: ApiResponse<VipBean>) {
                            val data = response!!.data!!
                            // A VIP member stores data.v_t as text under TAG_VIP_TIME and moves to
                            // USER_STATES_VIP. Otherwise the state drops to USER_STATES_LOGIN, and
                            // TAG_VIP_TIME is left as it was.
                            if (data.isVIP) {
                                SpUtils.put("TAG_VIP_TIME", data.v_t.toString())
                                SpUtils.put("USER_STATES", "USER_STATES_VIP")
                            } else {
                                SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                            }
                        }

                        // On failure the stored state stays unchanged.
                        override fun onFailure(code: Int, msg: String?) {

                        }
                    })
            }
        }

    }

    /**
     * 底部导航栏初始化
     */
    private fun initBottomNavigationBar(){
        binding.bottomNavigationBar.setActiveColor(R.color.white)
                .setInActiveColor(R.color.white)
                .setBarBackgroundColor(R.color.white)
        // Fixed mode is what makes the tabs use the fixed_bottom_navigation_title and
        // fixed_bottom_navigation_icon views that setBottomNavigationItem looks up.
        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
        binding.bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)

        // Each item sets its own active icon and text colour and an inactive icon, which override
        // the bar-wide white colours set above. Tab 0 starts selected.
        binding.bottomNavigationBar
                .addItem(BottomNavigationItem(R.mipmap.ic_man_tab_01, "首页")
                        .setInActiveColorResource(R.color.app_textNormal)
                        .setActiveColorResource(R.color.color_3B86F2)
                        .setInactiveIcon(this.getDrawable(R.mipmap.ic_man_tab_02)))
                .addItem(BottomNavigationItem(R.mipmap.ic_man_tab_03, "作品")
                        .setInActiveColorResource(R.color.app_textNormal)
                        .setActiveColorResource(R.color.color_3B86F2)
                        .setInactiveIcon(this.getDrawable(R.mipmap.ic_man_tab_04)))
                .addItem(BottomNavigationItem(R.mipmap.ic_man_tab_05, "我的")
                        .setInActiveColorResource(R.color.app_textNormal)
                        .setActiveColorResource(R.color.color_3B86F2)
                        .setInactiveIcon(this.getDrawable(R.mipmap.ic_man_tab_06)))
                .setFirstSelectedPosition(0)

                .initialise()

        // Runs after initialise(), which creates the tab views it resizes. With space 7 and imgLen
        // 22 the label size is √2 × (36 − 22 − 7) ≈ 9.9 dip, and each icon becomes 22 × 22 dp.
        setBottomNavigationItem(7, 22)
        binding.bottomNavigationBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener{
            override fun onTabSelected(position: Int) {
                // Tapping a tab sets the page. The page callback then calls selectTab with the
                // same position.
                binding.viewPager.currentItem = position
            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {
            }

        })

    }
    // Resizes the tab labels and icons through the bar's private tab container
    private fun setBottomNavigationItem(space: Int, imgLen: Int) {
        // declaredFields lists only fields declared on the exact runtime class, not on its
        // superclasses. If no field named mTabContainer is found, nothing changes and no error is
        // raised.
        val declaredFields = binding.bottomNavigationBar.javaClass.declaredFields
        for (field in declaredFields) {
            field.isAccessible = true
            if ("mTabContainer" == field.name) {
                try {
                    // Only IllegalAccessException is caught; a container that is not a
                    // LinearLayout would throw a ClassCastException out of this method.
                    val tabContainer = field[binding.bottomNavigationBar] as LinearLayout
                    for (j in 0 until tabContainer.childCount) {
                        val tab = tabContainer.getChildAt(j)
                        val titleView = tab.findViewById<TextView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title)
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (Math.sqrt(2.0) * (36 - imgLen - space)).toFloat())
                        val iconView =
                            tab.findViewById<ImageView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_icon)
                        val params =
                            FrameLayout.LayoutParams(DensityUtil.dip2px(this, imgLen.toFloat()), DensityUtil.dip2px(this,imgLen.toFloat()))
                        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        iconView.layoutParams = params
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Holds fragment instances made up front and returns the same stored instance from
     * createFragment. addFragment does not notify the adapter, so every fragment is added before
     * it is attached.
     */
    class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
            FragmentStateAdapter(fragmentActivity) {
        private val fragmentList: MutableList<Fragment> = ArrayList()
        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }


        override fun getItemCount(): Int {
            return  fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return  fragmentList[position]
        }

    }

    override fun onInitView() {

        // Each of the four keys switches to page 1, the works page, and the posted value is
        // ignored.
        LiveDataBus.with("look_image").observe(this, {
            binding.viewPager.currentItem = 1
        })
        LiveDataBus.with("look_video").observe(this, {
            binding.viewPager.currentItem = 1
        })
        LiveDataBus.with("look_zip_file").observe(this, {
            binding.viewPager.currentItem = 1
        })
        LiveDataBus.with("look_unzip_file").observe(this, {
            binding.viewPager.currentItem = 1
        })
    }

    override fun onInitClick() {
    }

    /**
     * ViewPager的适配器
     */
    class SectionsPagerAdapter(fm: FragmentManager?, var fragments: List<Fragment>) :
            FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // Builds a plain explicit intent with no extras or flags.
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
