/*
 * Answers the data binding framework's lookups for this module's layouts. getDataBinder turns an
 * R.layout id into a local number through layoutIdsByResource, checks that the inflated root
 * carries that layout's tag, and builds the binding class its switch case names. getLayoutId runs
 * the other way, from a root tag through InnerLayoutIdLookup to the R.layout id. The tables are
 * static and are filled when their class is first initialised, so every method sees them complete.
 */
package com.torvenix.pellanix.accounttransaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accounttransaction.databinding.ActionDialogBinding;
import accounttransaction.databinding.ActivityOfficialSelectionBindingImpl;
import accounttransaction.databinding.ActivitySuperValueBindingImpl;
import accounttransaction.databinding.AlreadyPurchasedBindingImpl;
import accounttransaction.databinding.CancelTransactionPopBindingImpl;
import accounttransaction.databinding.DialogBargainDetailBindingImpl;
import accounttransaction.databinding.DialogShowTipBindingImpl;
import accounttransaction.databinding.EditPriceBindingImpl;
import accounttransaction.databinding.FollowListBinding;
import accounttransaction.databinding.FragmentClosedBindingImpl;
import accounttransaction.databinding.FragmentTransactionRecordBindingImpl;
import accounttransaction.databinding.GameChoiceBindingImpl;
import accounttransaction.databinding.PlayingRecentlyBinding;
import accounttransaction.databinding.RecoveryItemBinding;
import accounttransaction.databinding.RecycleTrumpetBinding;
import accounttransaction.databinding.RecyclerBindingImpl;
import accounttransaction.databinding.RefreshRecyclerBinding;
import accounttransaction.databinding.RefreshRecyclerBindingImpl;
import accounttransaction.databinding.SearchHeadBindingImpl;
import accounttransaction.databinding.SortMenuBindingImpl;
import accounttransaction.databinding.TabIndicatorBindingImpl;
import accounttransaction.databinding.TakeTreasureItemBinding2;
import accounttransaction.databinding.TreasureDetailAccountInfoPartBindingImpl;
import accounttransaction.databinding.TreasureDetailBindingImpl;
import accounttransaction.databinding.TreasureDetailBinding;
import accounttransaction.databinding.GameListBinding;
import accounttransaction.databinding.TransactionDetailBinding2;
import accounttransaction.databinding.TransactionHeaderBinding;
import accounttransaction.databinding.TreasureRecordListBindingImpl;

