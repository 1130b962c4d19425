/*
 * Holds one consumption item, made of an id, two float amounts, a text and two int flags, and
 * implements Parcelable so it can be written to a Parcel and rebuilt from one. writeToParcel and
 * the Parcel constructor must handle the six fields in the same order and with the same types,
 * because Parcel reads are positional.
 */
package com.quasanex.app.huov8.model.play;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumItemBean implements Parcelable {

    private int id;
    private float recoup_consum;
    private float stop_consum;
    private String desc;
    private int is_used;
    private int can_apply;

    public int getId() {
        return id;
    }

    public float getRecoup_consum() {
        return recoup_consum;
    }

    public float getStop_consum() {
        return stop_consum;
    }

    public String getDesc() {
        return desc;
    }

    public int getIs_used() {
        return is_used;
    }

    public int getCan_apply() {
        return can_apply;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order id, recoup_consum, stop_consum, desc, is_used, can_apply. A
        // new field must be appended here and read at the same position in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeFloat(this.recoup_consum);
        dest.writeFloat(this.stop_consum);
        dest.writeString(this.desc);
        dest.writeInt(this.is_used);
        dest.writeInt(this.can_apply);
    }

    public ConsumItemBean() {
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. Swapping the two float reads would
     * silently exchange recoup_consum and stop_consum.
     */
    protected ConsumItemBean(Parcel in) {
        this.id = in.readInt();
        this.recoup_consum = in.readFloat();
        this.stop_consum = in.readFloat();
        this.desc = in.readString();
        this.is_used = in.readInt();
        this.can_apply = in.readInt();
    }

    /**
     * Required by the Parcelable contract for rebuilding instances. newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Creator<ConsumItemBean> CREATOR = new Creator<ConsumItemBean>() {
        @Override
        public ConsumItemBean createFromParcel(Parcel source) {
            return new ConsumItemBean(source);
        }

        @Override
        public ConsumItemBean[] newArray(int size) {
            return new ConsumItemBean[size];
        }
    };
}
