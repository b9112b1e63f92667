/*
 * Holds eleven boolean flags, all true except categoryColor by default, and implements Parcelable
 * by hand. writeToParcel stores each flag as an int in declaration order, and Creator reads them
 * back by position, so both sequences must list the fields identically or values land in the wrong
 * flags. Only date is var and can change after construction.
 */
package com.ixnetro.memorize.data.model.memory

import android.os.Parcel
import android.os.Parcelable

data class ListMetadataStatus(
        val categoryColor: Boolean = false,
        val category: Boolean = true,
        val mood: Boolean = true,
        val location: Boolean = true,
        val weather: Boolean = true,
        val tags: Boolean = true,
        val audio: Boolean = true,
        var date: Boolean = true,
        val time: Boolean = true,
        val month: Boolean = true,
        val photo: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as 1 for true and 0 for false. With the default values the parcel holds
     * 0 followed by ten 1s.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (categoryColor) 1 else 0)
        out.writeInt(if (category) 1 else 0)
        out.writeInt(if (mood) 1 else 0)
        out.writeInt(if (location) 1 else 0)
        out.writeInt(if (weather) 1 else 0)
        out.writeInt(if (tags) 1 else 0)
        out.writeInt(if (audio) 1 else 0)
        out.writeInt(if (date) 1 else 0)
        out.writeInt(if (time) 1 else 0)
        out.writeInt(if (month) 1 else 0)
        out.writeInt(if (photo) 1 else 0)
    }

    class Creator : Parcelable.Creator<ListMetadataStatus> {
        /**
         * Reads in the constructor's parameter order. Any nonzero int becomes true, so a 2 would
         * also read as true.
         */
        override fun createFromParcel(`in`: Parcel): ListMetadataStatus {
            return ListMetadataStatus(
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ListMetadataStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListMetadataStatus> = ListMetadataStatus.Creator()

        /**
         * The getter builds a new instance on every access, so setting date on one copy leaves
         * later calls unchanged.
         */
        val default: ListMetadataStatus
            get() = ListMetadataStatus(
                    categoryColor = false,
                    category = true,
                    mood = true,
                    location = true,
                    weather = true,
                    tags = true,
                    audio = true,
                    date = true,
                    time = true,
                    month = true,
                    photo = true
            )
    }
}
