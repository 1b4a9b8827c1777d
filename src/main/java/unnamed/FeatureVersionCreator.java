package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureVersionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long j = -1;
        int i = 0;
        String str = null;
        int beginHeader = ParcelReader.beginHeader(parcel);
        while (parcel.dataPosition() < beginHeader) {
            int readTag = ParcelReader.readTag(parcel);
            switch (ParcelReader.getFieldId(readTag)) {
                case 1:
                    str = ParcelReader.readString(parcel, readTag);
                    break;
                case 2:
                    i = ParcelReader.readInt(parcel, readTag);
                    break;
                case 3:
                    j = ParcelReader.readLong(parcel, readTag);
                    break;
                default:
                    ParcelReader.skipField(parcel, readTag);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, beginHeader);
        return new FeatureVersion(str, i, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeatureVersion[i];
    }
}
