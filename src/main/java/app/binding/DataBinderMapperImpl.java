/*
 * Finds the binding object for an inflated layout. getDataBinder turns an Android layout resource
 * id into a local number from 1 to 83 through layoutIds, checks the root view's tag against the
 * one tag string accepted for that layout, and then constructs the matching binding class.
 * getLayoutId works the other way, from a tag string back to the resource id, through the
 * InnerLayoutIdLookup map, which is built on first use. Both tables and the switch cover the same
 * 83 layouts, so every tag that getDataBinder accepts is also a key that getLayoutId resolves. For
 * a layout this mapper does not list, the result is null or 0 rather than an exception, and
 * collectDependencies supplies two further mappers beside this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drawable.ZaldeZaDataBinderMapper;
import app.ui.binding.ActionRowBinding;
import app.ui.binding.ActionTextBinding;
import app.ui.binding.ActivityAuBankAccountBinding;
import app.ui.binding.ActivityCrossLeadsBinding;
import app.ui.binding.ActivityOnboardingBinding;
import app.ui.binding.AboutBinding;
import app.ui.binding.LeadDetailsAboutBinding;
import app.ui.binding.AppInfoBinding;
import app.ui.binding.AppUpdateBinding;
import app.ui.binding.AssignedLeadItemBinding;
import app.ui.binding.BackButtonBinding;
import app.ui.binding.BackTitleBinding;
import app.ui.binding.BankAccountFormBinding;
import app.ui.binding.BankDetailsBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CongratulationAlertBinding;
import app.ui.binding.ContactActionBinding;
import app.ui.binding.ContactDetailBindingImpl;
import app.ui.binding.CreateUserBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DocFormBinding;
import app.ui.binding.DocItemBinding;
import app.ui.binding.DoneCardBinding;
import app.ui.binding.DvListItemBinding;
import app.ui.binding.DvPhotoPickerLayoutBinding;
import app.ui.binding.DvSimpleTextLayoutBinding;
import app.ui.binding.DynamicViewBindingImpl;
import app.ui.binding.FilterBinding;
import app.ui.binding.GlobalHelpDetailBinding;
import app.ui.binding.HeaderDetailBinding;
import app.ui.binding.HelpBinding;
import app.ui.binding.HelpContactBinding;
import app.ui.binding.HelpContactsBinding;
import app.ui.binding.StatusListBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeFragmentBindingImpl;
import app.ui.binding.HomeHeaderBinding;
import app.ui.binding.HomeLeadCountRowBinding;
import app.ui.binding.HomeMenuListBinding;
import app.ui.binding.IconTitleCardBindingImpl;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.IncentivesBindingImpl;
import app.ui.binding.InboxBinding;
import app.ui.binding.InboxItemBinding2;
import app.ui.binding.InviteFriendBindingImpl;
import app.ui.binding.KycFormBindingImpl;
import app.ui.binding.LeadAddToolbarBindingImpl;
import app.ui.binding.LeadCardBinding;
import app.ui.binding.LeadContactBindingImpl;
import app.ui.binding.LeadDetailAboutRequirementItemBinding;
import app.ui.binding.LeadDetailBinding2;
import app.ui.binding.LeadDetailCardBinding;
import app.ui.binding.LeadDetailCardBindingImpl;
import app.ui.binding.LeadDetailItemBinding;
import app.ui.binding.LeadDetailsAboutTextCardBinding;
import app.ui.binding.LeadHistoryItemBinding;
import app.ui.binding.LeadItemBindingImpl;
import app.ui.binding.LeadsFragmentBinding;
import app.ui.binding.LeaderboardFragmentBinding;
import app.ui.binding.LeaderboardItemBinding2;
import app.ui.binding.LoginBinding;
import app.ui.binding.MapsPurposeBindingImpl;
import app.ui.binding.PdfMediaBinding;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.PromoCardBinding;
import app.ui.binding.ScreenItemBinding;
import app.ui.binding.SingleCardBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.StatsSummaryBinding;
import app.ui.binding.TabbedPagerBindingImpl;
import app.ui.binding.TextCardBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.ToolbarBinding4;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ToolbarBinding3;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.ToolbarImageBinding;
import app.ui.binding.ToolbarRecyclerBindingImpl;
import app.ui.binding.TotalCountBinding;
import app.ui.binding.UrlManualsBinding;
import app.ui.binding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper implementation that maps layout tags to their
 * corresponding bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout resource id to a case number from 1 to 83, which the switch in
   * getDataBinder uses. SparseIntArray.get returns 0 for a key that is absent, so 0 means "not one
   * of these layouts" and no entry may be stored with 0. The initial capacity of 83 equals the
   * number of put calls below; adding more layouts only makes the array grow, and lookups still
   * work.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(83);

  static {
    // Numbers are handed out in ascending order of layout name and must match the case labels one
    // for one. SparseIntArray keeps its keys sorted by resource id, so the order of these put
    // calls does not affect lookups. To add a layout, give it the next free number, add a case
    // with its tag to the switch, and add the same tag to InnerLayoutIdLookup.
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.about_app_info, 1);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.about_app_update, 2);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.about_fragment, 3);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.about_toolbar, 4);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_about, 5);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_add_bank_account, 6);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_add_document, 7);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_add_kyc, 8);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_add_lead, 9);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_au_bank_account, 10);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_create_user, 11);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_cross_leads, 12);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_dynamic_view_list, 13);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_global_help, 14);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_help, 15);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_home, 16);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_inbox, 17);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_inbox_detail, 18);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_inbox_media, 19);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_incentives, 20);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_invite_friend, 21);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_lead_details, 22);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_leaderboard, 23);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_login, 24);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_onboarding, 25);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_profile, 26);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_profile_doc, 27);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_splash, 28);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.activity_user_info, 29);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.add_bank_account_toolbar, 30);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.add_kyc_toolbar, 31);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.add_lead_button, 32);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.add_lead_toolbar, 33);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.adding_bank_account_alert, 34);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.assigned_lead_item, 35);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.au_percentage_bar_layout, 36);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.base_toolbar, 37);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.congratulation_alert, 38);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.content_main, 39);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.create_bank_account_toolbar, 40);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.cross_lead_details_toolbar, 41);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.cross_sell_item, 42);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.cross_stats_adapter_item, 43);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_base_card_layout, 44);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_contact_layout, 45);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_date_time_layout, 46);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_gps_layout, 47);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_list_item, 48);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_multi_select_layout, 49);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_photo_picker_layout, 50);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_simple_text_layout, 51);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.dv_text_layout, 52);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.filter_alert_layout, 53);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.fragment_history_list, 54);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.fragment_onboarding, 55);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.generic_alert, 56);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.global_help_item, 57);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.help_item, 58);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.help_toolbar, 59);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.home_content_card, 60);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.home_header, 61);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.home_lead_count, 62);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.home_lead_count_row, 63);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.home_menu_list, 64);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.inbox_item_default, 65);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.incentives_toolbar, 66);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.invite_friend_toolbar, 67);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.item_profile_doc, 68);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_about_item, 69);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_detail_about_address_item, 70);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_detail_about_assigned_to_item, 71);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_detail_about_assigned_to_item_sales, 72);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_detail_about_mobile_item, 73);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_detail_about_requirement_item, 74);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_detail_history_item, 75);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_details_about_text_card, 76);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.lead_sales_about_item, 77);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.leaderboard_item_layout, 78);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.leads_filter_layout, 79);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.offlline_alert, 80);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.profile_toolbar, 81);
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.sales_assigned_list_fragment, 82);
    // 83 is the highest number stored. The switch in getDataBinder has a case for every value from
    // 1 to 83, so any non-zero lookup result reaches a case.
    layoutIds.put(com.lorvovex.adanicap_josh.R.layout.user_manual_item, 83);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The result is null only when
   * layoutId is absent from layoutIds. For any of the 83 listed layouts the method either returns
   * a new binding built from bindingComponent and view or throws, so a caller never receives null
   * for a layout this mapper lists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any resource id that was not put into layoutIds, including 0 itself, comes back as 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The greater-than-zero test relies on 0 being SparseIntArray's default for a missing key;
    // every stored value is positive, so no listed layout is mistaken for an unknown one.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views inflated
      // from other layouts never need to carry one.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag cannot be checked against its expected tag. It
      // fails here with a plain RuntimeException, unlike the IllegalArgumentException each case
      // throws for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value layoutIds holds has a case, and each case either
      // returns or throws, so control leaves the switch normally only for a number the table never
      // stores.
      switch(localizedLayoutId) {
        case  1: {
          // Trace: layoutId R.layout.about_app_info looks up to 1. A root tagged
          // "layout/about_app_info_0" yields a new AppInfoBinding, while any other tag object,
          // including one that is not a String, fails equals and reaches the throw. Because the
          // literal is the receiver of equals, the comparison itself cannot throw, whatever type
          // the tag has.
          if ("layout/about_app_info_0".equals(tag)) {
            return new AppInfoBinding(bindingComponent, view);
          }
          // The message embeds the received tag by string concatenation, so a view tagged
          // "layout/about_app_info_1" reports exactly that string. Every case below follows the
          // same pattern of accepting exactly one tag or throwing.
          throw new IllegalArgumentException("The tag for about_app_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/about_app_update_0".equals(tag)) {
            return new AppUpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_app_update is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/about_fragment_0".equals(tag)) {
            // about_fragment is served by LeadDetailsAboutBinding. The binding class for a layout
            // is fixed only by its case here, so the layout name and the class name need not
            // agree, and renaming either one means updating this case.
            return new LeadDetailsAboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/about_toolbar_0".equals(tag)) {
            return new ToolbarImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_toolbar is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_add_bank_account_0".equals(tag)) {
            return new BankAccountFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bank_account is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_add_document_0".equals(tag)) {
            // activity_add_document yields BankDetailsBinding, a class not shared with any other
            // case. The tag string is the only check on the view before the constructor receives
            // it.
            return new BankDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_document is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_add_kyc_0".equals(tag)) {
            return new KycFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_kyc is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_add_lead_0".equals(tag)) {
            // activity_add_lead is served by ToolbarRecyclerBindingImpl. Its tag follows the same
            // "layout/<name>_0" form as every other case, so a root with a tag ending in any other
            // suffix reaches the throw below even though the layout name matches.
            return new ToolbarRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_lead is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_au_bank_account_0".equals(tag)) {
            return new ActivityAuBankAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_au_bank_account is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_create_user_0".equals(tag)) {
            return new CreateUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_user is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_cross_leads_0".equals(tag)) {
            return new ActivityCrossLeadsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cross_leads is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_dynamic_view_list_0".equals(tag)) {
            return new DynamicViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_view_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_global_help_0".equals(tag)) {
            return new HelpContactsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_help is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_help_0".equals(tag)) {
            return new HelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_inbox_0".equals(tag)) {
            return new InboxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_inbox_detail_0".equals(tag)) {
            return new HeaderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox_detail is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_inbox_media_0".equals(tag)) {
            return new PdfMediaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox_media is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_incentives_0".equals(tag)) {
            return new IncentivesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_incentives is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new InviteFriendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_lead_details_0".equals(tag)) {
            // activity_lead_details is served by TabbedPagerBindingImpl. Lookup goes by the
            // layout's resource id through layoutIds, so R.layout.activity_lead_details resolves
            // to 22 whatever position its put call has in the static block.
            return new TabbedPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_details is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_leaderboard_0".equals(tag)) {
            return new LeaderboardFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_profile_doc_0".equals(tag)) {
            return new DocFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_doc is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new WelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/add_bank_account_toolbar_0".equals(tag)) {
            return new ImageRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_bank_account_toolbar is invalid. Received: " + tag);
        }
        case  31: {
          // Different toolbar layouts in this switch are served by different binding classes. For
          // example, add_kyc_toolbar gets ToolbarBinding3 and base_toolbar gets ToolbarBinding4.
          // Which class a toolbar view receives depends only on its case number, so those numbered
          // names cannot be swapped without changing what each layout gets.
          if ("layout/add_kyc_toolbar_0".equals(tag)) {
            return new ToolbarBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_kyc_toolbar is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/add_lead_button_0".equals(tag)) {
            return new SingleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_lead_button is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/add_lead_toolbar_0".equals(tag)) {
            return new LeadAddToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_lead_toolbar is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/adding_bank_account_alert_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adding_bank_account_alert is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/assigned_lead_item_0".equals(tag)) {
            return new AssignedLeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for assigned_lead_item is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/au_percentage_bar_layout_0".equals(tag)) {
            return new StatsSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for au_percentage_bar_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/base_toolbar_0".equals(tag)) {
            return new ToolbarBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/congratulation_alert_0".equals(tag)) {
            return new CongratulationAlertBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for congratulation_alert is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/content_main_0".equals(tag)) {
            // content_main yields HomeFragmentBindingImpl, while activity_home in case 16 yields
            // HomeBinding. The two layouts keep separate numbers and tags, so a view tagged for
            // one is rejected if passed with the other's layout id.
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/create_bank_account_toolbar_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_bank_account_toolbar is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/cross_lead_details_toolbar_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cross_lead_details_toolbar is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/cross_sell_item_0".equals(tag)) {
            return new LeadDetailCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cross_sell_item is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/cross_stats_adapter_item_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cross_stats_adapter_item is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/dv_base_card_layout_0".equals(tag)) {
            return new TextCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_base_card_layout is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/dv_contact_layout_0".equals(tag)) {
            return new ContactActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_contact_layout is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/dv_date_time_layout_0".equals(tag)) {
            // dv_date_time_layout is served by ContactDetailBindingImpl, and dv_contact_layout in
            // case 45 by ContactActionBinding. Each case checks only its own tag string, so a
            // mix-up between the two surfaces as an IllegalArgumentException naming the tag
            // received.
            return new ContactDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_date_time_layout is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/dv_gps_layout_0".equals(tag)) {
            return new MapsPurposeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_gps_layout is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/dv_list_item_0".equals(tag)) {
            return new DvListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_list_item is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dv_multi_select_layout_0".equals(tag)) {
            return new ActionTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_multi_select_layout is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/dv_photo_picker_layout_0".equals(tag)) {
            return new DvPhotoPickerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_photo_picker_layout is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/dv_simple_text_layout_0".equals(tag)) {
            return new DvSimpleTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_simple_text_layout is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/dv_text_layout_0".equals(tag)) {
            return new ActionRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dv_text_layout is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/filter_alert_layout_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_alert_layout is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new StatusListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new ScreenItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/generic_alert_0".equals(tag)) {
            return new PromoCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_alert is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/global_help_item_0".equals(tag)) {
            return new GlobalHelpDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for global_help_item is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/help_item_0".equals(tag)) {
            return new HelpContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/help_toolbar_0".equals(tag)) {
            // help_toolbar gets ToolbarBindingImpl. Every constructor call in this switch passes
            // the same two arguments, bindingComponent and the tagged view, unchanged.
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for help_toolbar is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/home_content_card_0".equals(tag)) {
            return new IconTitleCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_content_card is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/home_header_0".equals(tag)) {
            return new HomeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_header is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/home_lead_count_0".equals(tag)) {
            return new TotalCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_lead_count is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/home_lead_count_row_0".equals(tag)) {
            return new HomeLeadCountRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_lead_count_row is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/home_menu_list_0".equals(tag)) {
            return new HomeMenuListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_menu_list is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/inbox_item_default_0".equals(tag)) {
            return new InboxItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_item_default is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/incentives_toolbar_0".equals(tag)) {
            return new BackTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for incentives_toolbar is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/invite_friend_toolbar_0".equals(tag)) {
            return new BackButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invite_friend_toolbar is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_profile_doc_0".equals(tag)) {
            return new DocItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_doc is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/lead_about_item_0".equals(tag)) {
            return new LeadDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_about_item is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/lead_detail_about_address_item_0".equals(tag)) {
            // lead_detail_about_address_item yields LeadDetailBinding2. The layouts numbered 69 to
            // 77 are all lead detail items, each with its own binding class and its own exact tag.
            return new LeadDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_detail_about_address_item is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/lead_detail_about_assigned_to_item_0".equals(tag)) {
            return new LeadCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_detail_about_assigned_to_item is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/lead_detail_about_assigned_to_item_sales_0".equals(tag)) {
            return new LeadItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_detail_about_assigned_to_item_sales is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/lead_detail_about_mobile_item_0".equals(tag)) {
            return new LeadContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_detail_about_mobile_item is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/lead_detail_about_requirement_item_0".equals(tag)) {
            return new LeadDetailAboutRequirementItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_detail_about_requirement_item is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/lead_detail_history_item_0".equals(tag)) {
            return new LeadHistoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_detail_history_item is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/lead_details_about_text_card_0".equals(tag)) {
            return new LeadDetailsAboutTextCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_details_about_text_card is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/lead_sales_about_item_0".equals(tag)) {
            return new LeadDetailCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_sales_about_item is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/leaderboard_item_layout_0".equals(tag)) {
            return new LeaderboardItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_item_layout is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/leads_filter_layout_0".equals(tag)) {
            return new FilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leads_filter_layout is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/offlline_alert_0".equals(tag)) {
            // offlline_alert is spelled here, in layoutIds and in sKeys with the same letters. The
            // three must stay identical, because the tag test is an exact string match and the
            // R.layout field is looked up by this name.
            return new DoneCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offlline_alert is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/profile_toolbar_0".equals(tag)) {
            return new ToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_toolbar is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/sales_assigned_list_fragment_0".equals(tag)) {
            return new LeadsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sales_assigned_list_fragment is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/user_manual_item_0".equals(tag)) {
            // The final case, 83, builds UrlManualsBinding. A layout added after it would take
            // number 84, which needs its own case here because a number without a case leaves the
            // switch and returns null.
            return new UrlManualsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_manual_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds. The null tells the caller that this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Overload that takes several root views and inspects only views[0]. There is no switch here, so
   * for every input that does not throw, the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup. This also keeps the views[0]
    // access below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layoutIds table as the single-view overload, so the same 83 layouts count as
    // known here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a listed layout whose first view lacks a tag throws a
      // RuntimeException. With a tag present, the method falls through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/activity_login_0" to R.layout.activity_login. The
   * result is 0 for a null tag or a tag with no entry, which matches the 0 that layoutIds uses for
   * an unlisted layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never touches InnerLayoutIdLookup, so the map is not built
    // for it.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys makes the JVM initialize InnerLayoutIdLookup and run its static
    // block. The 83-entry map is therefore built once, on the first non-null tag, and not when
    // this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly before the value becomes an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list with new mapper instances on every call. The list holds the base adapters
   * mapper from the data binding library and ZaldeZaDataBinderMapper, in that order.
   */
  @Override
    public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls that follow, so the list never grows.
    ArrayList<DataBinderMapper> soptions = new ArrayList<DataBinderMapper>(2);
    // This mapper is fully qualified because it has the same simple name as this class. An
    // unqualified DataBinderMapperImpl here would refer to this class and put another instance of
    // this mapper into the list.
    soptions.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // ZaldeZaDataBinderMapper is imported from app.drawable and created with its no-argument
    // constructor. What it maps is decided in that class, not here.
    soptions.add(new ZaldeZaDataBinderMapper());
    return soptions;
  }

  /**
   * Keeps the tag-to-layout map in its own nested class, so the map is built on first use by
   * getLayoutId rather than when the outer class loads. getDataBinder never reads it; it compares
   * tags against literals in the switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact strings the switch in getDataBinder accepts, and values are the matching
     * R.layout ids. With capacity 83, HashMap rounds its table up to 128 buckets, whose resize
     * threshold at the default load factor of 0.75 is 96. The 83 entries therefore fit without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Entries follow the same names and order as layoutIds. A layout added there needs its
      // "layout/<name>_0" key here too, or getLayoutId returns 0 for a tag that getDataBinder
      // would accept.
      sKeys.put("layout/about_app_info_0", com.lorvovex.adanicap_josh.R.layout.about_app_info);
      sKeys.put("layout/about_app_update_0", com.lorvovex.adanicap_josh.R.layout.about_app_update);
      sKeys.put("layout/about_fragment_0", com.lorvovex.adanicap_josh.R.layout.about_fragment);
      sKeys.put("layout/about_toolbar_0", com.lorvovex.adanicap_josh.R.layout.about_toolbar);
      sKeys.put("layout/activity_about_0", com.lorvovex.adanicap_josh.R.layout.activity_about);
      sKeys.put("layout/activity_add_bank_account_0", com.lorvovex.adanicap_josh.R.layout.activity_add_bank_account);
      sKeys.put("layout/activity_add_document_0", com.lorvovex.adanicap_josh.R.layout.activity_add_document);
      sKeys.put("layout/activity_add_kyc_0", com.lorvovex.adanicap_josh.R.layout.activity_add_kyc);
      sKeys.put("layout/activity_add_lead_0", com.lorvovex.adanicap_josh.R.layout.activity_add_lead);
      sKeys.put("layout/activity_au_bank_account_0", com.lorvovex.adanicap_josh.R.layout.activity_au_bank_account);
      sKeys.put("layout/activity_create_user_0", com.lorvovex.adanicap_josh.R.layout.activity_create_user);
      sKeys.put("layout/activity_cross_leads_0", com.lorvovex.adanicap_josh.R.layout.activity_cross_leads);
      sKeys.put("layout/activity_dynamic_view_list_0", com.lorvovex.adanicap_josh.R.layout.activity_dynamic_view_list);
      sKeys.put("layout/activity_global_help_0", com.lorvovex.adanicap_josh.R.layout.activity_global_help);
      sKeys.put("layout/activity_help_0", com.lorvovex.adanicap_josh.R.layout.activity_help);
      sKeys.put("layout/activity_home_0", com.lorvovex.adanicap_josh.R.layout.activity_home);
      sKeys.put("layout/activity_inbox_0", com.lorvovex.adanicap_josh.R.layout.activity_inbox);
      sKeys.put("layout/activity_inbox_detail_0", com.lorvovex.adanicap_josh.R.layout.activity_inbox_detail);
      sKeys.put("layout/activity_inbox_media_0", com.lorvovex.adanicap_josh.R.layout.activity_inbox_media);
      sKeys.put("layout/activity_incentives_0", com.lorvovex.adanicap_josh.R.layout.activity_incentives);
      sKeys.put("layout/activity_invite_friend_0", com.lorvovex.adanicap_josh.R.layout.activity_invite_friend);
      sKeys.put("layout/activity_lead_details_0", com.lorvovex.adanicap_josh.R.layout.activity_lead_details);
      sKeys.put("layout/activity_leaderboard_0", com.lorvovex.adanicap_josh.R.layout.activity_leaderboard);
      sKeys.put("layout/activity_login_0", com.lorvovex.adanicap_josh.R.layout.activity_login);
      sKeys.put("layout/activity_onboarding_0", com.lorvovex.adanicap_josh.R.layout.activity_onboarding);
      sKeys.put("layout/activity_profile_0", com.lorvovex.adanicap_josh.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_doc_0", com.lorvovex.adanicap_josh.R.layout.activity_profile_doc);
      sKeys.put("layout/activity_splash_0", com.lorvovex.adanicap_josh.R.layout.activity_splash);
      sKeys.put("layout/activity_user_info_0", com.lorvovex.adanicap_josh.R.layout.activity_user_info);
      sKeys.put("layout/add_bank_account_toolbar_0", com.lorvovex.adanicap_josh.R.layout.add_bank_account_toolbar);
      sKeys.put("layout/add_kyc_toolbar_0", com.lorvovex.adanicap_josh.R.layout.add_kyc_toolbar);
      sKeys.put("layout/add_lead_button_0", com.lorvovex.adanicap_josh.R.layout.add_lead_button);
      sKeys.put("layout/add_lead_toolbar_0", com.lorvovex.adanicap_josh.R.layout.add_lead_toolbar);
      sKeys.put("layout/adding_bank_account_alert_0", com.lorvovex.adanicap_josh.R.layout.adding_bank_account_alert);
      sKeys.put("layout/assigned_lead_item_0", com.lorvovex.adanicap_josh.R.layout.assigned_lead_item);
      sKeys.put("layout/au_percentage_bar_layout_0", com.lorvovex.adanicap_josh.R.layout.au_percentage_bar_layout);
      sKeys.put("layout/base_toolbar_0", com.lorvovex.adanicap_josh.R.layout.base_toolbar);
      sKeys.put("layout/congratulation_alert_0", com.lorvovex.adanicap_josh.R.layout.congratulation_alert);
      sKeys.put("layout/content_main_0", com.lorvovex.adanicap_josh.R.layout.content_main);
      sKeys.put("layout/create_bank_account_toolbar_0", com.lorvovex.adanicap_josh.R.layout.create_bank_account_toolbar);
      sKeys.put("layout/cross_lead_details_toolbar_0", com.lorvovex.adanicap_josh.R.layout.cross_lead_details_toolbar);
      sKeys.put("layout/cross_sell_item_0", com.lorvovex.adanicap_josh.R.layout.cross_sell_item);
      sKeys.put("layout/cross_stats_adapter_item_0", com.lorvovex.adanicap_josh.R.layout.cross_stats_adapter_item);
      sKeys.put("layout/dv_base_card_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_base_card_layout);
      sKeys.put("layout/dv_contact_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_contact_layout);
      sKeys.put("layout/dv_date_time_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_date_time_layout);
      sKeys.put("layout/dv_gps_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_gps_layout);
      sKeys.put("layout/dv_list_item_0", com.lorvovex.adanicap_josh.R.layout.dv_list_item);
      sKeys.put("layout/dv_multi_select_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_multi_select_layout);
      sKeys.put("layout/dv_photo_picker_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_photo_picker_layout);
      sKeys.put("layout/dv_simple_text_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_simple_text_layout);
      sKeys.put("layout/dv_text_layout_0", com.lorvovex.adanicap_josh.R.layout.dv_text_layout);
      sKeys.put("layout/filter_alert_layout_0", com.lorvovex.adanicap_josh.R.layout.filter_alert_layout);
      sKeys.put("layout/fragment_history_list_0", com.lorvovex.adanicap_josh.R.layout.fragment_history_list);
      sKeys.put("layout/fragment_onboarding_0", com.lorvovex.adanicap_josh.R.layout.fragment_onboarding);
      sKeys.put("layout/generic_alert_0", com.lorvovex.adanicap_josh.R.layout.generic_alert);
      sKeys.put("layout/global_help_item_0", com.lorvovex.adanicap_josh.R.layout.global_help_item);
      sKeys.put("layout/help_item_0", com.lorvovex.adanicap_josh.R.layout.help_item);
      sKeys.put("layout/help_toolbar_0", com.lorvovex.adanicap_josh.R.layout.help_toolbar);
      sKeys.put("layout/home_content_card_0", com.lorvovex.adanicap_josh.R.layout.home_content_card);
      sKeys.put("layout/home_header_0", com.lorvovex.adanicap_josh.R.layout.home_header);
      sKeys.put("layout/home_lead_count_0", com.lorvovex.adanicap_josh.R.layout.home_lead_count);
      sKeys.put("layout/home_lead_count_row_0", com.lorvovex.adanicap_josh.R.layout.home_lead_count_row);
      sKeys.put("layout/home_menu_list_0", com.lorvovex.adanicap_josh.R.layout.home_menu_list);
      sKeys.put("layout/inbox_item_default_0", com.lorvovex.adanicap_josh.R.layout.inbox_item_default);
      sKeys.put("layout/incentives_toolbar_0", com.lorvovex.adanicap_josh.R.layout.incentives_toolbar);
      sKeys.put("layout/invite_friend_toolbar_0", com.lorvovex.adanicap_josh.R.layout.invite_friend_toolbar);
      sKeys.put("layout/item_profile_doc_0", com.lorvovex.adanicap_josh.R.layout.item_profile_doc);
      sKeys.put("layout/lead_about_item_0", com.lorvovex.adanicap_josh.R.layout.lead_about_item);
      sKeys.put("layout/lead_detail_about_address_item_0", com.lorvovex.adanicap_josh.R.layout.lead_detail_about_address_item);
      sKeys.put("layout/lead_detail_about_assigned_to_item_0", com.lorvovex.adanicap_josh.R.layout.lead_detail_about_assigned_to_item);
      sKeys.put("layout/lead_detail_about_assigned_to_item_sales_0", com.lorvovex.adanicap_josh.R.layout.lead_detail_about_assigned_to_item_sales);
      sKeys.put("layout/lead_detail_about_mobile_item_0", com.lorvovex.adanicap_josh.R.layout.lead_detail_about_mobile_item);
      sKeys.put("layout/lead_detail_about_requirement_item_0", com.lorvovex.adanicap_josh.R.layout.lead_detail_about_requirement_item);
      sKeys.put("layout/lead_detail_history_item_0", com.lorvovex.adanicap_josh.R.layout.lead_detail_history_item);
      sKeys.put("layout/lead_details_about_text_card_0", com.lorvovex.adanicap_josh.R.layout.lead_details_about_text_card);
      sKeys.put("layout/lead_sales_about_item_0", com.lorvovex.adanicap_josh.R.layout.lead_sales_about_item);
      sKeys.put("layout/leaderboard_item_layout_0", com.lorvovex.adanicap_josh.R.layout.leaderboard_item_layout);
      sKeys.put("layout/leads_filter_layout_0", com.lorvovex.adanicap_josh.R.layout.leads_filter_layout);
      sKeys.put("layout/offlline_alert_0", com.lorvovex.adanicap_josh.R.layout.offlline_alert);
      sKeys.put("layout/profile_toolbar_0", com.lorvovex.adanicap_josh.R.layout.profile_toolbar);
      sKeys.put("layout/sales_assigned_list_fragment_0", com.lorvovex.adanicap_josh.R.layout.sales_assigned_list_fragment);
      // Each key appears only once in this block, so no put replaces an earlier value and the map
      // ends with 83 entries, one for each case in getDataBinder.
      sKeys.put("layout/user_manual_item_0", com.lorvovex.adanicap_josh.R.layout.user_manual_item);
    }
  }
}
