/*
 * Gates screen and plaque adverts, the VIP dialog and the review prompt, using a fixed cut-over
 * time, VIP state and per-tag counters. Counters are ints stored through SpUtils under the tag
 * string.
 */
package com.solvalin.unzip.tools

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 *    desc   : 显示广告
 */
object AppTool {
    fun showVipDialog(tag: String): Boolean {
        val number = getTimes(tag)
        // True on every third count (3, 6, 9 and so on). Zero is excluded even though 0 % 3 == 0.
        var NumberTimes = number != 0 && number % 3 == 0
        if (NumberTimes && SpUtils.getBoolean("GOOD_REVIEW",false)!!)
            NumberTimes = false
        return NumberTimes
    }

    fun showScreenAdverts(): Boolean {
        var showAdverts = showByTime()
        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            showAdverts = false
        return showAdverts
    }

    fun showPlaqueAdverts(tag: String): Boolean {

        var showAdverts = showByTime()

        val userStates = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (userStates.equals("USER_STATES_VIP"))
            showAdverts = false
        val number = getTimes(tag)
        // Needs a count of at least 2 and also the time and VIP checks above.
        showAdverts = if (number >= 2) showAdverts else false

        return showAdverts
    }

    /**
     * True only once the current clock is past the moment returned by dateToStamp.
     */
    private fun showByTime():Boolean{
        val currentTimeMillis = System.currentTimeMillis()
        val dateToStamp = dateToStamp()
        val reduceMillis = currentTimeMillis - dateToStamp
        return reduceMillis > 0
    }

    private fun dateToStamp(): Long {
        // The pattern uses the default locale and time zone, so the cut-over instant shifts with
        // the device zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        date = try {
            simpleDateFormat.parse("2022-04-12 18:00:00")
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        val ts = date!!.time
        val res = ts.toString()
        return ts
    }

    fun showDiscussDialog(tag: String): Boolean {
        val number = getTimes(tag)
        Log.e("randomNumber", "次数：$number")
        // Any value other than false, including null, blocks the prompt. Otherwise it needs 3
        // counts and "showDiscuss" set to true.
        return if (SpUtils.getBoolean("REVIEW_APP",false)!=false) {
            false
        } else number >= 3 && SpUtils.getBoolean("showDiscuss",false)==true
    }

    fun putTimes(tag: String) {
        val mNumberTimes = getTimes(tag)
        SpUtils.put(tag,mNumberTimes + 1)
    }

    /**
     * Replaces the counter outright, for example to reset it.
     */
    fun putTimes(tag: String,times: Int) {
        SpUtils.put(tag, times)
    }

    private fun getTimes(tag: String): Int {
        return SpUtils.getInt(tag)!!
    }
}
