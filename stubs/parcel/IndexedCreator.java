// Stand-in for the activity library's shared Parcelable creator: it reads an ActivityResult back from its parcel.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import activityresult.ActivityResult;

public final class IndexedCreator implements Parcelable.Creator<ActivityResult> {
    public IndexedCreator(int type) {
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        return new ActivityResult(parcel);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
