/*
 * Hosts four list pages (images, videos, zip archives and extracted files) in a ViewPager2 with
 * matching tabs. It switches page when one of four LiveDataBus events is posted. Each event's page
 * index and each tab title depend on the order in which initViewPager adds the children to
 * mFragments.
 */
package com.solvalin.unzip.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.databinding.FragmentWorksBinding
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.ui.MainActivity
import java.util.ArrayList

class WorksFragment : BaseBindingFragment<FragmentWorksBinding>() {

    /**
     * Each child is created once per WorksFragment instance and reused as that page.
     */
    private var imageListFragment = ImageListFragment()
    private var videoListFragment = VideoListFragment()
    private var zipListFragment = ZipListFragment()
    private var unzipListFragment = UnzipListFragment()


    private val mFragments = ArrayList<Fragment>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The pager gets its adapter before the observers are registered, so setCurrentItem always
        // targets configured pages.
        initViewPager()
        // 监听查看图片
        LiveDataBus.with("look_image")!!.observe(this){
            // Index 0 is imageListFragment because of the add order in initViewPager.
            binding.viewPager.setCurrentItem(0);
        }
        // 监听查看视频
        LiveDataBus.with("look_video")!!.observe(this){
            binding.viewPager.setCurrentItem(1);
        }
        // 监听查看压缩文件
        LiveDataBus.with("look_zip_file")!!.observe(this){
            binding.viewPager.setCurrentItem(2);
        }
        // 监听查看解压文件
        LiveDataBus.with("look_unzip_file")!!.observe(this){
            binding.viewPager.setCurrentItem(3);
        }


    }

    private fun initViewPager(){

        // This add order fixes page positions 0 to 3, which the observers and the tab titles rely
        // on.
        mFragments.add(imageListFragment)
        mFragments.add(videoListFragment)
        mFragments.add(zipListFragment)
        mFragments.add(unzipListFragment)



        binding.viewPager.adapter = MainActivity.ViewPagerAdapter(requireActivity())
            .apply { mFragments.forEach { addFragment(it) } }
        // With four pages and a limit of 4, every created page is kept, so switching tabs does not
        // rebuild a child.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){

            override fun onPageSelected(position: Int) {

            }
        })
        // Titles follow the same positions as mFragments; any other position gets an empty title.
        TabLayoutMediator(binding.tabLayoutMain, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "图片作品"
                1 -> tab.text = "视频作品"
                2 -> tab.text = "压缩文件"
                3 -> tab.text = "解压文件"
                else -> tab.text = ""
            }
        }.attach()
    }


}
