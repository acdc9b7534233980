/*
 * Saves a view's loading progress across state restore by adding one long field to the base saved
 * state. Fields are written after the parent's data and read back in the same order.
 */
package com.unity3d.sdk.services;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class LoadingProgressSaveState extends View.BaseSavedState {

    public long progress;
    /**
     * Android uses this creator to rebuild the state from a Parcel; the creator must call the
     * Parcel constructor so the read order matches.
     */
    public static final Parcelable.Creator<LoadingProgressSaveState> CREATOR = new SaveStateCreator();

    public LoadingProgressSaveState(Parcelable superState) {
        super(superState);
    }

    LoadingProgressSaveState(Parcel source) {
        super(source);
        // Must run after super(source), because the parent's data comes first in the parcel;
        // reading the long earlier would misread both.
        this.progress = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the parent data to mirror the read order in the Parcel constructor.
        out.writeLong(this.progress);
    }

}
