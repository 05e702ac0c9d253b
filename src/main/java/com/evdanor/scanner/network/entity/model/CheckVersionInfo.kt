/*
 * Parcelable Gson model of an update notice from the server. Its helpers decide whether the notice
 * names a newer build and how strongly the update is enforced. The companion doubles as the
 * Parcelable CREATOR and holds the enforcement constants.
 */
package com.evdanor.scanner.network.entity.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evdanor.scanner.CTX
import com.evdanor.scanner.utils.AppUtil

data class CheckVersionInfo(
    @SerializedName("notice_type")
    val noticeType: Int,

    @SerializedName("force_update")
    val forceUpdate: Int,

    @SerializedName("update_method")
    val updateMethod: Int,

    @SerializedName("download_url")
    val downloadUrl: String?,

    @SerializedName("jump_url")
    val jumpUrl: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("client_version")
    val version: String?,

    @SerializedName("inner_version")
    val innerVersion: Int,

    @SerializedName("new_package_name")
    val newPackageName: String?,

    @SerializedName("splash_class_name")
    val splashClassName:String?

) : Parcelable {
    /**
     * Compares the installed version code with innerVersion: installed 41 against innerVersion 42
     * gives true, and equal values give false.
     */
    fun hasNewVersion(): Boolean {
        return AppUtil.getVersionCode(CTX.getAppContext()) < innerVersion
    }

    /**
     * Full and half both count as forced, and a forceUpdate outside 0 to 2, such as 3, makes
     * isForce, isFullForce and isNotForce all false.
     */
    fun isForce(): Boolean {
        return forceUpdate == FORCE_TYPE_FULL || forceUpdate == FORCE_TYPE_HALF
    }

    fun isFullForce(): Boolean {
        return forceUpdate == FORCE_TYPE_FULL
    }

    fun isNotForce(): Boolean {
        return forceUpdate == FORCE_TYPE_NONE
    }

    companion object CREATOR : Parcelable.Creator<CheckVersionInfo> {

        const val FORCE_TYPE_NONE = 0
        const val FORCE_TYPE_FULL = 1
        const val FORCE_TYPE_HALF = 2


        const val UPDATE_TYPE_GP = 1
        const val UPDATE_TYPE_APP = 2

        override fun createFromParcel(parcel: Parcel): CheckVersionInfo {
            return CheckVersionInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckVersionInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(noticeType)
            writeInt(forceUpdate)
            writeInt(updateMethod)
            writeString(downloadUrl)
            writeString(jumpUrl)
            writeString(title)
            writeString(content)
            writeString(version)
            writeInt(innerVersion)
            writeString(newPackageName)
            writeString(splashClassName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
