/*
 * Gson model for one inbox item with its full post body: the shared item fields from
 * InboxResponse.InboxItems plus post details, which hold a post type and a list of parts. Each
 * part has a media URL, hyper-text content, a media type and optional thumbnail metadata with
 * image, description, title and url. PostList and ThumbnailMetadata implement Parcelable, and
 * PostList nests the thumbnail inside its own Parcel through writeParcelable, so the write and
 * read orders of both classes must stay matched.
 */
package com.lorvovex.partnerapp.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inherits the shared item fields and adds only postDetails.
 */
public class InboxDetailResponse extends InboxResponse.InboxItems {

    @SerializedName("post_details")
    private PostDetails postDetails;

    /**
     * Lets Gson build the object through a constructor; postDetails stays null when "post_details"
     * is absent.
     */
    public InboxDetailResponse() {
    }

    public PostDetails getPostDetails() {
        return postDetails;
    }

    /**
     * Passes the nine shared values to the superclass constructor in its order, then stores
     * postDetails. postDetails is the second argument here but is not passed up.
     */
    public InboxDetailResponse(long id, PostDetails postDetails, boolean isRead, String title,
                               String description, boolean isPinned, String date, String author, List<String> tags, String status) {
        super(id, isRead, title, description, isPinned, date, author, tags, status);
        this.postDetails = postDetails;
    }

    /**
     * Container for a post's type and parts. Unlike its PostList elements, it is not Parcelable.
     */
    public static class PostDetails {
        @SerializedName("post_list")
        private List<PostList> postList;

        /**
         * No-argument constructor for Gson; both fields start as null.
         */
        public PostDetails() { }

        public List<PostList> getPostList() {
            return postList;
        }

        @SerializedName("post_type")
        private String postType;

        public String getPostType() {
            return postType;
        }

        public PostDetails(List<PostList> postList, String postType) {
            this.postList = postList;
            this.postType = postType;
        }

        /**
         * One part of a post. Its final fields are set by the constructor, by Gson, or from a
         * Parcel.
         */
        public static class PostList implements Parcelable {
            @SerializedName("part_media_url")
            private final String partMediaUrl;
            @SerializedName("hyper_text_content")
            private final String hyperTextContent;
            @SerializedName("thumbnail_metadata")
            private final ThumbnailMetadata thumbnailMetadata;
            @SerializedName("part_media_type")
            private final String partMediaType;

            public PostList(String partMediaUrl, String hyperTextContent,
                            ThumbnailMetadata thumbnailMetadata, String partMediaType) {
                this.partMediaUrl = partMediaUrl;
                this.hyperTextContent = hyperTextContent;
                this.thumbnailMetadata = thumbnailMetadata;
                this.partMediaType = partMediaType;
            }

            public String getHyperTextContent() {
                return hyperTextContent;
            }

            public String getPartMediaType() {
                return partMediaType;
            }

            public String getPartMediaUrl() {
                return partMediaUrl;
            }

            public ThumbnailMetadata getThumbnailMetadata() {
                return thumbnailMetadata;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order is url, hyper text, thumbnail, type, and the Parcel constructor reads the same
             * four in the same order. writeParcelable records the thumbnail's class name before
             * its fields, or a null marker when there is no thumbnail.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(partMediaUrl);
                dest.writeString(hyperTextContent);
                dest.writeParcelable(thumbnailMetadata, flags);
                dest.writeString(partMediaType);
            }

            /**
             * Mirrors writeToParcel. readParcelable uses ThumbnailMetadata's class loader to find
             * its CREATOR and returns null where null was written.
             */
            protected PostList(Parcel in) {
                partMediaUrl = in.readString();
                hyperTextContent = in.readString();
                thumbnailMetadata = in.readParcelable(ThumbnailMetadata.class.getClassLoader());
                partMediaType = in.readString();
            }

            /**
             * Android's hook for rebuilding PostList from a Parcel and for sizing arrays of it.
             */
            public static final Creator<PostList> CREATOR = new Creator<PostList>() {
                @Override
                public PostList createFromParcel(Parcel in) {
                    return new PostList(in);
                }

                @Override
                public PostList[] newArray(int size) {
                    return new PostList[size];
                }
            };

            /**
             * Thumbnail fields: image, description, title and url. There is no no-argument
             * constructor, so Gson fills the fields without running one; the setters let code
             * change them afterwards.
             */
            public static class  ThumbnailMetadata implements Parcelable {
                @SerializedName("image")
                private String image;

                @SerializedName("description")
                private String description;

                @SerializedName("title")
                private String title;

                @SerializedName("url")
                private String url;

                /**
                 * Package-private and reached through CREATOR. Reads image, description, title and
                 * url in the order writeToParcel writes them.
                 */
                ThumbnailMetadata(Parcel in) {
                    image = in.readString();
                    description = in.readString();
                    title = in.readString();
                    url = in.readString();
                }

                public static final Creator<ThumbnailMetadata> CREATOR = new Creator<ThumbnailMetadata>() {
                    @Override
                    public ThumbnailMetadata createFromParcel(Parcel in) {
                        return new ThumbnailMetadata(in);
                    }

                    @Override
                    public ThumbnailMetadata[] newArray(int size) {
                        return new ThumbnailMetadata[size];
                    }
                };

                public String getDescription() {
                    return description;
                }

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Must keep this order, because ThumbnailMetadata(Parcel) reads the four strings
                 * by position. Swapping the title and url writes would exchange their values.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(image);
                    dest.writeString(description);
                    dest.writeString(title);
                    dest.writeString(url);
                }
            }
        }
    }
}
