/*
 * Notification record mapped from JSON by Gson field names, passed between Android components as a
 * Parcelable and tested in lists through Filterable. The Parcel constructor must read in exactly
 * the order writeToParcel writes: id, type, title, message, content, date, wasRead, data. company
 * and username are not parcelled, so a rebuilt copy carries their default empty strings.
 */
package com.renmebex.app.manager.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import filtering.Filterable
import ic.h_2

data class NotificationModel(
    @SerializedName("id")
    var id: Int = -1,

    @SerializedName("type")
    var type: Int = -1,

    @SerializedName("title")
    var title: String? = "",

    @SerializedName("message")
    var message: String? = "",

    @SerializedName("content")
    var content: String? = "",

    @SerializedName("date")
    var date: Long = -1L,

    @SerializedName("wasRead")
    var wasRead: Int = 0,

    @SerializedName("data")
    var data: String? = "",

    @SerializedName("company")
    var company: String? = "",

    @SerializedName("username")
    var username: String? = "",

) : Parcelable, Filterable {

    override var isSelected: Boolean = false
    override var isDisabled: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Drops the first comma-separated item of the h_2.U result and pairs the rest in order, so
     * items x,a,1,b,2 give (a,1) and (b,2). The remaining item count must be even, because each
     * chunk's second element is read. Null content gives an empty list.
     */
    fun getInfoList(): ArrayList<NotificationInfoModel> {
        val list = ArrayList<NotificationInfoModel>()
        // After the first entry, the content holds label and value pairs
        val infoList = content?.let { h_2.U(it, '"') }?.split(',')?.drop(1)
        infoList?.chunked(2)?.forEach {
            list.add(NotificationInfoModel(it[0], it[1]))
        }

        return list
    }

    override fun toString(): String {
        return "NotificationModel(id=$id, type=$type, title=$title, message=$message, content=$content, date=$date, wasRead=$wasRead, data=$data, company=$company, username=$username)"
    }





    /**
     * Requires non-null content. Matches when h_2.y accepts the content for the h_2.T form of the
     * query and the mode is either the type as a decimal string or "-1", which accepts every type;
     * for example, type 3 passes modes "3" and "-1".
     */
    override fun filter(string: String, mode: String): Boolean {
        if ((h_2.y(content!!, h_2.T(string).toString(), true) || h_2.y(
                content!!,
                h_2.T(string).toString(),
                true
            )) && (type.toString() == mode || mode == "-1")
        ) {
            return true
        }

        return false
    }

    override fun mode(value: String): Boolean {
        return type.toString() == value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(content)
        parcel.writeLong(date)
        parcel.writeInt(wasRead)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }

}
