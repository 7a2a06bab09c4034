/*
 * Holds a video's URL, size, duration, byte size and cover image data as an immutable value that
 * Android can pass between components as a Parcelable. A Parcel is read back by position, so
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.torvenix.pellanix.basecommons.bean.adv

import android.os.Parcel
import android.os.Parcelable

data class VideoEntity(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val duration: Int = 0,
    val size: Int = 0,
    val cover_url: String? = null,
    val cover_width: Int = 0,
    val cover_height: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)
        parcel.writeInt(size)
        parcel.writeString(cover_url)
        parcel.writeInt(cover_width)
        parcel.writeInt(cover_height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoEntity> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, so any new field must be
         * added at the same position in both methods.
         */
        override fun createFromParcel(parcel: Parcel): VideoEntity {
            return VideoEntity(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
