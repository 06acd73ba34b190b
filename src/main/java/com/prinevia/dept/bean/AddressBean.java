/*
 * Carries one address between Android components as a Parcelable. A Parcel holds no field names,
 * so the Parcel constructor must read in the exact order writeToParcel writes: an int, six
 * strings, then one byte. Swapping two reads would silently move values between fields. CREATOR is
 * the static hook the platform calls to rebuild single instances and arrays.
 */
package com.prinevia.dept.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user; at most one is the default.
 */
public class AddressBean implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private boolean isDefault;

    /**
     * Reached in the shown code only through CREATOR.createFromParcel.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        // The boolean is written as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 says the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public boolean getDefault() {
        return isDefault;
    }

    /**
     * Changes only this object; nothing here clears the flag on the user's other addresses.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
