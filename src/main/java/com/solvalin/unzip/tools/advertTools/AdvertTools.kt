package com.solvalin.unzip.tools.advertTools

import com.solvalin.unzip.tools.NUMBER_GDT

/**
 * 广告工具类
 */
object AdvertTools {

    /**
     * 获取广告平台类型
     * @return 0 为广点通，1 为穿山甲
     */
    val advertTypes: Int
        get() = NUMBER_GDT
}
