/*
 * Provides general helpers: delayed callbacks, time and colour formatting, lenient int parsing,
 * conversions from bitmaps, URLs and streams to byte arrays, and ranged file reads. Most failures
 * are logged or printed and turned into a null or default return instead of being thrown.
 */
package com.solvalin.unzip.tools

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.util.Log

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object Util {

    private const val TAG = "SDK_Sample.Util"
    /**
     * Handler() binds to the looper of the thread that first initialises Util, so that thread must
     * have a Looper; delayed callbacks run on it.
     */
    private val HANDLER = Handler()

    //延迟一段时间做一件事
    fun wait(millis: Int, callback: Runnable?) {
        // A null callback fails at the !! with a NullPointerException.
        HANDLER.postDelayed(callback!!, millis.toLong())
    }

    //不足两位时前面补0
    private fun padTwoDigits(value: Int): String {
        // Only 0..9 gain a leading zero; -5 stays "-5" and 12 stays "12".
        return if (value in 0..9) {
            "0$value"
        } else {
            "" + value
        }
    }

    //格式化时间
    fun formatSeconds(seconds: Int): String {
        // For 3725 seconds: hour 1, min 2, sec 5, giving "01:02:05". Hours do not wrap, so 90000
        // gives "25:00:00".
        val hour = seconds / 3600
        val min = seconds / 60 % 60
        val sec = seconds % 60
        return String.format("%02d:%02d:%02d", hour, min, sec)
    }

    // 是否为亮色
    fun isBrightColor(color: Int): Boolean {
        if (android.R.color.transparent == color) {
            return true
        }
        val rgb = intArrayOf(
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        // Perceived brightness weights green most and ignores alpha. White gives sqrt(65025 × 1.0)
        // = 255, which counts as bright; pure red gives about sqrt(65025 × .241) ≈ 125, which does
        // not.
        val brightness = Math.sqrt(
            rgb[0] * rgb[0] * .241 + rgb[1] * rgb[1] * .691 + rgb[2] * rgb[2] * .068
        ).toInt()
        return brightness >= 200
    }

    // 色加深
    fun getDarkerColor(color: Int): Int {
        var a = Color.alpha(color)
        var r = Color.red(color)
        var g = Color.green(color)
        var b = Color.blue(color)
        val deep = 0.85f
        // Each channel is scaled to 85% and truncated, so 200 becomes 170; alpha is kept
        // unchanged.
        r = ((r * deep).toInt()).coerceAtLeast(0)
        g = ((g * deep).toInt()).coerceAtLeast(0)
        b = ((b * deep).toInt()).coerceAtLeast(0)
        return Color.argb(a, r, g, b)
    }

    fun parseInt(string: String?, def: Int): Int {
        var result = def
        try {
            // Null, empty or non-numeric input returns def. toInt does not trim, so " 12" also
            // falls back to def.
            if (string != null && string.isNotEmpty()) {
                result = string.toInt()
            }
        } catch (e: Exception) {
        }
        return result
    }

    // 将bitmap转换成byte数组
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled only
        // after compressing, and afterwards the caller can no longer use it.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    // 从指定url下载数据，转换成byte数组
    fun getHtmlByteArray(url: String?): ByteArray? {
        var input: InputStream? = null
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // A response other than 200 leaves input null. inputStreamToByte then fails at
            // input!!, catches the exception and returns null, so any failure here ends in a null
            // result.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                input = connection.inputStream
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return input.use { inputStreamToByte(it) }
    }

    // 将输入流转换成byte数组
    fun inputStreamToByte(input: InputStream?): ByteArray? {
        try {
            val bytes: ByteArray
            val baos = ByteArrayOutputStream()
            // Reads one byte at a time until -1. The stream is not closed here; getHtmlByteArray
            // closes it through use.
            var ch = input!!.read()

            while (ch != -1) {
                baos.write(ch)
                ch = input.read()
            }
            bytes = baos.toByteArray()
            baos.close()
            return bytes
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 从文件 fileName 的 offset 处，读 len 长度的内容
    fun readFromFile(
        fileName: String?,
        offset: Int,
        len: Int
    ): ByteArray? {
        var tmpLen = len
        if (fileName == null) {
            return null
        }


        val file = File(fileName)
        if (!file.exists()) {
            Log.i(TAG, "readFromFile: file not found")
            return null
        }

        // A len of -1 means the whole file length, which only passes the bounds check below when
        // offset is 0. With a 1000-byte file, offset 0 reads 1000 bytes, while offset 10 gives
        // 1010 > 1000 and returns null.
        if (tmpLen == -1) {
            tmpLen = file.length().toInt()
        }

        Log.d(
            TAG,
            "readFromFile : offset = $offset len = $tmpLen offset + len = ${offset + tmpLen}"
        )

        if (offset < 0) {
            Log.e(TAG, "readFromFile invalid offset:$offset")
            return null
        }
        if (tmpLen <= 0) {
            Log.e(TAG, "readFromFile invalid len:$tmpLen")
            return null
        }
        // The requested range must lie entirely within the file, so readFully never runs past the
        // end on a file that has not changed.
        if (offset + tmpLen > file.length().toInt()) {
            Log.e(TAG, "readFromFile invalid file len:" + file.length())
            return null
        }

        var buffer: ByteArray? = null

        try {
            val rfile = RandomAccessFile(fileName, "r")
            buffer = ByteArray(tmpLen)
            rfile.seek(offset.toLong())
            rfile.readFully(buffer)
            rfile.close()
        } catch (e: Exception) {
            Log.e(TAG, "readFromFile : errMsg = " + e.message)
            e.printStackTrace()
            return null
        }

        return buffer
    }
}
