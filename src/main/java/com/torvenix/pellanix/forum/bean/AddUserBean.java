/*
 * Carries a mentioned user's id and name between Android components as a Parcelable, written and
 * read back field by field.
 */
package com.torvenix.pellanix.forum.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A user picked to mention (@) in a post. */
public class AddUserBean implements Parcelable {
    private String userId;
    private String userName;

    public AddUserBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Reads in the same order that writeToParcel writes, userId then userName; changing one order
     * without the other swaps the two values.
     */
    protected AddUserBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; the system uses it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<AddUserBean> CREATOR = new Creator<AddUserBean>() {
        @Override
        public AddUserBean createFromParcel(Parcel in) {
            return new AddUserBean(in);
        }

        @Override
        public AddUserBean[] newArray(int size) {
            return new AddUserBean[size];
        }
    };
}
