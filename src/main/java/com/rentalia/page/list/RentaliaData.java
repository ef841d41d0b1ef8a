/*
 * Holds one order as fourteen string fields and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position, not by name. CREATOR is what the platform calls to
 * rebuild the object on the receiving side.
 */
package com.rentalia.page.list;

import android.os.Parcel;
import android.os.Parcelable;

public class RentaliaData  implements Parcelable {
    private String qsoId;
    public String fLxr;
    public String fPhone;
    public String fDizhi;
    public String sLxr;
    public String sPhont;
    public String sDizhi;
    public String wpName;
    public String wpInfo;
    public String wpPeisongfri;
    public String wpImg;
    public String orderType;
    public String wpType;
    public String userId;

    /**
     * fastjson 由服务端的 JSON 构造订单时用；qsoId 经 getter/setter 读写，详情页接单要用它。
     */
    public RentaliaData() {
    }

    public String getQsoId() {
        return qsoId;
    }

    public void setQsoId(String qsoId) {
        this.qsoId = qsoId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same place in both methods, or every later field is read into the wrong slot.
     */
    public RentaliaData(Parcel in) {
        qsoId = in.readString();
        fLxr = in.readString();
        fPhone = in.readString();
        fDizhi = in.readString();
        sLxr = in.readString();
        sPhont = in.readString();
        sDizhi = in.readString();
        wpName = in.readString();
        wpInfo = in.readString();
        wpPeisongfri = in.readString();
        wpImg = in.readString();
        orderType = in.readString();
        wpType = in.readString();
        userId = in.readString();
    }

    /**
     * Parcelable requires this static field; newArray only allocates an empty array of the given
     * size.
     */
    public final static Creator<RentaliaData> CREATOR = new Creator<RentaliaData>()
    {
        @Override
        public RentaliaData createFromParcel(Parcel source)
        {
            return new RentaliaData(source);
        }

        @Override
        public RentaliaData[] newArray(int size)
        {
            return new RentaliaData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qsoId);
        dest.writeString(fLxr);
        dest.writeString(fPhone);
        dest.writeString(fDizhi);
        dest.writeString(sLxr);
        dest.writeString(sPhont);
        dest.writeString(sDizhi);
        dest.writeString(wpName);
        dest.writeString(wpInfo);
        dest.writeString(wpPeisongfri);
        dest.writeString(wpImg);
        dest.writeString(orderType);
        dest.writeString(wpType);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
