/*
 * Holds one ad request as immutable fields and writes them to a Parcel in the SafeParcelWriter
 * layout, one field id per field from 1 to 26. The constructor replaces a null networkExtras,
 * customExtras or excludedCategories with an empty Bundle or list, so those three are never null
 * afterwards, while mediationExtras and the other references may be. Equality is split in two:
 * sameFieldsAs compares every field but mediationInfo and requestSequence, and equals adds
 * requestSequence on top. hashCode covers the same fields as equals.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import clientutil.EqualityUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdRequestParcel extends AbstractSafeParcelable {
	
    /**
     * Parcelable contract: Android reads instances back through this static CREATOR field.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new SafeParcelCreator(8);
    
    public final int adType;
    public final String adUnitId;
    public final List excludedCategories;
    public final Bundle customExtras;
    public final Bundle mediationExtras;
    public final int maxAdsCount;
    public final MediationInfoParcel mediationInfo;
    public final boolean manualImpression;
    public final String contentUrl;
    public final Location location;
    public final boolean immersiveMode;
    public final int requestAgent;
    public final int tagForChild;
    public final int maxAdContentRating;
    public final long requestTime;
    public final Bundle networkExtras;
    public final SearchInfoParcel searchInfo;
    public final boolean useBestProvider;
    public final String requestUuid;
    public final String customTargeting;
    public final String publisherName;
    public final String publisherId;
    public final int requestFlags;
    public final List testDevices;
    public final List keywords;
    public final long requestSequence;

    // Ordering is different from the field definition order
    public AdRequestParcel(int adType, long requestTime, Bundle extras, int manualImpression, List testDevices,
    		boolean useBestProvider, int maxAdsCount, boolean manualImpression1,
    		String contentUrl, SearchInfoParcel searchInfo,
    		Location location, String customTargeting, Bundle customExtras, Bundle mediationExtras, List keywords,
    		String publisherName, String publisherId, boolean immersiveMode, MediationInfoParcel mediationInfo, int maxAdContentRating,
    		String adUnitId, List excludedCategories, int requestAgent, String requestUuid, int requestFlags, long requestSequence) {
        this.adType = adType;
        this.requestTime = requestTime;
        // networkExtras is filled from the third argument, extras; null becomes an empty Bundle so
        // hashCode and writeToParcel can use it without a null check.
        if (extras == null) {
            extras = new Bundle();
        }
        this.networkExtras = extras;
        // tagForChild is filled from the constructor's int parameter named manualImpression, not
        // from the boolean one.
        this.tagForChild = manualImpression;
        this.testDevices = testDevices;
        this.useBestProvider = useBestProvider;
        this.maxAdsCount = maxAdsCount;
        // The boolean manualImpression comes from the parameter manualImpression1.
        this.manualImpression = manualImpression1;
        this.contentUrl = contentUrl;
        this.searchInfo = searchInfo;
        this.location = location;
        this.customTargeting = customTargeting;
        if (customExtras == null) {
            customExtras = new Bundle();
        }
        this.customExtras = customExtras;
        // Unlike customExtras, mediationExtras is stored as given and may stay null.
        this.mediationExtras = mediationExtras;
        this.keywords = keywords;
        this.publisherName = publisherName;
        this.publisherId = publisherId;
        this.immersiveMode = immersiveMode;
        this.mediationInfo = mediationInfo;
        this.maxAdContentRating = maxAdContentRating;
        this.adUnitId = adUnitId;
        // A null excludedCategories becomes a fresh empty ArrayList; a non-null list is kept by
        // reference, not copied.
        this.excludedCategories = excludedCategories == null ? new ArrayList() : excludedCategories;
        this.requestAgent = requestAgent;
        this.requestUuid = requestUuid;
        this.requestFlags = requestFlags;
        this.requestSequence = requestSequence;
    }

    /**
     * Returns false for null or on the first differing field. The three Bundles go through
     * EqualityUtil.bundlesEqual, other references through ObjectsCompat.equal, and primitives
     * through !=. Because requestSequence is skipped, two requests differing only in sequence
     * match here yet are unequal under equals.
     */
    public final boolean sameFieldsAs(AdRequestParcel other) {
        if (other == null || this.adType != other.adType || this.requestTime != other.requestTime ||
        		!EqualityUtil.bundlesEqual(this.networkExtras, other.networkExtras) ||
        		this.tagForChild != other.tagForChild || !util.ObjectsCompat.equal(this.testDevices, other.testDevices) || this.useBestProvider != other.useBestProvider || this.maxAdsCount != other.maxAdsCount ||
        		this.manualImpression != other.manualImpression || !util.ObjectsCompat.equal(this.contentUrl, other.contentUrl) ||
        		!util.ObjectsCompat.equal(this.searchInfo, other.searchInfo) ||
        		!util.ObjectsCompat.equal(this.location, other.location) || !util.ObjectsCompat.equal(this.customTargeting, other.customTargeting) || !EqualityUtil.bundlesEqual(this.customExtras, other.customExtras)
        		|| !EqualityUtil.bundlesEqual(this.mediationExtras, other.mediationExtras) || !util.ObjectsCompat.equal(this.keywords,other.keywords) ||
        		!util.ObjectsCompat.equal(this.publisherName, other.publisherName) || !util.ObjectsCompat.equal(this.publisherId, other.publisherId) || this.immersiveMode !=
        		other.immersiveMode || this.maxAdContentRating != other.maxAdContentRating || !util.ObjectsCompat.equal(this.adUnitId, other.adUnitId) || !util.ObjectsCompat.equal(this.excludedCategories, other.excludedCategories) || this.requestAgent !=
        		other.requestAgent || !util.ObjectsCompat.equal(this.requestUuid, other.requestUuid) || this.requestFlags !=
        		other.requestFlags) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so null and other types return false before the cast.
        return (!(other instanceof AdRequestParcel)) ? false : sameFieldsAs((AdRequestParcel) other) && this.requestSequence == ((AdRequestParcel) other).requestSequence;
    }

    @Override
    public final int hashCode() {
        // The hash covers 25 fields, including requestSequence but not mediationInfo, which keeps
        // it consistent with equals: equal objects share every hashed field. Bundles hash by
        // their keys, because Bundle hashes by identity while equals compares content.
        Object[] objArr = new Object[25];
        objArr[0] = Integer.valueOf(this.adType);
        objArr[1] = Long.valueOf(this.requestTime);
        objArr[2] = this.networkExtras.keySet();
        objArr[3] = Integer.valueOf(this.tagForChild);
        objArr[4] = this.testDevices;
        objArr[5] = Boolean.valueOf(this.useBestProvider);
        objArr[6] = Integer.valueOf(this.maxAdsCount);
        objArr[7] = Boolean.valueOf(this.manualImpression);
        objArr[8] = this.contentUrl;
        objArr[9] = this.searchInfo;
        objArr[10] = this.location;
        objArr[11] = this.customTargeting;
        objArr[12] = this.customExtras.keySet();
        // mediationExtras is the only hashed Bundle that can be null, so it hashes as null instead
        // of calling keySet.
        objArr[13] = this.mediationExtras == null ? null : this.mediationExtras.keySet();
        objArr[14] = this.keywords;
        objArr[15] = this.publisherName;
        objArr[16] = this.publisherId;
        objArr[17] = Boolean.valueOf(this.immersiveMode);
        objArr[18] = Integer.valueOf(this.maxAdContentRating);
        objArr[19] = this.adUnitId;
        objArr[20] = this.excludedCategories;
        objArr[21] = Integer.valueOf(this.requestAgent);
        objArr[22] = this.requestUuid;
        objArr[23] = Integer.valueOf(this.requestFlags);
        objArr[24] = Long.valueOf(this.requestSequence);
        return Arrays.hashCode(objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishVariableData after the last field;
        // every field write has to sit between the two calls.
        int headerStart = SafeParcelWriter.beginVariableData(parcel, 20293);
        // Fixed-size fields write a header holding the field id and byte size, 4 for int and
        // boolean, 8 for long, followed by the raw value.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.adType);
        SafeParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.requestTime);
        SafeParcelWriter.writeBundle(parcel, 3, this.networkExtras);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.tagForChild);
        SafeParcelWriter.writeStringList(parcel, 5, this.testDevices);
        SafeParcelWriter.writeHeader(parcel, 6, 4);
        // Booleans go over the wire as int 1 or 0.
        parcel.writeInt(this.useBestProvider ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.maxAdsCount);
        SafeParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.manualImpression ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 9, this.contentUrl);
        // searchInfo, location and mediationInfo are written as nested Parcelables under ids 10,
        // 11 and 19, passing the caller's flags through.
        SafeParcelWriter.writeParcelable(parcel, 10, this.searchInfo, flags);
        SafeParcelWriter.writeParcelable(parcel, 11, this.location, flags);
        SafeParcelWriter.writeString(parcel, 12, this.customTargeting);
        SafeParcelWriter.writeBundle(parcel, 13, this.customExtras);
        SafeParcelWriter.writeBundle(parcel, 14, this.mediationExtras);
        SafeParcelWriter.writeStringList(parcel, 15, this.keywords);
        SafeParcelWriter.writeString(parcel, 16, this.publisherName);
        SafeParcelWriter.writeString(parcel, 17, this.publisherId);
        SafeParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.immersiveMode ? 1 : 0);
        SafeParcelWriter.writeParcelable(parcel, 19, this.mediationInfo, flags);
        SafeParcelWriter.writeHeader(parcel, 20, 4);
        parcel.writeInt(this.maxAdContentRating);
        SafeParcelWriter.writeString(parcel, 21, this.adUnitId);
        SafeParcelWriter.writeStringList(parcel, 22, this.excludedCategories);
        SafeParcelWriter.writeHeader(parcel, 23, 4);
        parcel.writeInt(this.requestAgent);
        SafeParcelWriter.writeString(parcel, 24, this.requestUuid);
        SafeParcelWriter.writeHeader(parcel, 25, 4);
        parcel.writeInt(this.requestFlags);
        SafeParcelWriter.writeHeader(parcel, 26, 8);
        parcel.writeLong(this.requestSequence);
        // Ids run 1 to 26 with no gaps; changing an id, its order or a value's byte size changes
        // the parcel layout.
        SafeParcelWriter.finishVariableData(parcel, headerStart);
    }
}
