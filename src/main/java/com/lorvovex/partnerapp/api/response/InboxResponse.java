/*
 * Holds one page of inbox posts as Gson parses it from JSON, with fields matched to keys through
 * @SerializedName, along with the unread count, a list of header entries and the paging indices.
 * Each post is an InboxItems, which also implements Parcelable so it can be passed through an
 * Android Parcel and rebuilt by its CREATOR. The parcel writer and the parcel reader must keep the
 * same field order. After parsing, only unreadCount on the page can be changed, and on a post only
 * the read, new, description and thumbnail-loaded values.
 */
package com.lorvovex.partnerapp.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxResponse {

  /**
   * This is the only page-level field with a setter. Like the other int fields, it stays 0 when
   * its key is absent from the JSON.
   */
  @SerializedName("unread") private int unreadCount;
  @SerializedName("data") private List<InboxItems> data;
  @SerializedName("headers") private List<Headers> headers;

  /**
   * The paging indices are plain ints, so a missing key reads as 0. The three-argument constructor
   * below never sets them, so they also stay 0 there.
   */
  @SerializedName("current_page") private int currentPageIndex;
  @SerializedName("next_page") private int nextPageIndex;
  @SerializedName("previous_page") private int prevPageIndex;
  @SerializedName("total_page") private int totalPageCount;
  @SerializedName("page_start") private int startPageIndex;

  public InboxResponse() {

  }

  public int getCurrentPageIndex() {
    return currentPageIndex;
  }

  public List<InboxItems> getData() {
    return data;
  }

  public List<Headers> getHeaders() {
    return headers;
  }

  public int getNextPageIndex() {
    return nextPageIndex;
  }

  public int getPrevPageIndex() {
    return prevPageIndex;
  }

  public int getStartPageIndex() {
    return startPageIndex;
  }

  public int getTotalPageCount() {
    return totalPageCount;
  }

  public int getUnreadCount() {
    return unreadCount;
  }

  public void setUnreadCount(int unreadCount) {
    this.unreadCount = unreadCount;
  }

  /**
   * Builds a page without Gson. The lists are stored as given, not copied, so later changes the
   * caller makes to them show through getData and getHeaders.
   */
  public InboxResponse(List<Headers> headers, List<InboxItems> items, int unreadCount) {
    this.headers = headers;
    this.data = items;
    this.unreadCount = unreadCount;
  }

  public static class InboxItems implements Parcelable {


    @SerializedName("created_on") private long postCreatedTime;
    @SerializedName("post_read_flag") private boolean postReadFlag;
    @SerializedName("post_created_by") private String postCreatedBy;
    @SerializedName("thumbnail_image") private String postThumbnailImage;
    @SerializedName("post_is_sharable") private boolean postIsSharable;
    @SerializedName("post_category") private String postCategory;
    @SerializedName("id") private String id;
    @SerializedName("post_tags") private List<String> postTags;
    @SerializedName("post_new_flag") private boolean postIsNew;
    @SerializedName("post_title") private String postTitle;
    @SerializedName("post_description") private String postDescription;


    private String extraForTimeStamp;
    private boolean thumbnailLoaded;

    public String getId() {
      return id;
    }

    /**
     * Adds a hash prefix only when there is a category. For example, "offers" becomes "#offers",
     * while null or "" gives "". The raw field, not this prefixed value, is what goes into the
     * parcel, so a round trip never doubles the prefix.
     */
    public String getPostCategory() {
      if (postCategory == null || postCategory.isEmpty()) {
        return "";
      } else {
        return "#" + postCategory;
      }
    }

    public String getPostCreatedBy() {
      return postCreatedBy;
    }

    public long getPostCreatedTime() {
      return postCreatedTime;
    }

    public String getPostDescription() {
      return postDescription;
    }

    public List<String> getPostTags() {
      return postTags;
    }

    public String getPostTitle() {
      return postTitle;
    }

    public String getThumbnailImage() {
      return postThumbnailImage;
    }

    public boolean isPostIsNew() {
      return postIsNew;
    }

    public boolean isPostIsSharable() {
      return postIsSharable;
    }

    public boolean isPostReadFlag() {
      return postReadFlag;
    }

    public boolean isThumbnailLoaded() {
      return thumbnailLoaded;
    }

    public void setPostDescription(String postDescription) {
      this.postDescription = postDescription;
    }

    public void setPostIsNew(boolean postIsNew) {
      this.postIsNew = postIsNew;
    }

    public void setPostReadFlag(boolean postReadFlag) {
      this.postReadFlag = postReadFlag;
    }

    public void setThumbnailLoaded(boolean thumbnailLoaded) {
      this.thumbnailLoaded = thumbnailLoaded;
    }

    public InboxItems() {
    }

    /**
     * Leaves postThumbnailImage and postIsNew unset, so they are null and false, and
     * thumbnailLoaded starts false.
     */
    public InboxItems(long postCreatedTime, boolean postReadFlag, String postCreatedBy, String postTitle, boolean postIsSharable, String postCategory, String id, List<String> postTags, String postDescription) {
      this.postCreatedTime = postCreatedTime;
      this.postReadFlag = postReadFlag;
      this.postCreatedBy = postCreatedBy;
      this.postTitle = postTitle;
      this.postIsSharable = postIsSharable;
      this.postCategory = postCategory;
      this.id = id;
      this.postTags = postTags;
      this.postDescription = postDescription;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      // The write order is the contract. The Parcel constructor reads in exactly this sequence, so
      // adding or moving a field means changing both places the same way. Each boolean goes in as
      // one byte, 1 for true and 0 for false.
      parcel.writeLong(this.postCreatedTime);
      parcel.writeByte(this.postReadFlag ? (byte) 1 : (byte) 0);
      parcel.writeString(this.postCreatedBy);
      parcel.writeString(this.postTitle);
      parcel.writeByte(this.postIsSharable ? (byte) 1 : (byte) 0);
      parcel.writeString(this.postCategory);
      parcel.writeString(this.id);
      // Parcel writes a null list as a length of -1, and createStringArrayList turns that back
      // into null. A missing tag list therefore comes back null, not empty.
      parcel.writeStringList(this.postTags);
      parcel.writeString(this.postDescription);
      parcel.writeString(this.postThumbnailImage);
      parcel.writeByte(this.postIsNew ? (byte) 1 : (byte) 0);
      parcel.writeByte(this.thumbnailLoaded ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel one field at a time. Any byte other than 0 reads as true.
     */
    protected InboxItems(Parcel in) {
      this.postCreatedTime = in.readLong();
      this.postReadFlag = in.readByte() != 0;
      this.postCreatedBy = in.readString();
      this.postTitle = in.readString();
      this.postIsSharable = in.readByte() != 0;
      this.postCategory = in.readString();
      this.id = in.readString();
      this.postTags = in.createStringArrayList();
      this.postDescription = in.readString();
      this.postThumbnailImage = in.readString();
      this.postIsNew = in.readByte() != 0;
      this.thumbnailLoaded = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR when it rebuilds InboxItems objects, or arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<InboxItems> CREATOR = new Parcelable.Creator<InboxItems>() {
      @Override
      public InboxItems createFromParcel(Parcel source) {
        return new InboxItems(source);
      }

      @Override
      public InboxItems[] newArray(int size) {
        return new InboxItems[size];
      }
    };
  }

  /**
   * Both fields are final and are set only by this constructor in code. Because there is no
   * no-argument constructor, Gson creates the object without calling one and fills the fields by
   * reflection.
   */
  public static class Headers {

    @SerializedName("display_name")
    private final String displayName;
    @SerializedName("name")
    private final String name;

    public Headers(String displayName, String name) {
      this.displayName = displayName;
      this.name = name;
    }

    public String getDisplayName() {
      return displayName;
    }

    public String getName() {
      return name;
    }
  }
}
