/*
 * Models the profile reply that Gson parses. It holds the consumer profile schema id, the profile
 * data as a loose map and its form schema, the KYC document types and the external app cards. It
 * also holds a KYC card and a bank account card, each listing DocItem entries that refer to a
 * document schema by id. ConsumerInfo and its nested bank account and PAN card types are declared
 * here too. Apart from their toString methods, which print a few fields as JSON-shaped text, all
 * nested classes are plain holders with public fields.
 */
package com.lorvovex.partnerapp.api.response;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileResponse {
  @SerializedName("consumer_profile_form_id")
  @Expose
  public String profileSchemaId;

  /**
   * The values keep Gson's default types for untyped JSON, so a number here is a Double, not an
   * int.
   */
  @SerializedName("consumer_profile_data")
  @Expose
  public HashMap<String, Object> profileFormData;

  @SerializedName("profile_form_schema")
  @Expose
  public EzFormResponse profileFormSchema;

  @SerializedName("partner_kyc_doc_type")
  @Expose
  public ArrayList<DocType> docTypes;

  @SerializedName("client_external_app_details")
  @Expose
  public ArrayList<ClientExternalAppDetails> externalAppDetails;

  @SerializedName("kyc_card_data")
  @Expose
  public KycCardData kycCardData;

  @SerializedName("bank_account_card_data")
  @Expose
  public BankAccountCardData bankAccountCardData;

  public static class DocType {
    @SerializedName("doc_type")
    @Expose
    public String docType;

    @SerializedName("doc_name")
    @Expose
    public String docName;

    @SerializedName("doc_description")
    @Expose
    public String docDescription;
  }

  /**
   * KycCardData and BankAccountCardData have the same shape, a title plus a list of DocItem, but
   * read it from different JSON keys.
   */
  public static class KycCardData {
    @SerializedName("kyc_doc_title")
    @Expose
    public String title;

    @SerializedName("kyc_doc_list")
    @Expose
    public List<DocItem> docList;
  }

  public static class BankAccountCardData {
    @SerializedName("bank_account_doc_title")
    @Expose
    public String title;

    @SerializedName("bank_account_doc_list")
    @Expose
    public List<DocItem> docList;
  }

  public static class DocItem {
    @SerializedName("doc_title")
    @Expose
    public String title;

    @SerializedName("doc_desc")
    @Expose
    public String subtitle;

    /**
     * Holds only the id of a document's form schema. The schema itself is not part of this reply.
     */
    @SerializedName("doc_schema_id")
    @Expose
    public String schemaId;

    @SerializedName("doc_tech_name")
    @Expose
    public String techName;

    /**
     * Stays false when doc_verified is absent, because the field is a primitive boolean.
     */
    @SerializedName("doc_verified")
    @Expose
    public boolean verified;

    @SerializedName("doc_target")
    @Expose
    public String target;
  }

  public static class ClientExternalAppDetails {

    /**
     * A primitive int, so it reads as 0 when the key is absent.
     */
    @SerializedName("index")
    @Expose
    public int index;

    @SerializedName("external_app_title")
    @Expose
    public String externalAppTitle;

    @SerializedName("external_app_description")
    @Expose
    public String externalAppDescription;

    @SerializedName("external_app_details")
    @Expose
    public ExternalAppDetails externalAppDetails;

    @SerializedName("external_app_playstore_url")
    @Expose
    public String externalAppPlaystoreUrl;

    /**
     * Nests a page title and a list of sections, and each section is a title with a list of plain
     * item strings.
     */
    public static class ExternalAppDetails {
      @SerializedName("page_title")
      @Expose
      public String pageTitle;

      @SerializedName("sections")
      @Expose
      public ArrayList<Sections> sections;

      public static class Sections {
        @SerializedName("section_title")
        @Expose
        public String sectionTitle;

        @SerializedName("section_items")
        @Expose
        public ArrayList<String> sectionItems;
      }
    }
  }

  public static class ConsumerInfo {
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("consumer_name")
    @Expose
    public String consumerName;

    @SerializedName("consumer_email")
    @Expose
    public String consumerEmail;

    @SerializedName("consumer_contact")
    @Expose
    public String consumerContact;

    @SerializedName("consumer_photo_url")
    @Expose
    public String consumerPhotoUrl;

    @SerializedName("consumer_pan_card")
    @Expose
    public ConsumerPanCard consumerPanCard;

    @SerializedName("consumer_bank_accounts")
    @Expose
    public ArrayList<ConsumerBankAccounts> consumerBankAccounts;

    public static class ConsumerBankAccounts {
      @SerializedName("consumer_account_number")
      @Expose
      public String accountNumber;

      @SerializedName("consumer_account_name")
      @Expose
      public String accountName;

      @SerializedName("consumer_id")
      @Expose
      public String consumerId;

      @SerializedName("id")
      @Expose
      public String docId;

      @SerializedName("consumer_bank_ifsc_code")
      @Expose
      public String ifscCode;

      @SerializedName("verify_status")
      @Expose
      public boolean verifyStatus;

      /**
       * Prints only the account number, IFSC code and account name. docId, consumerId and
       * verifyStatus are left out. For example, number "123", code "AB01" and name "Ravi" give
       * {"consumer_account_number":"123","consumer_bank_ifsc_code":"AB01","consumer_account_name":"Ravi"},
       * and a null field prints as "null" inside the quotes.
       */
      @Override
      public String toString() {
        return "{" +
                "\"consumer_account_number\":\"" + accountNumber + '\"' +
                ",\"consumer_bank_ifsc_code\":\"" + ifscCode + '\"' +
                ",\"consumer_account_name\":\"" + accountName + '\"' +
                '}';
      }
    }

    public static class ConsumerPanCard{
      @SerializedName("consumer_id")
      @Expose
      public String consumerId;

      @SerializedName("consumer_pan_name")
      @Expose
      public String consumerPanName;

      @SerializedName("consumer_pan_no")
      @Expose
      public String consumerPanNo;

      @SerializedName("id")
      @Expose
      public String docId;

      @SerializedName("verify_status")
      @Expose
      public boolean verifyStatus;

      /**
       * Gives Gson a no-argument constructor, so it builds the object through this one and then
       * sets the fields.
       */
      public ConsumerPanCard(){}

      /**
       * Sets only the number and the name. consumerId and docId stay null, and verifyStatus stays
       * false.
       */
      public ConsumerPanCard(String panNo, String panName){
        consumerPanNo = panNo;
        consumerPanName = panName;
      }

      @Override
      public String toString() {
        // Prints only the PAN number and name. For example, number "X1" and name "Asha" give
        // {"consumer_pan_no":"X1","consumer_pan_name":"Asha"}, and null values print as "null"
        // inside the quotes.
        return "{" +
                "\"consumer_pan_no\":\"" + consumerPanNo + '\"' +
                ",\"consumer_pan_name\":\"" + consumerPanName + '\"' +
                '}';
      }
    }
  }
}
