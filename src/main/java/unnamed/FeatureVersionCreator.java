/*
 * Rebuilds a FeatureVersion from a parcel block by reading tagged fields until the block end. Ids
 * 1, 2 and 3 fill the name, old version and version, and any other id is skipped, so unknown
 * fields do not stop the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureVersionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Values kept when a field is absent from the parcel: version -1, old version 0, name
        // null.
        long version = -1;
        int oldVersion = 0;
        String name = null;
        int end = ParcelReader.beginHeader(parcel);
        while (parcel.dataPosition() < end) {
            int tag = ParcelReader.readTag(parcel);
            switch (ParcelReader.getFieldId(tag)) {
                case 1:
                    name = ParcelReader.readString(parcel, tag);
                    break;
                case 2:
                    oldVersion = ParcelReader.readInt(parcel, tag);
                    break;
                case 3:
                    version = ParcelReader.readLong(parcel, tag);
                    break;
                default:
                    ParcelReader.skipField(parcel, tag);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new FeatureVersion(name, oldVersion, version);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeatureVersion[i];
    }
}
