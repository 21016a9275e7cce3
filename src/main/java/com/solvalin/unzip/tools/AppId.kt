/*
 * Holds the advert SDK app IDs and slot IDs, the QQ, Umeng and WeChat keys, and two numeric
 * selectors for the advert source.
 */
package com.solvalin.unzip.tools

// --- GDT ---
const val KEY_GDT = "YOUR_GDT_APP_ID" // App ID


/**
 * NUMBER_GDT and NUMBER_CSJ are the values that pick which ID set below applies.
 */
const val NUMBER_GDT = 0
const val NUMBER_CSJ = 1

const val KEY_GDT_SCREEN = "YOUR_GDT_SCREEN_SLOT_ID" //开屏广告
const val KEY_GDT_BANNER = "YOUR_GDT_BANNER_SLOT_ID"
const val KEY_GDT_INCENTIVE = "YOUR_GDT_INCENTIVE_SLOT_ID"

// 穿山甲
const val KEY_CSJ = "YOUR_CSJ_APP_ID" // App ID
const val KEY_CSJ_SCREEN = "YOUR_CSJ_SCREEN_SLOT_ID" //开屏广告
const val KEY_CSJ_BANNER = "YOUR_CSJ_BANNER_SLOT_ID"
const val KEY_CSJ_INCENTIVE = "YOUR_CSJ_INCENTIVE_SLOT_ID"

// QQ
const val KEY_QQ = "YOUR_QQ_APP_KEY"
const val ID_QQ = "YOUR_QQ_APP_ID"

const val ID_UMENG = "YOUR_UMENG_APP_KEY"
const val ID_WECHAT = "YOUR_WECHAT_APP_ID"
