package com.solvalin.unzip.tools

import com.solvalin.unzip.bean.MultipleItem

object SelectBeanUtil {
    /**
     * A null or empty list does nothing. A null item, or an item with null data, throws.
     */
    fun <T : MultipleItem?> setFileAllSelect(data: List<T>?) {
        if (data == null || data.size == 0) {
            return
        }
        for (i in data.indices) {
            data[i]!!.data!!.isCheck = true
        }
    }

    fun <T : MultipleItem?> setFileAllUnSelect(data: List<T>?) {
        if (data == null || data.size == 0) {
            return
        }
        for (i in data.indices) {
            data[i]!!.data!!.isCheck = false
        }
    }

    /**
     * Returns an empty list for null or empty input or when nothing is checked. Every checked item
     * must have a non-null filePath.
     */
    fun getSelectFile(data: List<MultipleItem>?): List<String>? {
        val list: MutableList<String> = ArrayList()
        if (data == null || data.size == 0) {
            return list
        }
        for (i in data.indices) {
            if (data[i].data!!.isCheck) {
                list.add(data[i].data!!.filePath!!)
            }
        }
        return list
    }
}