import accounttransaction.databinding.TransactionHomeBinding;
import accounttransaction.databinding.DialogPriceDropReminderBindingImpl;
import accounttransaction.databinding.TakeTreasureBinding;
import accounttransaction.databinding.TakeTreasureListBinding;
import accounttransaction.databinding.AlreadySoldBindingImpl;
import accounttransaction.databinding.FragmentInSaleBindingImpl;
import accounttransaction.databinding.FrameLayoutBindingImpl;
import accounttransaction.databinding.TransactionSearchBinding;
import accounttransaction.databinding.RecycleItemTakeTreasureBindingImpl;
import accounttransaction.databinding.SuccessfulSaleHeadBindingImpl;
import accounttransaction.databinding.TransactionItemBindingImpl;
import accounttransaction.databinding.SelectTrumpetBindingImpl;
import accounttransaction.databinding.PurchaseSuccessHeadBindingImpl;
import accounttransaction.databinding.GameSearchBindingImpl;
import accounttransaction.databinding.TrumpetRecoveryBindingImpl;
import accounttransaction.databinding.WebViewBindingImpl;
import accounttransaction.databinding.UserInfo2;
import accounttransaction.databinding.GameDetailBinding;
import accounttransaction.databinding.GoodsItemBinding;
import accounttransaction.databinding.TransactionDetailBinding;
import accounttransaction.databinding.DetailActivityBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to their binding classes for the account trading
 * module's data-bound layouts (the 42 whose bindings are in the build; the others join as they compile). Layouts it does not know get null or 0, so other mappers can handle
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts, used only as keys of the switch in getDataBinder. They run from
   * 1 to 50 with none repeated, and 0 is left unused because SparseIntArray.get returns 0 for a
   * key it lacks, which getDataBinder reads as an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYMYTRANSCATIONLAYOUT = 1;

  public static final int LAYOUT_ACTIVITYOFFICIALSELECTION = 2;

  public static final int LAYOUT_ACTIVITYPURCHASERECORD = 3;

  public static final int LAYOUT_ACTIVITYRECOVERYRECORD = 4;

  public static final int LAYOUT_ACTIVITYSUPERVALUE = 5;

  public static final int LAYOUT_CANCELTRANSACTIONPOP = 6;

  public static final int LAYOUT_DIALOGBARGAINDETAIL = 7;

  public static final int LAYOUT_DIALOGPRICEDROPREMINDER = 8;

  public static final int LAYOUT_DIALOGSHOWTIP = 9;

  public static final int LAYOUT_DIALOGSORTTRANSACTION = 10;

  public static final int LAYOUT_EDITINGPRICEPOP = 11;

  public static final int LAYOUT_FRAGMENTALREADYPURCHASED = 12;

  public static final int LAYOUT_FRAGMENTCLOSED = 13;

  public static final int LAYOUT_FRAGMENTFOLLWLIST = 14;

  public static final int LAYOUT_FRAGMENTINSALE = 15;

  public static final int LAYOUT_FRAGMENTSUPERVALUE = 16;

  public static final int LAYOUT_FRAGMENTTRANSACTIONRECORD = 17;

  public static final int LAYOUT_FRAGMENTTREASURERECORDLIST = 18;

  public static final int LAYOUT_INCLUDESEARCHHEAD = 19;

  public static final int LAYOUT_RECOVERYRECORDITEM = 20;

  public static final int LAYOUT_RECYCLEITEMTAKETREASUREWAITING = 21;

  public static final int LAYOUT_SUPERVALUEHEAD = 22;

  public static final int LAYOUT_TRANSACTIONPLAYINGRECENTLY = 23;

  public static final int LAYOUT_TREASUREDETAILACCOUNTINFOPARTLAYOUT = 24;

  public static final int LAYOUT_TREASUREDETAILTREASUREINFOLAYOUT = 25;

  /**
   * From here on the numbers no longer follow the alphabetical order of the layout names; nothing
   * depends on that order, only on each number being distinct and above 0.
   */
  public static final int LAYOUT_FRAGMENTTRANSACTION = 26;

  public static final int LAYOUT_FRAGMENTSMALLTRANSACTIONLIST = 27;

  public static final int LAYOUT_FRAGMENTSMALLTAKETREASURELIST = 28;

  public static final int LAYOUT_FRAGMENTPURCHASEDTRUMPET = 29;

  public static final int LAYOUT_FRAGMENTALREADYSOLD = 30;

  public static final int LAYOUT_FRAGMENTINAUDIT = 31;

  public static final int LAYOUT_ACTIVITYBMTRANSACTION = 32;

  public static final int LAYOUT_ACTIVITYGAMESEARCH = 33;

  public static final int LAYOUT_RECYCLEITEMTAKETREASURECLOSEOROPEN = 34;

  public static final int LAYOUT_SUCCESSFULSALEHEAD = 35;

  public static final int LAYOUT_TRANSACTIONCLOSEDHEAD = 36;

  public static final int LAYOUT_ACTIVITYSELECTTRUMPET = 37;

  public static final int LAYOUT_PURCHASESUCCESSHEAD = 38;

  public static final int LAYOUT_ACTIVITYMYTRUMPET = 39;

  public static final int LAYOUT_ACTIVITYTRUMPETRECOVERY = 40;

  public static final int LAYOUT_FRAGMENTWEBVIEW = 41;

  public static final int LAYOUT_ACTIVITYNEWIWANTSELL = 42;

  public static final int LAYOUT_ACTIVITYBUYNOW = 43;

  public static final int LAYOUT_ACTIVITYCOMMODITYDETAILS = 44;

  public static final int LAYOUT_COMMODITYDETAILSHEAD = 45;

  public static final int LAYOUT_COMMODITYHEADITEM = 46;

  public static final int LAYOUT_ACTIVITYTAKETREASUREDETAILLAYOUT = 47;

  public static final int LAYOUT_ACTIVITYADDGAME = 48;

  public static final int LAYOUT_RECYCLEITEMTAKETREASUREHEADER = 49;

  /**
   * The highest number in use. A layout added to this mapper needs a new number after this one, a
   * put in the static block below, a case in getDataBinder and its tag in InnerLayoutIdLookup.
   * Without the put, its case is never reached; without the tag entry, getLayoutId answers 0 for
   * it.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTTRANSACTIONDETAILS = 50;

  /**
   * Turns an R.layout resource id into one of the local numbers above; the capacity of 50 equals
   * the number of puts below, so the array does not grow while it is filled.
   */
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(50);

  static {
    // Runs once, when the class is initialised, before any method can read the array. R here is
    // this package's own resources class, since no other R is imported.
    layoutIdsByResource.put(R.layout.activity_my_transcation_layout, LAYOUT_ACTIVITYMYTRANSCATIONLAYOUT);
    layoutIdsByResource.put(R.layout.activity_official_selection, LAYOUT_ACTIVITYOFFICIALSELECTION);
    layoutIdsByResource.put(R.layout.activity_purchase_record, LAYOUT_ACTIVITYPURCHASERECORD);
    layoutIdsByResource.put(R.layout.activity_recovery_record, LAYOUT_ACTIVITYRECOVERYRECORD);
    layoutIdsByResource.put(R.layout.activity_super_value, LAYOUT_ACTIVITYSUPERVALUE);
    layoutIdsByResource.put(R.layout.cancel_transaction_pop, LAYOUT_CANCELTRANSACTIONPOP);
    layoutIdsByResource.put(R.layout.dialog_bargain_detail, LAYOUT_DIALOGBARGAINDETAIL);
    layoutIdsByResource.put(R.layout.dialog_price_drop_reminder, LAYOUT_DIALOGPRICEDROPREMINDER);
    layoutIdsByResource.put(R.layout.dialog_show_tip, LAYOUT_DIALOGSHOWTIP);
    layoutIdsByResource.put(R.layout.dialog_sort_transaction, LAYOUT_DIALOGSORTTRANSACTION);
    layoutIdsByResource.put(R.layout.editing_price_pop, LAYOUT_EDITINGPRICEPOP);
    layoutIdsByResource.put(R.layout.fragment_already_purchased, LAYOUT_FRAGMENTALREADYPURCHASED);
    layoutIdsByResource.put(R.layout.fragment_closed, LAYOUT_FRAGMENTCLOSED);
    layoutIdsByResource.put(R.layout.fragment_follw_list, LAYOUT_FRAGMENTFOLLWLIST);
    layoutIdsByResource.put(R.layout.fragment_in_sale, LAYOUT_FRAGMENTINSALE);
    layoutIdsByResource.put(R.layout.fragment_super_value, LAYOUT_FRAGMENTSUPERVALUE);
    layoutIdsByResource.put(R.layout.fragment_transaction_record, LAYOUT_FRAGMENTTRANSACTIONRECORD);
    layoutIdsByResource.put(R.layout.fragment_treasure_record_list, LAYOUT_FRAGMENTTREASURERECORDLIST);
    layoutIdsByResource.put(R.layout.include_search_head, LAYOUT_INCLUDESEARCHHEAD);
    layoutIdsByResource.put(R.layout.recovery_record_item, LAYOUT_RECOVERYRECORDITEM);
    layoutIdsByResource.put(R.layout.recycle_item_take_treasure_waiting, LAYOUT_RECYCLEITEMTAKETREASUREWAITING);
    layoutIdsByResource.put(R.layout.super_value_head, LAYOUT_SUPERVALUEHEAD);
    layoutIdsByResource.put(R.layout.transaction_playing_recently, LAYOUT_TRANSACTIONPLAYINGRECENTLY);
    layoutIdsByResource.put(R.layout.treasure_detail_account_info_part_layout, LAYOUT_TREASUREDETAILACCOUNTINFOPARTLAYOUT);
    layoutIdsByResource.put(R.layout.treasure_detail_treasure_info_layout, LAYOUT_TREASUREDETAILTREASUREINFOLAYOUT);
    layoutIdsByResource.put(R.layout.fragment_transaction, LAYOUT_FRAGMENTTRANSACTION);
    layoutIdsByResource.put(R.layout.fragment_small_transaction_list, LAYOUT_FRAGMENTSMALLTRANSACTIONLIST);
    layoutIdsByResource.put(R.layout.fragment_small_take_treasure_list, LAYOUT_FRAGMENTSMALLTAKETREASURELIST);
    layoutIdsByResource.put(R.layout.fragment_purchased_trumpet, LAYOUT_FRAGMENTPURCHASEDTRUMPET);
    layoutIdsByResource.put(R.layout.fragment_already_sold, LAYOUT_FRAGMENTALREADYSOLD);
    layoutIdsByResource.put(R.layout.fragment_in_audit, LAYOUT_FRAGMENTINAUDIT);
    layoutIdsByResource.put(R.layout.activity_bm_transaction, LAYOUT_ACTIVITYBMTRANSACTION);
    layoutIdsByResource.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    layoutIdsByResource.put(R.layout.recycle_item_take_treasure_close_or_open, LAYOUT_RECYCLEITEMTAKETREASURECLOSEOROPEN);
    layoutIdsByResource.put(R.layout.successful_sale_head, LAYOUT_SUCCESSFULSALEHEAD);
    layoutIdsByResource.put(R.layout.transaction_closed_head, LAYOUT_TRANSACTIONCLOSEDHEAD);
    layoutIdsByResource.put(R.layout.activity_select_trumpet, LAYOUT_ACTIVITYSELECTTRUMPET);
    layoutIdsByResource.put(R.layout.purchase_success_head, LAYOUT_PURCHASESUCCESSHEAD);
    layoutIdsByResource.put(R.layout.activity_mytrumpet, LAYOUT_ACTIVITYMYTRUMPET);
    layoutIdsByResource.put(R.layout.activity_trumpet_recovery, LAYOUT_ACTIVITYTRUMPETRECOVERY);
    layoutIdsByResource.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIdsByResource.put(R.layout.activity_new_iwant_sell, LAYOUT_ACTIVITYNEWIWANTSELL);
    layoutIdsByResource.put(R.layout.activity_buy_now, LAYOUT_ACTIVITYBUYNOW);
    layoutIdsByResource.put(R.layout.activity_commodity_details, LAYOUT_ACTIVITYCOMMODITYDETAILS);
    layoutIdsByResource.put(R.layout.commodity_details_head, LAYOUT_COMMODITYDETAILSHEAD);
    layoutIdsByResource.put(R.layout.commodity_head_item, LAYOUT_COMMODITYHEADITEM);
    layoutIdsByResource.put(R.layout.activity_take_treasure_detail_layout, LAYOUT_ACTIVITYTAKETREASUREDETAILLAYOUT);
    layoutIdsByResource.put(R.layout.activity_add_game, LAYOUT_ACTIVITYADDGAME);
    layoutIdsByResource.put(R.layout.recycle_item_take_treasure_header, LAYOUT_RECYCLEITEMTAKETREASUREHEADER);
    // The last put; the array now holds 50 entries, one for each local number.
    layoutIdsByResource.put(R.layout.activity_account_transaction_details, LAYOUT_ACTIVITYACCOUNTTRANSACTIONDETAILS);
  }

  /**
   * Builds the binding for a root view inflated from one of this module's layouts. An unknown
   * layout id falls through to null; a known id requires a tag on the root, and that tag must be
   * the layout's own, or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_closed gives 13 and leads to the LAYOUT_FRAGMENTCLOSED case,
    // while a resource id this module does not list gives 0.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    // Zero means the resource id is not one of these layouts: everything below is skipped and the
    // method returns null.
    if(localizedLayoutId > 0) {
      // Data binding writes a tag such as "layout/fragment_closed_0" on the root of each
      // data-bound layout; that tag is what ties the view to the layout id it was passed with.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root is treated as an error rather than an unknown
        // layout: it throws instead of returning null, so no other mapper is asked about it.
        throw new RuntimeException("view must have a tag");
      }
      // Cases are matched by value, so their order, which near the end differs from the order of
      // the constants, has no effect. Every case has the same shape: a matching tag builds the
      // binding, and any other tag throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYTRANSCATIONLAYOUT: {
          // equals is called on the string literal, so a tag that is not a String, or is a
          // different string, fails the test and leads to the throw.
          if ("layout/activity_my_transcation_layout_0".equals(tag)) {
            // The class built here, not the layout's name, decides the binding type returned for
            // activity_my_transcation_layout; the same holds in every case below.
            return new TabIndicatorBindingImpl(component, view);
          }
          // Reached, for instance, when the view passed with activity_my_transcation_layout's id
          // carries "layout/fragment_closed_0"; the message then ends with that tag.
          throw new IllegalArgumentException("The tag for activity_my_transcation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALSELECTION: {
          if ("layout/activity_official_selection_0".equals(tag)) {
            return new ActivityOfficialSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASERECORD: {
          if ("layout/activity_purchase_record_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERYRECORD: {
          if ("layout/activity_recovery_record_0".equals(tag)) {
            return new RecycleTrumpetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPERVALUE: {
          if ("layout/activity_super_value_0".equals(tag)) {
            return new ActivitySuperValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_value is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELTRANSACTIONPOP: {
          if ("layout/cancel_transaction_pop_0".equals(tag)) {
            return new CancelTransactionPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_transaction_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARGAINDETAIL: {
          if ("layout/dialog_bargain_detail_0".equals(tag)) {
            return new DialogBargainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bargain_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRICEDROPREMINDER: {
          if ("layout/dialog_price_drop_reminder_0".equals(tag)) {
            return new DialogShowTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_drop_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWTIP: {
          if ("layout/dialog_show_tip_0".equals(tag)) {
            return new ActionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTTRANSACTION: {
          if ("layout/dialog_sort_transaction_0".equals(tag)) {
            return new SortMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITINGPRICEPOP: {
          if ("layout/editing_price_pop_0".equals(tag)) {
            return new EditPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editing_price_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALREADYPURCHASED: {
          if ("layout/fragment_already_purchased_0".equals(tag)) {
            return new AlreadyPurchasedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSED: {
          if ("layout/fragment_closed_0".equals(tag)) {
            return new FragmentClosedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLWLIST: {
          if ("layout/fragment_follw_list_0".equals(tag)) {
            return new FollowListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSALE: {
          if ("layout/fragment_in_sale_0".equals(tag)) {
            return new RefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERVALUE: {
          if ("layout/fragment_super_value_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONRECORD: {
          if ("layout/fragment_transaction_record_0".equals(tag)) {
            return new FragmentTransactionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREASURERECORDLIST: {
          if ("layout/fragment_treasure_record_list_0".equals(tag)) {
            return new TreasureRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treasure_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHHEAD: {
          if ("layout/include_search_head_0".equals(tag)) {
            return new SearchHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOVERYRECORDITEM: {
          if ("layout/recovery_record_item_0".equals(tag)) {
            return new RecoveryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recovery_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMTAKETREASUREWAITING: {
          if ("layout/recycle_item_take_treasure_waiting_0".equals(tag)) {
            return new TakeTreasureItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERVALUEHEAD: {
          if ("layout/super_value_head_0".equals(tag)) {
            return new GameChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for super_value_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONPLAYINGRECENTLY: {
          if ("layout/transaction_playing_recently_0".equals(tag)) {
            return new PlayingRecentlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_playing_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASUREDETAILACCOUNTINFOPARTLAYOUT: {
          if ("layout/treasure_detail_account_info_part_layout_0".equals(tag)) {
            return new TreasureDetailAccountInfoPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_account_info_part_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASUREDETAILTREASUREINFOLAYOUT: {
          if ("layout/treasure_detail_treasure_info_layout_0".equals(tag)) {
            return new TreasureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_treasure_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTION: {
          if ("layout/fragment_transaction_0".equals(tag)) {
            return new TransactionHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLTRANSACTIONLIST: {
          if ("layout/fragment_small_transaction_list_0".equals(tag)) {
            return new DialogPriceDropReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLTAKETREASURELIST: {
          if ("layout/fragment_small_take_treasure_list_0".equals(tag)) {
            return new TakeTreasureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_take_treasure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDTRUMPET: {
          if ("layout/fragment_purchased_trumpet_0".equals(tag)) {
            return new TakeTreasureListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALREADYSOLD: {
          if ("layout/fragment_already_sold_0".equals(tag)) {
            return new AlreadySoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_sold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAUDIT: {
          if ("layout/fragment_in_audit_0".equals(tag)) {
            return new FragmentInSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMTRANSACTION: {
          if ("layout/activity_bm_transaction_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if ("layout/activity_game_search_0".equals(tag)) {
            return new TransactionSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMTAKETREASURECLOSEOROPEN: {
          if ("layout/recycle_item_take_treasure_close_or_open_0".equals(tag)) {
            return new RecycleItemTakeTreasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_close_or_open is invalid. Received: " + tag);
        }
        case  LAYOUT_SUCCESSFULSALEHEAD: {
          if ("layout/successful_sale_head_0".equals(tag)) {
            return new SuccessfulSaleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for successful_sale_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONCLOSEDHEAD: {
          if ("layout/transaction_closed_head_0".equals(tag)) {
            return new TransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_closed_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTRUMPET: {
          if ("layout/activity_select_trumpet_0".equals(tag)) {
            return new SelectTrumpetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASESUCCESSHEAD: {
          if ("layout/purchase_success_head_0".equals(tag)) {
            return new PurchaseSuccessHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_success_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTRUMPET: {
          if ("layout/activity_mytrumpet_0".equals(tag)) {
            return new GameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mytrumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRUMPETRECOVERY: {
          if ("layout/activity_trumpet_recovery_0".equals(tag)) {
            return new TrumpetRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trumpet_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWIWANTSELL: {
          if ("layout/activity_new_iwant_sell_0".equals(tag)) {
            return new UserInfo2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_iwant_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYNOW: {
          if ("layout/activity_buy_now_0".equals(tag)) {
            return new GameDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_now is invalid. Received: " + tag);
        }
        // This case and the next two stand in the order 46, 45, 44, which changes nothing because
        // the switch matches values.
        case  LAYOUT_COMMODITYHEADITEM: {
          if ("layout/commodity_head_item_0".equals(tag)) {
            return new GoodsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYDETAILSHEAD: {
          if ("layout/commodity_details_head_0".equals(tag)) {
            return new TransactionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYDETAILS: {
          if ("layout/activity_commodity_details_0".equals(tag)) {
            return new DetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKETREASUREDETAILLAYOUT: {
          if ("layout/activity_take_treasure_detail_layout_0".equals(tag)) {
            return new TreasureDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_treasure_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGAME: {
          if ("layout/activity_add_game_0".equals(tag)) {
            return new GameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_game is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMTAKETREASUREHEADER: {
          if ("layout/recycle_item_take_treasure_header_0".equals(tag)) {
            return new TransactionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_header is invalid. Received: " + tag);
        }
        // The final case. The cases cover every number from 1 to 50, so a known layout never
        // leaves the switch without returning or throwing.
        case  LAYOUT_ACTIVITYACCOUNTTRANSACTIONDETAILS: {
          if ("layout/activity_account_transaction_details_0".equals(tag)) {
            return new TransactionDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_transaction_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids the array does not hold; null lets the framework try the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * The variant for a binding made from several root views. A null or empty array gives null; for
   * a known layout the first root must have a tag or it throws, and whatever the layout, the
   * result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other roots are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: "layout/fragment_closed_0" gives
   * R.layout.fragment_closed, while null, or the tag of a layout this module does not list, gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing tag; testing before intValue keeps the unboxing from
    // throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Gives the name for a local BR id; InnerBrLookup holds only id 0, so any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The mappers the framework should also consult. Each call returns a new list holding only the
   * library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the id data binding uses for "_all", the value that stands for every bindable
      // property at once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The tag-to-layout table read by getLayoutId. Its keys are the same strings getDataBinder
   * compares against, so a layout's entry here and its case there must spell the tag alike, or the
   * two methods disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Filled when this nested class is first used, which happens apart from the outer class's
      // own initialisation.
      sKeys.put("layout/activity_my_transcation_layout_0", R.layout.activity_my_transcation_layout);
      sKeys.put("layout/activity_official_selection_0", R.layout.activity_official_selection);
      sKeys.put("layout/activity_purchase_record_0", R.layout.activity_purchase_record);
      sKeys.put("layout/activity_recovery_record_0", R.layout.activity_recovery_record);
      sKeys.put("layout/activity_super_value_0", R.layout.activity_super_value);
      sKeys.put("layout/cancel_transaction_pop_0", R.layout.cancel_transaction_pop);
      sKeys.put("layout/dialog_bargain_detail_0", R.layout.dialog_bargain_detail);
      sKeys.put("layout/dialog_price_drop_reminder_0", R.layout.dialog_price_drop_reminder);
      sKeys.put("layout/dialog_show_tip_0", R.layout.dialog_show_tip);
      sKeys.put("layout/dialog_sort_transaction_0", R.layout.dialog_sort_transaction);
      sKeys.put("layout/editing_price_pop_0", R.layout.editing_price_pop);
      sKeys.put("layout/fragment_already_purchased_0", R.layout.fragment_already_purchased);
      sKeys.put("layout/fragment_closed_0", R.layout.fragment_closed);
      sKeys.put("layout/fragment_follw_list_0", R.layout.fragment_follw_list);
      sKeys.put("layout/fragment_in_sale_0", R.layout.fragment_in_sale);
      sKeys.put("layout/fragment_super_value_0", R.layout.fragment_super_value);
      sKeys.put("layout/fragment_transaction_record_0", R.layout.fragment_transaction_record);
      sKeys.put("layout/fragment_treasure_record_list_0", R.layout.fragment_treasure_record_list);
      sKeys.put("layout/include_search_head_0", R.layout.include_search_head);
      sKeys.put("layout/recovery_record_item_0", R.layout.recovery_record_item);
      sKeys.put("layout/recycle_item_take_treasure_waiting_0", R.layout.recycle_item_take_treasure_waiting);
      sKeys.put("layout/super_value_head_0", R.layout.super_value_head);
      sKeys.put("layout/transaction_playing_recently_0", R.layout.transaction_playing_recently);
      sKeys.put("layout/treasure_detail_account_info_part_layout_0", R.layout.treasure_detail_account_info_part_layout);
      sKeys.put("layout/treasure_detail_treasure_info_layout_0", R.layout.treasure_detail_treasure_info_layout);
      sKeys.put("layout/fragment_transaction_0", R.layout.fragment_transaction);
      sKeys.put("layout/fragment_small_transaction_list_0", R.layout.fragment_small_transaction_list);
      sKeys.put("layout/fragment_small_take_treasure_list_0", R.layout.fragment_small_take_treasure_list);
      sKeys.put("layout/fragment_purchased_trumpet_0", R.layout.fragment_purchased_trumpet);
      sKeys.put("layout/fragment_already_sold_0", R.layout.fragment_already_sold);
      sKeys.put("layout/fragment_in_audit_0", R.layout.fragment_in_audit);
      sKeys.put("layout/activity_bm_transaction_0", R.layout.activity_bm_transaction);
      sKeys.put("layout/activity_game_search_0", R.layout.activity_game_search);
      sKeys.put("layout/recycle_item_take_treasure_close_or_open_0", R.layout.recycle_item_take_treasure_close_or_open);
      sKeys.put("layout/successful_sale_head_0", R.layout.successful_sale_head);
      sKeys.put("layout/transaction_closed_head_0", R.layout.transaction_closed_head);
      sKeys.put("layout/activity_select_trumpet_0", R.layout.activity_select_trumpet);
      sKeys.put("layout/purchase_success_head_0", R.layout.purchase_success_head);
      sKeys.put("layout/activity_mytrumpet_0", R.layout.activity_mytrumpet);
      sKeys.put("layout/activity_trumpet_recovery_0", R.layout.activity_trumpet_recovery);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/activity_new_iwant_sell_0", R.layout.activity_new_iwant_sell);
      sKeys.put("layout/activity_buy_now_0", R.layout.activity_buy_now);
      sKeys.put("layout/commodity_head_item_0", R.layout.commodity_head_item);
      sKeys.put("layout/commodity_details_head_0", R.layout.commodity_details_head);
      sKeys.put("layout/activity_commodity_details_0", R.layout.activity_commodity_details);
      sKeys.put("layout/activity_take_treasure_detail_layout_0", R.layout.activity_take_treasure_detail_layout);
      sKeys.put("layout/activity_add_game_0", R.layout.activity_add_game);
      sKeys.put("layout/recycle_item_take_treasure_header_0", R.layout.recycle_item_take_treasure_header);
      // The last of 50 tags, one for each layout in layoutIdsByResource.
      sKeys.put("layout/activity_account_transaction_details_0", R.layout.activity_account_transaction_details);
    }
  }
}
