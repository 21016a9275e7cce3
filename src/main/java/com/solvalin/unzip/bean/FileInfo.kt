/*
 * Mutable record for one file or folder entry, with checked and photo flags, that Android can pass
 * between components through a Parcel. A Parcel stores values without names, so the order in
 * writeToParcel must match the order the protected Parcel constructor reads them back. CREATOR is
 * the entry point Android calls to rebuild an instance from a Parcel. Each boolean travels as a
 * single byte: 1 for true and 0 for false.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

class FileInfo : Parcelable {
    var fileName: String? = null // 文件名
    var filePath: String? = null // 文件存储路径
    var fileSize: Long = 0 // 文件大小
    var lastModified: Long = 0
    var numberFile //文件数量
            = 0
    var isDirectory //是否为文件夹
            = false
    var suffix //文件类型
            : String? = null
    var time
            : String? = null
    var isCheck = false
    var isPhoto = false

    /**
     * Java-style accessor pair that reads and writes the same isDirectory property as the plain
     * Kotlin property.
     */
    fun getIsDirectory(): Boolean {
        return isDirectory
    }

    fun setIsDirectory(isDirectory: Boolean) {
        this.isDirectory = isDirectory
    }

    /**
     * The output labels lastModified as aLongTime.
     */
    override fun toString(): String {
        return "FileInfo{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", isDirectory=" + isDirectory +
                ", suffix='" + suffix + '\'' +
                ", time='" + time + '\'' +
                ", aLongTime=" + lastModified +
                ", isCheck=" + isCheck +
                ", isPhoto=" + isPhoto +
                ", numberFile=" + numberFile +
                '}'
    }

    /**
     * lastModified is not a parameter here, so it stays 0 until it is set.
     */
    constructor(
        fileName: String?, filePath: String?, fileSize: Long, isDirectory: Boolean,
        suffix: String?, time: String?, isCheck: Boolean, isPhoto: Boolean, numberFile: Int
    ) {
        this.fileName = fileName
        this.filePath = filePath
        this.fileSize = fileSize
        this.isDirectory = isDirectory
        this.suffix = suffix
        this.time = time
        this.isCheck = isCheck
        this.isPhoto = isPhoto
        this.numberFile = numberFile
    }

    /**
     * Leaves every field at its default: null strings, zero numbers and false flags.
     */
    constructor() {}
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ten values in a fixed order that the Parcel constructor reads back one by one. Adding
     * or reordering a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(filePath)
        dest.writeLong(fileSize)
        dest.writeLong(lastModified)
        dest.writeInt(numberFile)
        dest.writeByte(if (isDirectory) 1.toByte() else 0)
        dest.writeString(suffix)
        dest.writeString(time)
        dest.writeByte(if (isCheck) 1.toByte() else 0)
        dest.writeByte(if (isPhoto) 1.toByte() else 0)
    }

    protected constructor(`in`: Parcel) {
        fileName = `in`.readString()
        filePath = `in`.readString()
        fileSize = `in`.readLong()
        lastModified = `in`.readLong()
        numberFile = `in`.readInt()
        // Any nonzero byte reads back as true.
        isDirectory = `in`.readByte().toInt() != 0
        suffix = `in`.readString()
        time = `in`.readString()
        isCheck = `in`.readByte().toInt() != 0
        isPhoto = `in`.readByte().toInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileInfo> = object : Parcelable.Creator<FileInfo> {
            // Delegates to the protected Parcel constructor, which reads the fields in write
            // order.
            override fun createFromParcel(source: Parcel): FileInfo {
                return FileInfo(source)
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
