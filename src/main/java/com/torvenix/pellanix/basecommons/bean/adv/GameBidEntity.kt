/*
 * Serializes a game ad bid record to and from an Android Parcel by hand. writeToParcel emits every
 * field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * both sides must change together. Each nullable nested object is preceded by an int marker, 0 for
 * null and 1 for present, which the reader checks before rebuilding it.
 */
package com.torvenix.pellanix.basecommons.bean.adv

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 游戏广告
 */
data class GameBidEntity(
	val ad_id: String? = null,
	val interaction_type: Int = 0,
	val price: Int = 0,
	val show_url: String? = null,
	val click_url: String? = null,
	val download_url: String? = null,
	val install_url: String? = null,
	val creative_type: Int = 0,
	val icon: String? = null,
	val title: String? = null,
	val description: String? = null,
	val image_list: MutableList<ImageEntity>? = null,
	val video: VideoEntity? = null,
	val target_url: String? = null,
	val apk_url: String? = null,
	val apk_md5: String? = null,
	val app_info: GameEntity? = null
): Parcelable{
	/**
	 * Strings go through writeString, which also carries null, so plain string fields need no
	 * marker.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ad_id)
		parcel.writeInt(interaction_type)
		parcel.writeInt(price)
		parcel.writeString(show_url)
		parcel.writeString(click_url)
		parcel.writeString(download_url)
		parcel.writeString(install_url)
		parcel.writeInt(creative_type)
		parcel.writeString(icon)
		parcel.writeString(title)
		parcel.writeString(description)
		// Two images are written as 1, 2, image, image. An empty list is written as 1, 0 and reads
		// back as an empty list, not null.
		if (image_list == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(image_list.size)
			image_list.forEach {
				it.writeToParcel(parcel, flags)
			}
		}

		if (video == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The video is written with VideoEntity's own writeToParcel and read back through
			// VideoEntity.CREATOR.
			video.writeToParcel(parcel, flags)
		}

		parcel.writeString(target_url)
		parcel.writeString(apk_url)
		parcel.writeString(apk_md5)

		if (app_info == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			app_info.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up the static field named CREATOR to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<GameBidEntity> {
		override fun createFromParcel(parcel: Parcel): GameBidEntity {
			val ad_id = parcel.readString()
			val interaction_type = parcel.readInt()
			val price = parcel.readInt()
			val show_url = parcel.readString()
			val click_url = parcel.readString()
			val download_url = parcel.readString()
			val install_url = parcel.readString()
			val creative_type = parcel.readInt()
			val icon = parcel.readString()
			val title = parcel.readString()
			val description = parcel.readString()
			// The size is read only after a non-zero marker, mirroring the write side; each image
			// is rebuilt in order through the ImageEntity creator.
			val image_list: MutableList<ImageEntity>? = if (parcel.readInt() != 0) {
				val n = parcel.readInt()
				mutableListOf<ImageEntity>().apply {
					for (i in 0 until n) {
						add(parcelableCreator<ImageEntity>().createFromParcel(parcel))
					}
				}
			} else {
				null
			}
			// A marker read as non-zero means an object body follows; 0 means the field stays
			// null.
			val video = if (parcel.readInt() != 0) {
				VideoEntity.CREATOR.createFromParcel(parcel)
			} else {
				null
			}
			val target_url = parcel.readString()
			val apk_url = parcel.readString()
			val apk_md5 = parcel.readString()
			// app_info is read last, after apk_md5, because it was written last.
			val app_info = if (parcel.readInt() != 0) {
				parcelableCreator<GameEntity>().createFromParcel(parcel)
			} else {
				null
			}
			return GameBidEntity(
				ad_id,
				interaction_type,
				price,
				show_url,
				click_url,
				download_url,
				install_url,
				creative_type,
				icon,
				title,
				description,
				image_list,
				video,
				target_url,
				apk_url,
				apk_md5,
				app_info
			)
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<GameBidEntity?> {
			return arrayOfNulls(size)
		}
	}

}
