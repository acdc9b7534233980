/*
 * A Parcelable creator that rebuilds LoadingProgressSaveState objects and sizes arrays of them.
 */
package com.unity3d.sdk.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a LoadingProgressSaveState back from a Parcel.
 */
class SaveStateCreator implements Parcelable.Creator<LoadingProgressSaveState> {

    @Override
    public LoadingProgressSaveState createFromParcel(Parcel source) {
        // LoadingProgressSaveState's Parcel constructor does all the reading.
        return new LoadingProgressSaveState(source);
    }

    @Override
    public LoadingProgressSaveState[] newArray(int size) {
        return new LoadingProgressSaveState[size];
    }
}
