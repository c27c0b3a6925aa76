/*
 * Gson model for the home screen configuration: version bounds, a verification flag, palette
 * strings, statistics, products, manuals, menu and card toggles, and screen titles. The ten
 * constructor-set fields are final and reached through getters, while the public fields are
 * untouched by the constructor. Statistics, StatInfo and Products also implement Parcelable, each
 * writing and reading its fields in one fixed order so instances can be passed between Android
 * components. Classes here without a no-argument constructor are built by Gson without running any
 * constructor, so their field initializers do not apply in that case.
 */
package com.lorvovex.partnerapp.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse {

    /**
     * Read from "latest_version". The constructor never sets this field or the next two, so an
     * instance built in code has null, null and false.
     */
    @SerializedName("latest_version")
    public String maxVersion;

    @SerializedName("min_version")
    public String minVersion;

    /**
     * Primitive, so an absent "consumer_kyc_verified" key leaves false.
     */
    @SerializedName("consumer_kyc_verified")
    public boolean kycVerified;

    /**
     * Builds an instance in code from the ten values behind the getters. Every public field,
     * including navigationMenu and the titles, keeps its Java default of null or false.
     * clientAppPlaystoreUrl comes before urlUserManuals in the parameter list.
     */
    public HomeResponse(String logoIconLink, ColorPalette colorPalette, Statistics statistics,
                        String organizationName, String urlAppIncentives, ArrayList<Products> products,
                        String lmsProductName, String clientAppPlaystoreUrl, ArrayList<HelpResponse.UrlUserManuals> urlUserManuals, List<Object> statusList) {
        this.logoIconLink = logoIconLink;
        this.colorPalette = colorPalette;
        this.statistics = statistics;
        this.organizationName = organizationName;
        this.urlAppIncentives = urlAppIncentives;
        this.products = products;
        this.lmsProductName = lmsProductName;
        this.urlUserManuals = urlUserManuals;
        this.clientAppPlaystoreUrl = clientAppPlaystoreUrl;
        this.statusList = statusList;
    }

    /**
     * Gson writes final fields through reflection, so JSON values land here without a constructor
     * call.
     */
    @SerializedName("logo_icon_link")
    private final String logoIconLink;

    @SerializedName("color_palette")
    private final ColorPalette colorPalette;

    @SerializedName("statistics")
    private final Statistics statistics;

    @SerializedName("organization_name")
    private final String organizationName;

    @SerializedName("url_app_incentives")
    private final String urlAppIncentives;

    /**
     * Stays null when "products" is absent, since no initializer exists and Gson runs no
     * constructor for this class.
     */
    @SerializedName("products")
    private final ArrayList<Products> products;

    @SerializedName("lms_product_name")
    private final String lmsProductName;

    @SerializedName("url_user_manuals")
    private final ArrayList<HelpResponse.UrlUserManuals> urlUserManuals;

    @SerializedName("client_app_playstore_url")
    private final String clientAppPlaystoreUrl;

    /**
     * Elements are untyped, so Gson turns JSON objects into maps and JSON numbers into Double;
     * callers must cast.
     */
    @SerializedName("status_list")
    private final List<Object> statusList;

    @SerializedName("lead_list_title")
    @Expose
    public String leadListTitle;

    @SerializedName("lead_details_title")
    @Expose
    public String leadDetailsTitle;

    /**
     * Read from "allow_edit_profile"; an absent key leaves it false.
     */
    @SerializedName("allow_edit_profile")
    @Expose
    public boolean isProfileEditFlowEnable;


    /**
     * Null when "navigation_menu_data" is absent. The true defaults of HomeMenu and HomeCard apply
     * only once their objects appear in the JSON.
     */
    @SerializedName("navigation_menu_data")
    @Expose
    public NavigationMenuData navigationMenu;

    /**
     * Same Products type as products, but filled from a separate key and never set by the
     * constructor.
     */
    @SerializedName("referable_display_products")
    @Expose
    public ArrayList<Products> referableDisplayProducts;


    public ArrayList<HelpResponse.UrlUserManuals> getUrlUserManuals() {
        return urlUserManuals;
    }

    public String getClientAppPlaystoreUrl() {
        return clientAppPlaystoreUrl;
    }

    public ColorPalette getColorPalette() {
        return colorPalette;
    }

    public String getLmsProductName() {
        return lmsProductName;
    }

    public String getLogoIconLink() {
        return logoIconLink;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by callers alter this response.
     */
    public ArrayList<Products> getProducts() {
        return products;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public List<Object> getStatusList() {
        return statusList;
    }

    public String getUrlAppIncentives() {
        return urlAppIncentives;
    }

    /**
     * Non-static inner class, so creating it with new needs an enclosing HomeResponse instance.
     * Both fields stay null when their keys are absent.
     */
    public class NavigationMenuData {
        @Expose
        @SerializedName("home_menu")
        public HomeMenu homeMenu;

        @Expose
        @SerializedName("home_cards")
        public HomeCard homeCard;
    }


    /**
     * Flags under "home_menu". Each one defaults to true, so only an explicit false in the JSON
     * turns it off. The defaults survive Gson because the implicit no-argument constructor runs
     * the initializers.
     */
    public static class HomeMenu {
        @Expose
        @SerializedName("profile")
        public boolean profile = true;

        @Expose
        @SerializedName("sync")
        public boolean sync = true;

        @Expose
        @SerializedName("help")
        public boolean help = true;

        @Expose
        @SerializedName("about")
        public boolean about = true;

        @Expose
        @SerializedName("invite_friend")
        public boolean inviteFriend = true;

    }

    /**
     * Same rule as HomeMenu: each flag under "home_cards" stays true unless the JSON sends false.
     */
    public static class HomeCard {
        @Expose
        @SerializedName("incentives")
        public boolean incentives = true;

        @Expose
        @SerializedName("leaderboard")
        public boolean leaderBoard = true;

        @Expose
        @SerializedName("inbox")
        public boolean inbox = true;

    }

    /**
     * Id and name pair. It has no no-argument constructor, so Gson fills the final fields
     * directly.
     */
    public static class SubProduct {

        public SubProduct(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @SerializedName("id")
        private final String id;

        @SerializedName("name")
        private final String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A total plus a list of StatInfo entries, readable from JSON and passable through a Parcel.
     */
    public static class Statistics implements Parcelable {
        /**
         * Used by Gson. Because this constructor runs the data initializer, an absent "data" key
         * yields an empty list.
         */
        public Statistics() {
        }

        /**
         * Reads in the order writeToParcel writes: total first, then the list. data is already an
         * empty list here because field initializers run before this body, so readList has a
         * target to fill. Each element is rebuilt through StatInfo's class loader.
         */
        protected Statistics(Parcel in) {
            total = in.readInt();
            // matches writeList in writeToParcel
            in.readList(data,StatInfo.class.getClassLoader());
        }

        public static final Creator<Statistics> CREATOR = new Creator<Statistics>() {
            @Override
            public Statistics createFromParcel(Parcel in) {
                return new Statistics(in);
            }

            @Override
            public Statistics[] newArray(int size) {
                return new Statistics[size];
            }
        };

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<StatInfo> getData() {
            return data;
        }

        @SerializedName("total")
        private int total;

        /**
         * Can be replaced with null through the two-argument constructor. writeToParcel then
         * writes a null list, and the Parcel constructor reads it back as an empty list.
         */
        @SerializedName("data")
        private ArrayList<StatInfo> data = new ArrayList<>();


        /**
         * Immutable holder of one entry with count, display name, name, index, color and id.
         * Unlike StatInfo, it is not Parcelable and has no no-argument constructor, so Gson sets
         * its final fields without calling the constructor.
         */
        public static class Data{
              @SerializedName("count")
            private final int count;
              @SerializedName("partner_app_display_name")
            private final String partnerAppDisplayName;
              @SerializedName("name")
            private final String name;
              @SerializedName("index")
            private final int index;
              @SerializedName("color")
            private final String color;
              @SerializedName("id")
            private final String id;

            public Data(int count, String partnerAppDisplayName, String name, int index, String color, String id) {
                this.count = count;
                this.partnerAppDisplayName = partnerAppDisplayName;
                this.name = name;
                this.index = index;
                this.color = color;
                this.id = id;
            }

            public String getColor() {
                return color;
            }

            public int getCount() {
                return count;
            }

            public String getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }

            public String getPartnerAppDisplayName() {
                return partnerAppDisplayName;
            }
        }

        /**
         * Stores the given list as is, without copying.
         */
        public Statistics(int total, ArrayList<StatInfo> data) {
            this.total = total;
            this.data = data;
        }

            @Override
            public int describeContents () {
                return 0;
            }

            /**
             * Order must mirror the Parcel constructor: total, then the list. writeList stores
             * each StatInfo as a Parcelable together with its class name, which is why readList
             * needs a class loader.
             */
            @Override
            public void writeToParcel (Parcel dest,int flags){
                dest.writeInt(total);
                dest.writeList(data);
            }
        }

        /**
         * One entry with label from "partner_app_display_name", color, count and index. It sits
         * beside Statistics, not inside it, and parcels its four fields in a fixed order.
         */
        public static class StatInfo implements Parcelable{
            @SerializedName("partner_app_display_name")
            @Expose
            public String label;

            @SerializedName("color")
            @Expose
            public String color;

            @SerializedName("count")
            @Expose
            public int count;

            @SerializedName("index")
            @Expose
            public int index;

            /**
             * Lets Gson build instances with initializers run; the fields keep null and 0 when
             * their keys are absent.
             */
            public StatInfo(){

            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes label, color, count and index. The Parcel constructor must read in exactly
             * this order, because a Parcel stores values without names. Swapping the two string
             * writes would silently exchange label and color.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(label);
                dest.writeString(color);
                dest.writeInt(count);
                dest.writeInt(index);
            }

            protected StatInfo(Parcel in) {
                label = in.readString();
                color = in.readString();
                count = in.readInt();
                index = in.readInt();
            }

            public static final Creator<StatInfo> CREATOR = new Creator<StatInfo>() {
                @Override
                public StatInfo createFromParcel(Parcel in) {
                    return new StatInfo(in);
                }

                @Override
                public StatInfo[] newArray(int size) {
                    return new StatInfo[size];
                }
            };
        }

    /**
     * Ten named strings under "color_palette", set once through the constructor or by Gson. Most
     * keys are snake_case, but "appBackground" and "statusBar" are camelCase and must match the
     * JSON exactly.
     */
    public static class ColorPalette {
        @SerializedName("add_lead_button")
        private final String addLeadButton;
        @SerializedName("au_orange")
        private final String auOrange;
        @SerializedName("splash_bg")
        private final String splashBg;
        @SerializedName("purple_icon_shade")
        private final String purpleIconShade;
        @SerializedName("appBackground")
        private final String appBackground;
        @SerializedName("statusBar")
        private final String statusBar;
        @SerializedName("title_bar")
        private final String titleBar;
        @SerializedName("au_purple")
        private final String auPurple;
        @SerializedName("on_boarding_purple")
        private final String onBoardingPurple;
        @SerializedName("title_purple")
        private final String titlePurple;

        /**
         * Parameters follow the field order. Since all ten are Strings, a misplaced argument
         * compiles and lands in the wrong field.
         */
        public ColorPalette(String addLeadButton, String auOrange, String splashBg,
                            String purpleIconShade, String appBackground, String statusBar,
                            String titleBar, String auPurple, String onBoardingPurple,
                            String titlePurple) {
            this.addLeadButton = addLeadButton;
            this.auOrange = auOrange;
            this.splashBg = splashBg;
            this.purpleIconShade = purpleIconShade;
            this.appBackground = appBackground;
            this.statusBar = statusBar;
            this.titleBar = titleBar;
            this.auPurple = auPurple;
            this.onBoardingPurple = onBoardingPurple;
            this.titlePurple = titlePurple;
        }

        public String getAddLeadButton() {
            return addLeadButton;
        }

        public String getAppBackground() {
            return appBackground;
        }

        public String getAuOrange() {
            return auOrange;
        }

        public String getAuPurple() {
            return auPurple;
        }

        public String getOnBoardingPurple() {
            return onBoardingPurple;
        }

        public String getPurpleIconShade() {
            return purpleIconShade;
        }

        public String getSplashBg() {
            return splashBg;
        }

        public String getStatusBar() {
            return statusBar;
        }

        public String getTitleBar() {
            return titleBar;
        }

        public String getTitlePurple() {
            return titlePurple;
        }
    }



    /**
     * Product entry with ids, names, an index and sub-products. Only the five scalar fields travel
     * through a Parcel.
     */
    public static class Products implements Parcelable {
        @SerializedName("product_id")
        private final String productId;
        @SerializedName("vertical_product_name")
        private final String verticalProductName;
        @SerializedName("vertical_product_id")
        private final String verticalProductId;
        @SerializedName("product_index")
        private final int productIndex;
        @SerializedName("product_name")
        private final String productName;
        /**
         * The empty default applies only to objects built by the Parcel constructor. Gson builds
         * Products without a constructor, so an absent "sub_product" key leaves null. The public
         * constructor stores whatever list it is given.
         */
        @SerializedName("sub_product")
        private ArrayList<SubProduct> subProduct = new ArrayList<>();

        /**
         * Reads the same five values in the same order as writeToParcel. subProduct is not in the
         * Parcel, so a rebuilt Products keeps the empty list from the field initializer.
         */
        protected Products(Parcel in) {
            productId = in.readString();
            verticalProductName = in.readString();
            verticalProductId = in.readString();
            productIndex = in.readInt();
            productName = in.readString();
        }

        public String getProductId() {
            return productId;
        }

        public int getProductIndex() {
            return productIndex;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Declared as Object, so callers must cast it to ArrayList<SubProduct> to use the list.
         */
        public Object getSubProduct() {
            return subProduct;
        }

        public String getVerticalProductId() {
            return verticalProductId;
        }

        public String getVerticalProductName() {
            return verticalProductName;
        }

        public static final Creator<Products> CREATOR = new Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel in) {
                return new Products(in);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes productId, verticalProductName, verticalProductId, productIndex and productName;
         * the Parcel constructor reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productId);
            dest.writeString(verticalProductName);
            dest.writeString(verticalProductId);
            dest.writeInt(productIndex);
            dest.writeString(productName);
        }

        /**
         * Parameter order differs from field order: subProduct is second and productName is last.
         * For example, new Products("p1", subs, "vn", "v1", 2, "name") sets productIndex to 2 and
         * productName to "name".
         */
        public Products( String productId,  ArrayList<SubProduct> subProduct, String verticalProductName, String verticalProductId,  int productIndex,  String productName) {
            this.productId = productId;
            this.subProduct = subProduct;
            this.verticalProductName = verticalProductName;
            this.verticalProductId = verticalProductId;
            this.productIndex = productIndex;
            this.productName = productName;
        }
    }
}
