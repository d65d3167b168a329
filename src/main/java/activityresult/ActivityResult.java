/*
 * Holds an activity's result code and optional result Intent and carries them through a Parcel.
 * writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent only when present.
 * The Parcel constructor reads the same three steps in the same order, so the two methods must
 * change together.
 */
package activityresult;

import parcel.IndexedCreator;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new IndexedCreator(23);

    public final Intent data;

    public final int resultCode;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder s = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // Any code other than RESULT_OK and RESULT_CANCELED prints as its number.
        s.append(i == Activity.RESULT_OK ? "RESULT_OK" : i == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(i)).append(", data=");
        s.append(this.data).append('}');
        return s.toString();
    }

    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.resultCode);
        Intent intent = this.data;
        // The flag tells the reader whether an Intent follows. A null data writes only the 0 and
        // nothing after it, and the constructor then leaves data null.
        dest.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(dest, i);
        }
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }
}
