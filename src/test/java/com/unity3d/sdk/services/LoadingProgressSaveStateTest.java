/*
 * Checks that a LoadingProgressSaveState keeps its progress field through a round trip in an
 * Android Parcel, written as a parcelable and read back by class.
 */
package com.unity3d.sdk.services;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingProgressSaveStateTest {

    @Test
    public void progressSurvivesAParcel() {
        LoadingProgressSaveState state = new LoadingProgressSaveState(AbsSavedState.EMPTY_STATE);
        state.progress = 73;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // Rewinding to the start is required before reading; otherwise the read would begin after
        // the written data.
        parcel.setDataPosition(0);

        LoadingProgressSaveState back = parcel.readParcelable(
                getClass().getClassLoader(), LoadingProgressSaveState.class);
        assertEquals(73, back.progress);
        parcel.recycle();
    }
}
