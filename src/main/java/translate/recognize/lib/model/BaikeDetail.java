/*
 * Immutable holder of six strings that Android can pass between components as a Parcelable.
 * writeToParcel writes them in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package translate.recognize.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 百科详情，经 Intent 的 "MODEL" 传给 BaikeDetailsActivity
 **/
public class BaikeDetail implements Parcelable {
    private final String title;
    private final String imageUrl;
    private final String prefix;
    private final String suffix;
    private final String summary;
    private final String description;

    public BaikeDetail(String title, String imageUrl, String prefix, String suffix, String summary, String description) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.prefix = prefix;
        this.suffix = suffix;
        this.summary = summary;
        this.description = description;
    }

    protected BaikeDetail(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow the write order:
        // title, imageUrl, prefix, suffix, summary, description. Adding or moving a field means
        // changing this line and writeToParcel together.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Android requires a public static field named CREATOR; it uses this field to rebuild single
     * objects and arrays from a Parcel.
     */
    public static final Creator<BaikeDetail> CREATOR = new Creator<BaikeDetail>() {
        @Override
        public BaikeDetail createFromParcel(Parcel in) {
            return new BaikeDetail(in);
        }

        @Override
        public BaikeDetail[] newArray(int size) {
            return new BaikeDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so any of the six fields
        // may be null.
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(prefix);
        dest.writeString(suffix);
        dest.writeString(summary);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // 0: the contents include no file descriptors.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }
}
