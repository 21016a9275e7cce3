/*
 * Turns millisecond values into display text. Three functions split a duration into whole minutes
 * and the millisecond remainder of the minute, and print it as MM:SS; formatTimeWithMillis adds
 * the last three digits as a third field. Two functions format an epoch time as a date with
 * SimpleDateFormat, which uses the default time zone. formatTime_st also saves those last three
 * digits in a private field.
 */
package com.solvalin.unzip.tools

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    fun formatTimeMin(time: Long): String {
        val min = time / (60 * 1000)
        var sMin = min.toString()
        // The remainder (0 to 59999 ms) is left-padded to five digits so its first two characters
        // are the seconds: 65432 gives min 1 → "01" and sec 5432 → "05432" → "01:05".
        val sec = time % (60 * 1000)
        var sSec = sec.toString()
        // Minutes are not wrapped at 60, so 3600000 gives "60:00".
        if (sMin.length < 2) {
            sMin = "0$min"
        }
        if (sSec.length == 4) {
            sSec = "0$sec"
        } else if (sSec.length == 3) {
            sSec = "00$sec"
        } else if (sSec.length == 2) {
            sSec = "000$sec"
        } else if (sSec.length == 1) {
            sSec = "0000$sec"
        }
        val sb = StringBuilder()
        sb.append(sMin).append(":").append(sSec.trim { it <= ' ' }.substring(0, 2))
        return sb.toString()
    }
    fun formatTimeYear(time: Long):String{
        return SimpleDateFormat("yyyy/MM/dd").format(Date(time))
    }

    fun formatDateTime(time: Long):String{
        return SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(time))
    }
    fun formatTime_st(time: Long): String {
        val min = time / (60 * 1000)
        var sMin = min.toString()
        val sec = time % (60 * 1000)
        var sSec = sec.toString()
        if (sMin.length < 2) {
            sMin = "0$min"
        }
        if (sSec.length == 4) {
            sSec = "0$sec"
        } else if (sSec.length == 3) {
            sSec = "00$sec"
        } else if (sSec.length == 2) {
            sSec = "000$sec"
        } else if (sSec.length == 1) {
            sSec = "0000$sec"
        }
        // Keeps the last three digits of the raw value only when it has at least three; otherwise
        // the field keeps its prior value.
        val l = time.toString() + ""
        val length = l.length
        if (length >= 3) {
            lastMillisText = l.substring(length - 3, length)
        }
        val sb = StringBuilder()
        sb.append(sMin).append(":").append(sSec.trim { it <= ' ' }.substring(0, 2))
        return sb.toString()
    }    fun formatTimeWithMillis(time: Long): String {
        // Builds the same MM:SS as formatTimeMin and then appends the last three digits, so 65432
        // gives "01:05:432"; values under 100 use "000", so 42 gives "00:00:000".
        val min = time / (60 * 1000)
        var sMin = min.toString()
        val sec = time % (60 * 1000)
        var sSec = sec.toString()
        if (sMin.length < 2) {
            sMin = "0$min"
        }
        if (sSec.length == 4) {
            sSec = "0$sec"
        } else if (sSec.length == 3) {
            sSec = "00$sec"
        } else if (sSec.length == 2) {
            sSec = "000$sec"
        } else if (sSec.length == 1) {
            sSec = "0000$sec"
        }
        val l = time.toString() + ""
        val length = l.length
        val substring: String
        substring = if (length >= 3) {
            l.substring(length - 3, length)
        } else {
            "000"
        }
        val sb = StringBuilder()
        sb.append(sMin).append(":").append(sSec.trim { it <= ' ' }.substring(0, 2)).append(":").append(substring)
        return sb.toString()
    }


    /**
     * Written only by formatTime_st; it starts as null.
     */
    private var lastMillisText: String? = null
}
