// Stand-in for a Play services request parcel.
package O1;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class m_2 extends AbstractSafeParcelable {
}
