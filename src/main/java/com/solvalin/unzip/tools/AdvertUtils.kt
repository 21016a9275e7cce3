/*
 * Decides whether to show VIP, advert and comment dialogs by combining per-tag counters with
 * stored flags read through SpUtils. Counters are plain ints keyed by the tag string: putTimes
 * increments one, putTimes_TQ sets it to 1, and getTimes reads it back. Every gate except
 * isShowVipDialog(tag) returns false when USER_STATES is "USER_STATES_VIP" or the "showVip" flag
 * is false.
 */
package com.solvalin.unzip.tools

import android.util.Log
import java.util.Calendar

/**
 *    desc   : 广告展示计算
 */
object AdvertUtils {
    /**
     * Compares calendar year and day-of-year in the default time zone, so 23:59 and 00:01 on the
     * next day count as different days.
     */
    fun isSameDays(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = timestamp1
        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = timestamp2
        val sameYear = calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
        val sameDayOfYear = calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
        return sameYear && sameDayOfYear
    }

    /**
     * A null tag becomes the key "null" through toString(), so increments for null tags all go to
     * one shared counter.
     */
    fun putTimes(tag: String?) {
        val times = SpUtils.getInt(tag.toString())!!
        android.util.Log.i("=======", "$tag："+(times + 1))
        SpUtils.put(tag.toString(),times + 1)

    }

    /**
     * Overwrites the counter with 1 rather than adding to it, and throws on a null tag.
     */
    fun putTimes_TQ(tag: String?) {
        SpUtils.put(tag!!,1)

    }

    /**
     * The !! assumes SpUtils.getInt never yields null for this key.
     */
    fun getTimes(tag: String?): Int {
        val number = SpUtils.getInt(tag.toString())
        Log.i("=====","mNumberTimes:"+number)
        return number!!
    }

    fun bShowVipDialog(tag: String?): Boolean {
        val number = getTimes(tag)
        val max_times = SpUtils.mmkv?.decodeInt("MAX_TIMES", 2)
        // When MAX_TIMES is not stored the threshold falls back to 2, so a count of 2 already
        // qualifies.
        var NumberTimes = number >= (max_times ?: 2)
        // A stored USER_STATES value of "USER_STATES_VIP" vetoes the count check below.
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            NumberTimes = false
        val mbtn_type = SpUtils.getBoolean("showVip",false)
        if (mbtn_type == false)
            NumberTimes = false
        return NumberTimes
    }

    fun isShowVipDialog(): Boolean {
        // Starts from the stored "showAdvert" flag instead of a counter, then applies the same two
        // vetoes.
        var NumberTimes = SpUtils.getBoolean("showAdvert",false)!!
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            NumberTimes = false
        val mbtn_type = SpUtils.getBoolean("showVip",false)
        if (mbtn_type == false)
            NumberTimes = false
        return NumberTimes
    }

     fun isShowCommentDialog(Tag: String): Boolean {
         val count = getTimes(Tag)
        // A single recorded use (count 1) is already enough.
        var NumberTimes = count>=1
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            NumberTimes = false
         val mbtn_type = SpUtils.getBoolean("showVip",false)
         if (mbtn_type == false)
             NumberTimes = false
        return NumberTimes
    }

    /**
     * Has no counter check: true unless the user is VIP or "showVip" is off.
     */
    fun isShowCommentDialog(): Boolean {
        var NumberTimes =true
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            NumberTimes = false
        val mbtn_type = SpUtils.getBoolean("showVip",false)
        if (mbtn_type == false)
            NumberTimes = false
        return NumberTimes
    }

    fun bShowVipDialog(): Boolean {
        var NumberTimes =true
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            NumberTimes = false
        val mbtn_type = SpUtils.getBoolean("showVip",false)
        if (mbtn_type == false)
            NumberTimes = false
        return NumberTimes
    }


    /**
     * Needs a count of 2 and checks only VIP state, so it ignores the "showVip" flag.
     */
    fun isShowVipDialog(tag: String?): Boolean {
        val count = getTimes(tag)
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        var NumberTimes = count>=2
        if (userStates.equals("USER_STATES_VIP"))
            NumberTimes = false
        return NumberTimes
    }
}
