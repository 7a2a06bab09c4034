/*
 * Maps layout ids to concrete ViewDataBinding objects for 159 layouts, and answers the reverse
 * lookups that the DataBinderMapper base type asks for. The static INTERNAL_LAYOUT_ID_LOOKUP table
 * first turns a layoutId into a compact internal id from 1 to 159. getDataBinder then reads the
 * root view's tag and picks one of four helper methods by the block of 50 that the internal id
 * falls in. That helper checks the tag against the one string expected for that layout, then
 * constructs the binding. The nested InnerLayoutIdLookup maps those same tag strings back to
 * layout ids, and InnerBrLookup maps Br ids to variable names; every table is static and filled
 * once when its class initializes, so all instances share them.
 */
package com.torvenix.pellanix.appcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.TagSearchBinding;
import app.databinding2.AppDetailActivityBinding;
import app.databinding2.AppSearchBinding;
import app.databinding2.ActionBarRecyclerBinding;
import app.databinding2.ReportGameBindingImpl;
import app.databinding2.ActivitySydaDorBinding2;
import app.databinding2.OrderDetailBinding;
import app.databinding2.DetailTitleBinding;
import app.databinding2.SearchIncludeBinding;
import app.databinding2.CouponListBinding;
import app.databinding2.ActionBarRefreshBinding;
import app.databinding2.ActivityCommentDetailsBinding;
import app.databinding2.ReportViolationBinding;
import app.databinding2.ActionBarMagicIndicatorPagerBinding;
import app.databinding2.HomeDetailTitleBinding;
import app.databinding2.BatchManageBinding;
import app.databinding2.ActivityEditSharingInfoBinding2;
import app.databinding2.ActivityFindGameBinding;
import app.databinding2.ActionBarRefreshRecyclerBinding2;
import app.databinding2.SolreMexBinding;
import app.databinding2.ActionBarRecycleViewBinding;
import app.databinding2.ActionBarFlowBinding;
import app.databinding2.ActionBarRefreshListCompatBinding;
import app.databinding2.GameRankBindingImpl;
import app.databinding2.ActionBarTagsBindingImpl;
import app.databinding2.ActionBarRefreshListBinding2;
import app.databinding2.ActionBarRefreshRecyclerBinding;
import app.databinding2.GiftDetailBinding;
import app.databinding2.GoodGamePushBinding;
import app.databinding2.ActivityHomeAmwayWallBinding2;
import app.databinding2.ActivityBmAnliCollectionBinding;
import app.databinding2.ActivityBmHotIpCollectionBinding;
import app.databinding2.SectionAssociationGameBinding;
import app.databinding2.ActivityHomeH5Binding;
import app.databinding2.HotClassifyRefreshBinding;
import app.databinding2.RecyclerRefreshBinding5;
import app.databinding2.MyGameTabsBinding;
import app.databinding2.BillListBinding;
import app.databinding2.NewGameBindingImpl;
import app.databinding2.ActionBarRefreshListBinding;
import app.databinding2.TitleBarRecyclerBindingImpl;
import app.databinding2.ActionBarRefreshListSecondaryBinding;
import app.databinding2.ActionBarRefreshRecyclerLinearBinding;
import app.databinding2.DalviVelBuyFailBinding;
import app.databinding2.OpenServiceBinding;
import app.databinding2.ActivityPostCommentBinding2;
import app.databinding2.ActivityRecentUpdatesBinding;
import app.databinding2.ActionBarRefreshRecyclerViewBinding;
import app.databinding2.PaymentMethodBinding;
import app.databinding2.ShareAppActivityBinding;
import app.databinding2.DetailsPagerBinding;
import app.databinding2.ActionBarListBinding;
import app.databinding2.AppUpdateBindingImpl;
import app.databinding2.VipGiftDetailBinding;
import app.databinding2.CashCouponBinding;
import app.databinding2.BabActionBarRefreshRecyclerBinding;
import app.databinding2.ContentTextBinding;
import app.databinding2.CloudArchivingBinding2;
import app.databinding2.BmShareProgressButtonBinding2;
import app.databinding2.CommentDetailsAppBinding2;
import app.databinding2.CommentFragmentBinding;
import app.databinding2.CommentDetailsBinding;
import app.databinding2.RemoveAppDialogBinding;
import app.databinding2.WxBindDialogBinding;
import app.databinding2.DownloadTimeBinding;
import app.databinding2.IlluminateBindingImpl;
import app.databinding2.CommentIlluminateBinding;
import app.databinding2.CommentReplyBinding;
import app.databinding2.RebateDetailBinding;
import app.databinding2.SelectTrumpetDialogBindingImpl;
import app.databinding2.RewardBinding;
import app.databinding2.FragmentAppCommonBinding2;
import app.databinding2.FloatingTopRefreshBindingImpl;
import app.databinding2.GiftInfoBinding;
import app.databinding2.AppDetailBinding;
import app.databinding2.AnniversaryActivityBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.WelfareSearchBindingImpl;
import app.databinding2.AppDetailBinding2;
import app.databinding2.SimpleRecyclerBinding;
import app.databinding2.ConstraintRefreshRecyclerBinding;
import app.databinding2.HomeFragmentBinding;
import app.databinding2.RecyclerRefreshBinding3;
import app.databinding2.FragmentCommonGameCategoryBinding2;
import app.databinding2.RecyclerRefreshBindingImpl;
import app.databinding2.ApkSizeIndicatorBinding;
import app.databinding2.RecyclerDialogBinding2;
import app.databinding2.SearchGiftBinding;
import app.databinding2.ClassifyItemBinding;
import app.databinding2.LibraryHeaderBinding;
import app.databinding2.RadioPagerBindingImpl;
import app.databinding2.LibraryBinding;
import app.databinding2.RefreshRecyclerBinding3;
import app.databinding2.RecyclerRefreshBinding;
import app.databinding2.NewcomerWelfareBinding;
import app.databinding2.RefreshRecyclerBinding;
import app.databinding2.FragmentMyCollectBinding2;
import app.databinding2.RecyclerRefreshListBindingImpl;
import app.databinding2.RecyclerRefreshBinding4;
import app.databinding2.ShareDraftsBinding;
import app.databinding2.AppointmentBinding;
import app.databinding2.RefreshHeaderBinding;
import app.databinding2.RefreshListBinding2;
import app.databinding2.NewGameListBinding;
import app.databinding2.GameAdvDetailBinding;
import app.databinding2.GameAdvListBinding;
import app.databinding2.NewGameTopBinding2;
import app.databinding2.RecyclerRefreshBinding7;
import app.databinding2.MagicIndicatorPagerBinding;
import app.databinding2.FragmentNewTourLaunchBindingImpl;
import app.databinding2.DateTabRefreshBinding;
import app.databinding2.TodayDateTabBinding;
import app.databinding2.FragmentPlayOnlineClassifyBinding;
import app.databinding2.RecyclerRefreshLayoutBinding;
import app.databinding2.MagicRankGameBinding;
import app.databinding2.RefreshRecyclerBinding2;
import app.databinding2.SmartRefreshBinding;
import app.databinding2.SearchHistoryBinding;
import app.databinding2.RecyclerRefreshBinding6;
import app.databinding2.GameOrderBinding;
import app.databinding2.RecyclerRefreshPagerBinding;
import app.databinding2.TabLayoutBinding;
import app.databinding2.IncludeAppDetailBottomBindingImpl;
import app.databinding2.CloudArchivingCardBinding;
import app.databinding2.InternalMeasureBinding;
import app.databinding2.IncludeAppDetailRecommendBinding;
import app.databinding2.PostCommentBinding;
import app.databinding2.GameModificationBinding;
import app.databinding2.WelfareCenterBinding;
import app.databinding2.FrameContainerBinding;
import app.databinding2.StrategyItemBinding;
import app.databinding2.HotWordsBinding;
import app.databinding2.GameActivityItemBinding;
import app.databinding2.AppVersionHistoryBinding;
import app.databinding2.DownloadItemBinding;
import app.databinding2.ItemLabelBinding;
import app.databinding2.GiftDetailBinding2;
import app.databinding2.GiftCodeItemBinding;
import app.databinding2.ItemRechargeRebateBinding;
import app.databinding2.CommentRatingBinding;
import app.databinding2.PostCommentRatingBinding;
import app.databinding2.CommentRatingBinding2;
import app.databinding2.CommentRatingBinding3;
import app.databinding2.CommentRatingBinding4;
import app.databinding2.ChildUserItemBinding;
import app.databinding2.ItemVipIntroductionBinding;
import app.databinding2.VoucherItemBinding;
import app.databinding2.BoughtFailBinding;
import app.databinding2.GiftBinding;
import app.databinding2.LoadFailureBinding;
import app.databinding2.LoadFailureBinding2;
import app.databinding2.ShareComeNameBinding;
import app.databinding2.ThematicCommentFragmentBinding2;
import app.databinding2.ThematicDetailBinding;
import app.databinding2.RefreshListBinding;
import app.databinding2.AppDetailItemBinding;
import app.databinding2.ScoreSummaryBinding;
import app.databinding2.GameTagBinding;

/**
 * Holds no per-instance state, so every instance sees the same static tables. Internal ids 1 to
 * 154 follow the sorted order of the layout names, and 155 to 159 come after that run out of
 * order. Adding a layout takes four edits that must agree: a constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (id - 1) / 50, and a tag entry in
 * InnerLayoutIdLookup. Without the put, getDataBinder returns null for that layout even though its
 * case exists.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal id 1, the lowest value in use. Zero is never assigned, because
   * INTERNAL_LAYOUT_ID_LOOKUP.get reports an absent layoutId as 0, and getDataBinder goes on only
   * for values above 0.
   */
  public static final int LAYOUT_ACTIVITYADDTAGS = 1;

  /**
   * Internal ids only have to be unique and positive. Their numeric value decides which helper
   * handles the layout: id 2 gives (2 - 1) / 50 = 0 by integer division, so bindLayoutsUpTo50.
   */
  public static final int LAYOUT_ACTIVITYAPPDETAILS = 2;

  public static final int LAYOUT_ACTIVITYAPPLIST = 3;

  public static final int LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION = 4;

  public static final int LAYOUT_ACTIVITYAPPREPORT = 5;

  public static final int LAYOUT_ACTIVITYAPPSHAREDETAILS = 6;

  public static final int LAYOUT_ACTIVITYBILLDETAILS = 7;

  public static final int LAYOUT_ACTIVITYBMMORE = 8;

  public static final int LAYOUT_ACTIVITYBMSEARCH = 9;

  public static final int LAYOUT_ACTIVITYCENTERACTIVITY = 10;

  public static final int LAYOUT_ACTIVITYCOLUMNTEMPLATE = 11;

  public static final int LAYOUT_ACTIVITYCOMMENTDETAILS = 12;

  public static final int LAYOUT_ACTIVITYCOMMENTREPORT = 13;

  public static final int LAYOUT_ACTIVITYCOMMONGAMECATEGORY = 14;

  public static final int LAYOUT_ACTIVITYCOMMONINDICATOR = 15;

  public static final int LAYOUT_ACTIVITYDRAFTS = 16;

  public static final int LAYOUT_ACTIVITYEDITSHARINGINFO = 17;

  public static final int LAYOUT_ACTIVITYFINDGAME = 18;

  public static final int LAYOUT_ACTIVITYGAMEBROWSERECORDS = 19;

  public static final int LAYOUT_ACTIVITYGAMECLASSIFY = 20;

  public static final int LAYOUT_ACTIVITYGAMEHISTORICAL = 21;

  public static final int LAYOUT_ACTIVITYGAMELABEL = 22;

  public static final int LAYOUT_ACTIVITYGAMEMOD = 23;

  public static final int LAYOUT_ACTIVITYGAMERANK = 24;

  public static final int LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY = 25;

  public static final int LAYOUT_ACTIVITYGAMEVIDEO = 26;

  public static final int LAYOUT_ACTIVITYGAMEVIDEOLIST = 27;

  public static final int LAYOUT_ACTIVITYGIFTDETAILS = 28;

  public static final int LAYOUT_ACTIVITYGOODGAMEPUSH = 29;

  public static final int LAYOUT_ACTIVITYHOMEAMWAYWALL = 30;

  public static final int LAYOUT_ACTIVITYHOMEH5 = 31;

  public static final int LAYOUT_ACTIVITYHOMEHOTCLASSIFY = 32;

  public static final int LAYOUT_ACTIVITYMODCHOOSEGAME = 33;

  public static final int LAYOUT_ACTIVITYMYGAME = 34;

  public static final int LAYOUT_ACTIVITYMYBILL = 35;

  public static final int LAYOUT_ACTIVITYNEWGAME = 36;

  public static final int LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT = 37;

  public static final int LAYOUT_ACTIVITYNEWGAMESTARTING = 38;

  public static final int LAYOUT_ACTIVITYNEWTOURLAUNCH = 39;

  public static final int LAYOUT_ACTIVITYOFFICIALSTANDALONE = 40;

  public static final int LAYOUT_ACTIVITYONEYUANBOUGHT = 41;

  public static final int LAYOUT_ACTIVITYOPENSERVICE = 42;

  public static final int LAYOUT_ACTIVITYPOSTCOMMENT = 43;

  public static final int LAYOUT_ACTIVITYRECENTUPDATES = 44;

  public static final int LAYOUT_ACTIVITYREWARDRECORD = 45;

  public static final int LAYOUT_ACTIVITYSECUREPAYMENT = 46;

  public static final int LAYOUT_ACTIVITYSHARINGAPPLICATION = 47;

  public static final int LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION = 48;

  public static final int LAYOUT_ACTIVITYTIMELIMITTASK = 49;

  /**
   * Id 50 is the top of the first block: (50 - 1) / 50 = 0 keeps it in bindLayoutsUpTo50, while 51
   * moves to the next helper.
   */
  public static final int LAYOUT_ACTIVITYUPDATESHARINGAPP = 50;

  /**
   * Id 51 opens the second block, since (51 - 1) / 50 = 1 selects bindLayoutsUpTo100. Renumbering
   * an id across a block edge means moving its case into the other helper as well.
   */
  public static final int LAYOUT_ACTIVITYVIPGIFTDETAILS = 51;

  public static final int LAYOUT_ACTIVITYVOUCHERACQUISITION = 52;

  public static final int LAYOUT_ALLTOPICSACTIVITY = 53;

  public static final int LAYOUT_APPDETAILRECOMMEND = 54;

  public static final int LAYOUT_BMAPPDETAILCLOUDARCHIVING = 55;

  public static final int LAYOUT_BMSHAREPROGRESSBUTTON = 56;

  public static final int LAYOUT_COMMENTDETAILSAPP = 57;

  public static final int LAYOUT_COMMENTHEADVIEW = 58;

  public static final int LAYOUT_COMMENTREPLYHEAD = 59;

  public static final int LAYOUT_DIALOGAPPREMOVE = 60;

  public static final int LAYOUT_DIALOGAPPOINTMENTREMINDER = 61;

  public static final int LAYOUT_DIALOGCLOUDGAME = 62;

  public static final int LAYOUT_DIALOGCOMMENTILLUMINATE = 63;

  public static final int LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT = 64;

  public static final int LAYOUT_DIALOGFRAGMENTREPLYCOMMENT = 65;

  public static final int LAYOUT_DIALOGRECHARGEREBATE = 66;

  public static final int LAYOUT_DIALOGSELECTTRUMPET = 67;

  public static final int LAYOUT_DIALOGSHAREREWARD = 68;

  public static final int LAYOUT_FRAGMENTAPPCOMMON = 69;

  public static final int LAYOUT_FRAGMENTAPPDETAILSCOMMENT = 70;

  public static final int LAYOUT_FRAGMENTAPPDETAILSGIFTTAB = 71;

  public static final int LAYOUT_FRAGMENTAPPDETAILSTAIL = 72;

  public static final int LAYOUT_FRAGMENTAPPDETAILSTRANSACTION = 73;

  public static final int LAYOUT_FRAGMENTAPPGIFT = 74;

  public static final int LAYOUT_FRAGMENTAPPRECHARGEGIFT = 75;

  public static final int LAYOUT_FRAGMENTAPPSEARCH = 76;

  public static final int LAYOUT_FRAGMENTAPPSHAREDETAILS = 77;

  public static final int LAYOUT_FRAGMENTAPPVIPGIFT = 78;

  public static final int LAYOUT_FRAGMENTAPPLICATIONRECORD = 79;

  public static final int LAYOUT_FRAGMENTBMHOMETAB = 80;

  public static final int LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT = 81;

  public static final int LAYOUT_FRAGMENTCOMMONGAMECATEGORY = 82;

  public static final int LAYOUT_FRAGMENTCOMMONGAMELIST = 83;

  public static final int LAYOUT_FRAGMENTCOMMONINDICATOR = 84;

  public static final int LAYOUT_FRAGMENTFINDGAMEMORE = 85;

  public static final int LAYOUT_FRAGMENTFREEGIFTONEYUAN = 86;

  public static final int LAYOUT_FRAGMENTGAMECLASSIFY = 87;

  public static final int LAYOUT_FRAGMENTGAMELIBRARY = 88;

  public static final int LAYOUT_FRAGMENTGAMERANK = 89;

  public static final int LAYOUT_FRAGMENTGAMESHORTVIDEO = 90;

  public static final int LAYOUT_FRAGMENTHOMEBOUTIQUE = 91;

  public static final int LAYOUT_FRAGMENTHOMECOLLECTION = 92;

  public static final int LAYOUT_FRAGMENTHOMERECOMMEND = 93;

  public static final int LAYOUT_FRAGMENTMYAPPOINTMENT = 94;

  public static final int LAYOUT_FRAGMENTMYCOLLECT = 95;

  public static final int LAYOUT_FRAGMENTMYGIFTCANRECEIVE = 96;

  public static final int LAYOUT_FRAGMENTMYGIFTRECEIVED = 97;

  public static final int LAYOUT_FRAGMENTMYSHARE = 98;

  public static final int LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT = 99;

  /**
   * Id 100 is the last one for bindLayoutsUpTo100: (100 - 1) / 50 = 1, but (101 - 1) / 50 = 2.
   */
  public static final int LAYOUT_FRAGMENTNEWGAMEPUBLISH = 100;

  /**
   * Id 101 is the first id handled by bindLayoutsUpTo150.
   */
  public static final int LAYOUT_FRAGMENTNEWGAMERESERVATION = 101;

  public static final int LAYOUT_FRAGMENTNEWGAMESTART = 102;

  public static final int LAYOUT_FRAGMENTNEWGAMETOP = 103;

  public static final int LAYOUT_FRAGMENTNEWONLINEGAMES = 104;

  public static final int LAYOUT_FRAGMENTNEWTOUR = 105;

  public static final int LAYOUT_FRAGMENTNEWTOURLAUNCH = 106;

  public static final int LAYOUT_FRAGMENTOPENSERVICELIST = 107;

  public static final int LAYOUT_FRAGMENTOPENSERVICETODAY = 108;

  public static final int LAYOUT_FRAGMENTPLAYONLINECLASSIFY = 109;

  public static final int LAYOUT_FRAGMENTPLAYONLINECOMMENT = 110;

  public static final int LAYOUT_FRAGMENTPLAYONLINELIST = 111;

  public static final int LAYOUT_FRAGMENTPLAYONLINERECOMMEND = 112;

  public static final int LAYOUT_FRAGMENTREBATEGIFTCODE = 113;

  public static final int LAYOUT_FRAGMENTSEARCHKEY = 114;

  public static final int LAYOUT_FRAGMENTSINGLENEWPRODUCT = 115;

  public static final int LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION = 116;

  public static final int LAYOUT_FRAGMENTZEROYUANLIST = 117;

  public static final int LAYOUT_FRAGMENTZEROYUANZONE = 118;

  public static final int LAYOUT_INCLUDEAPPDETAILBOTTOM = 119;

  public static final int LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING = 120;

  public static final int LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION = 121;

  public static final int LAYOUT_INCLUDEAPPDETAILRECOMMEND = 122;

  public static final int LAYOUT_INCLUDECOMMENTREPLYBOTTOM = 123;

  public static final int LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS = 124;

  public static final int LAYOUT_INCLUDEDETAILWELFARETASK = 125;

  public static final int LAYOUT_INCLUDEVERTICALPOPULAR = 126;

  public static final int LAYOUT_ITEMAPPDETAILSSTRATEGY = 127;

  public static final int LAYOUT_ITEMGAMECOMMON = 128;

  public static final int LAYOUT_ITEMGAMEHISTORICAL = 129;

  public static final int LAYOUT_ITEMGAMESEARCH = 130;

  public static final int LAYOUT_ITEMHISTORYVERSION = 131;

  public static final int LAYOUT_ITEMLABELGAME = 132;

  public static final int LAYOUT_ITEMONEYUANVIPGIFT = 133;

  public static final int LAYOUT_ITEMPACKAGENUMBER = 134;

  public static final int LAYOUT_ITEMRECHARGEREBATE = 135;

  /**
   * Ids 136 to 140 cover the five score-progress layouts in name order (five, four, plain, three,
   * two), not in the order of the number words. Each is bound to its own rating class in
   * bindLayoutsUpTo150.
   */
  public static final int LAYOUT_ITEMSCOREFIVEPROGRESS = 136;

  public static final int LAYOUT_ITEMSCOREFOURPROGRESS = 137;

  public static final int LAYOUT_ITEMSCOREPROGRESS = 138;

  public static final int LAYOUT_ITEMSCORETHREEPROGRESS = 139;

  public static final int LAYOUT_ITEMSCORETWOPROGRESS = 140;

  public static final int LAYOUT_ITEMSELECTTRUMPET = 141;

  public static final int LAYOUT_ITEMVIPINTRODUCTION = 142;

  public static final int LAYOUT_ITEMVOUCHERACQUISITION = 143;

  public static final int LAYOUT_LAYOUTONEYUANBOUGHTFAIL = 144;

  public static final int LAYOUT_MYGIFTACTIVITY = 145;

  public static final int LAYOUT_REWARDLOADFAILURE = 146;

  public static final int LAYOUT_REWARDNETWORKERROR = 147;

  public static final int LAYOUT_SHARECOMENAME = 148;

  public static final int LAYOUT_THEMATICCOMMENTFRAGMENT = 149;

  /**
   * Id 150 is the last id with methodIndex 2: (150 - 1) / 50 = 2.
   */
  public static final int LAYOUT_THEMATICDETAILSACTIVITY = 150;

  /**
   * Id 151 gives (151 - 1) / 50 = 3 and is the first case of bindLayoutsUpTo154.
   */
  public static final int LAYOUT_THEMATICGAMEFRAGMENT = 151;

  public static final int LAYOUT_VIEWAPPDETAILSHEADER = 152;

  public static final int LAYOUT_VIEWCOMMENTHEADER = 153;

  /**
   * Id 154 is the last of the name-sorted run. The helper named bindLayoutsUpTo154 also holds the
   * cases for 155 to 159 below.
   */
  public static final int LAYOUT_VIEWGAMESELECTTAG = 154;

  /**
   * Ids 155 to 159 stand outside the name order of 1 to 154; by name, activity_bm_anli_collection
   * would sort among the first ten activity layouts. They still fall in block 3, since (155 - 1) /
   * 50 = 3.
   */
  public static final int LAYOUT_ACTIVITYBMANLICOLLECTION = 155;

  public static final int LAYOUT_ACTIVITYBMHOTIPCOLLECTION = 156;

  public static final int LAYOUT_ACTIVITYSECTIONASSOCIATIONGAME = 157;

  public static final int LAYOUT_ACTIVITYGAMEADVDETAIL = 158;

  /**
   * Id 159 is the highest in use, and (159 - 1) / 50 = 3. The next free id, 160, also maps to
   * methodIndex 3, while 201 would give 4, and getDataBinder has no branch for 4.
   */
  public static final int LAYOUT_ACTIVITYGAMEADVLIST = 159;

  /**
   * Keyed by layoutId and valued by internal id. It is built with room for 154 entries, and
   * SparseIntArray grows on put, so all 159 fit. Keys are kept sorted and get does a binary
   * search; a key that was never put reads back as 0. getDataBinder only reads this table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // Each put adds one layoutId key, and a put on a key already present replaces its value. A
    // repeated key would therefore leave the earlier internal id with no way in. Example:
    // activity_add_tags is stored with 1, which getDataBinder then sends to bindLayoutsUpTo50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_tags, LAYOUT_ACTIVITYADDTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_details, LAYOUT_ACTIVITYAPPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_list, LAYOUT_ACTIVITYAPPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_permissions_information, LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_report, LAYOUT_ACTIVITYAPPREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_share_details, LAYOUT_ACTIVITYAPPSHAREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billdetails, LAYOUT_ACTIVITYBILLDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bm_more, LAYOUT_ACTIVITYBMMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bm_search, LAYOUT_ACTIVITYBMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_centeractivity, LAYOUT_ACTIVITYCENTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column_template, LAYOUT_ACTIVITYCOLUMNTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_details, LAYOUT_ACTIVITYCOMMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_report, LAYOUT_ACTIVITYCOMMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_game_category, LAYOUT_ACTIVITYCOMMONGAMECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_indicator, LAYOUT_ACTIVITYCOMMONINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drafts, LAYOUT_ACTIVITYDRAFTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_sharing_info, LAYOUT_ACTIVITYEDITSHARINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_game, LAYOUT_ACTIVITYFINDGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_browse_records, LAYOUT_ACTIVITYGAMEBROWSERECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_classify, LAYOUT_ACTIVITYGAMECLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_historical, LAYOUT_ACTIVITYGAMEHISTORICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_label, LAYOUT_ACTIVITYGAMELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_mod, LAYOUT_ACTIVITYGAMEMOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_rank, LAYOUT_ACTIVITYGAMERANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_short_video_library, LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_video, LAYOUT_ACTIVITYGAMEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_video_list, LAYOUT_ACTIVITYGAMEVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_details, LAYOUT_ACTIVITYGIFTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_game_push, LAYOUT_ACTIVITYGOODGAMEPUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_amway_wall, LAYOUT_ACTIVITYHOMEAMWAYWALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_h5, LAYOUT_ACTIVITYHOMEH5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_hot_classify, LAYOUT_ACTIVITYHOMEHOTCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mod_choose_game, LAYOUT_ACTIVITYMODCHOOSEGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_game, LAYOUT_ACTIVITYMYGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mybill, LAYOUT_ACTIVITYMYBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_game, LAYOUT_ACTIVITYNEWGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_game_appointment, LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_game_starting, LAYOUT_ACTIVITYNEWGAMESTARTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_tour_launch, LAYOUT_ACTIVITYNEWTOURLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_stand_alone, LAYOUT_ACTIVITYOFFICIALSTANDALONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_yuan_bought, LAYOUT_ACTIVITYONEYUANBOUGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_service, LAYOUT_ACTIVITYOPENSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_comment, LAYOUT_ACTIVITYPOSTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_updates, LAYOUT_ACTIVITYRECENTUPDATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_record, LAYOUT_ACTIVITYREWARDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_payment, LAYOUT_ACTIVITYSECUREPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharing_application, LAYOUT_ACTIVITYSHARINGAPPLICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_level_classification, LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_limit_task, LAYOUT_ACTIVITYTIMELIMITTASK);
        // Internal id 50, the last put whose layout is routed to bindLayoutsUpTo50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_sharing_app, LAYOUT_ACTIVITYUPDATESHARINGAPP);
        // Id 51 moves to bindLayoutsUpTo100. The put itself knows nothing of blocks; only the
        // constant's value decides the helper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_gift_details, LAYOUT_ACTIVITYVIPGIFTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_acquisition, LAYOUT_ACTIVITYVOUCHERACQUISITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_topics_activity, LAYOUT_ALLTOPICSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_detail_recommend, LAYOUT_APPDETAILRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_app_detail_cloud_archiving, LAYOUT_BMAPPDETAILCLOUDARCHIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_share_progress_button, LAYOUT_BMSHAREPROGRESSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_details_app, LAYOUT_COMMENTDETAILSAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_head_view, LAYOUT_COMMENTHEADVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_head, LAYOUT_COMMENTREPLYHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_remove, LAYOUT_DIALOGAPPREMOVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_appointment_reminder, LAYOUT_DIALOGAPPOINTMENTREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_game, LAYOUT_DIALOGCLOUDGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_illuminate, LAYOUT_DIALOGCOMMENTILLUMINATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_illuminate_comment, LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_reply_comment, LAYOUT_DIALOGFRAGMENTREPLYCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_rebate, LAYOUT_DIALOGRECHARGEREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_trumpet, LAYOUT_DIALOGSELECTTRUMPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_reward, LAYOUT_DIALOGSHAREREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_common, LAYOUT_FRAGMENTAPPCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_details_comment, LAYOUT_FRAGMENTAPPDETAILSCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_details_gift_tab, LAYOUT_FRAGMENTAPPDETAILSGIFTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_details_tail, LAYOUT_FRAGMENTAPPDETAILSTAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_details_transaction, LAYOUT_FRAGMENTAPPDETAILSTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_gift, LAYOUT_FRAGMENTAPPGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_recharge_gift, LAYOUT_FRAGMENTAPPRECHARGEGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_search, LAYOUT_FRAGMENTAPPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_share_details, LAYOUT_FRAGMENTAPPSHAREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_vip_gift, LAYOUT_FRAGMENTAPPVIPGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_record, LAYOUT_FRAGMENTAPPLICATIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bm_home_tab, LAYOUT_FRAGMENTBMHOMETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classification_comment, LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_game_category, LAYOUT_FRAGMENTCOMMONGAMECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_game_list, LAYOUT_FRAGMENTCOMMONGAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_indicator, LAYOUT_FRAGMENTCOMMONINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_game_more, LAYOUT_FRAGMENTFINDGAMEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_gift_one_yuan, LAYOUT_FRAGMENTFREEGIFTONEYUAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_classify, LAYOUT_FRAGMENTGAMECLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_library, LAYOUT_FRAGMENTGAMELIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_rank, LAYOUT_FRAGMENTGAMERANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_short_video, LAYOUT_FRAGMENTGAMESHORTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_boutique, LAYOUT_FRAGMENTHOMEBOUTIQUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_collection, LAYOUT_FRAGMENTHOMECOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_appointment, LAYOUT_FRAGMENTMYAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collect, LAYOUT_FRAGMENTMYCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gift_can_receive, LAYOUT_FRAGMENTMYGIFTCANRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gift_received, LAYOUT_FRAGMENTMYGIFTRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_share, LAYOUT_FRAGMENTMYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game_appointment, LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT);
        // Id 100, the last entry of the second block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game_publish, LAYOUT_FRAGMENTNEWGAMEPUBLISH);
        // Id 101, the first entry of the third block, handled in bindLayoutsUpTo150.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game_reservation, LAYOUT_FRAGMENTNEWGAMERESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game_start, LAYOUT_FRAGMENTNEWGAMESTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game_top, LAYOUT_FRAGMENTNEWGAMETOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_online_games, LAYOUT_FRAGMENTNEWONLINEGAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_tour, LAYOUT_FRAGMENTNEWTOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_tour_launch, LAYOUT_FRAGMENTNEWTOURLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_service_list, LAYOUT_FRAGMENTOPENSERVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_service_today, LAYOUT_FRAGMENTOPENSERVICETODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_online_classify, LAYOUT_FRAGMENTPLAYONLINECLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_online_comment, LAYOUT_FRAGMENTPLAYONLINECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_online_list, LAYOUT_FRAGMENTPLAYONLINELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_online_recommend, LAYOUT_FRAGMENTPLAYONLINERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_gift_code, LAYOUT_FRAGMENTREBATEGIFTCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_key, LAYOUT_FRAGMENTSEARCHKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_new_product, LAYOUT_FRAGMENTSINGLENEWPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_three_level_classification, LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_yuan_list, LAYOUT_FRAGMENTZEROYUANLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_yuan_zone, LAYOUT_FRAGMENTZEROYUANZONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_app_detail_bottom, LAYOUT_INCLUDEAPPDETAILBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_app_detail_cloud_archiving, LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_app_detail_internal_description, LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_app_detail_recommend, LAYOUT_INCLUDEAPPDETAILRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_comment_reply_bottom, LAYOUT_INCLUDECOMMENTREPLYBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_detail_modification_characteristics, LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_detail_welfare_task, LAYOUT_INCLUDEDETAILWELFARETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vertical_popular, LAYOUT_INCLUDEVERTICALPOPULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_details_strategy, LAYOUT_ITEMAPPDETAILSSTRATEGY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_common, LAYOUT_ITEMGAMECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_historical, LAYOUT_ITEMGAMEHISTORICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_search, LAYOUT_ITEMGAMESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_version, LAYOUT_ITEMHISTORYVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_game, LAYOUT_ITEMLABELGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_yuan_vip_gift, LAYOUT_ITEMONEYUANVIPGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_number, LAYOUT_ITEMPACKAGENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_rebate, LAYOUT_ITEMRECHARGEREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_five_progress, LAYOUT_ITEMSCOREFIVEPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_four_progress, LAYOUT_ITEMSCOREFOURPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_progress, LAYOUT_ITEMSCOREPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_three_progress, LAYOUT_ITEMSCORETHREEPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_two_progress, LAYOUT_ITEMSCORETWOPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_trumpet, LAYOUT_ITEMSELECTTRUMPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_introduction, LAYOUT_ITEMVIPINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_acquisition, LAYOUT_ITEMVOUCHERACQUISITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_one_yuan_bought_fail, LAYOUT_LAYOUTONEYUANBOUGHTFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_gift_activity, LAYOUT_MYGIFTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_load_failure, LAYOUT_REWARDLOADFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_net_work_error, LAYOUT_REWARDNETWORKERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_come_name, LAYOUT_SHARECOMENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thematic_comment_fragment, LAYOUT_THEMATICCOMMENTFRAGMENT);
        // Id 150, the last entry routed to bindLayoutsUpTo150.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thematic_details_activity, LAYOUT_THEMATICDETAILSACTIVITY);
        // Id 151, the first entry routed to bindLayoutsUpTo154.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thematic_game_fragment, LAYOUT_THEMATICGAMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_details_header, LAYOUT_VIEWAPPDETAILSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_header, LAYOUT_VIEWCOMMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_select_tag, LAYOUT_VIEWGAMESELECTTAG);
        // From here the puts follow the appended ids 155 to 159 rather than name order. Put order
        // does not affect lookups, because the array keeps its keys sorted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bm_anli_collection, LAYOUT_ACTIVITYBMANLICOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bm_hot_ip_collection, LAYOUT_ACTIVITYBMHOTIPCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_section_association_game, LAYOUT_ACTIVITYSECTIONASSOCIATIONGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_adv_detail, LAYOUT_ACTIVITYGAMEADVDETAIL);
        // Last entry, id 159. Each of the 159 internal ids appears in exactly one put, matching
        // the 159 cases spread over the four helpers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_adv_list, LAYOUT_ACTIVITYGAMEADVLIST);
      }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag, the layout
   * name wrapped as layout/<name>_0, and builds the binding class paired with that layout from the
   * shared component and the root view. Any other tag, including one from another layout, ends in
   * an IllegalArgumentException that carries the received tag. getDataBinder calls this only when
   * methodIndex is 0, and every id from 1 to 50 has a case here.
   */
  public final ViewDataBinding bindLayoutsUpTo50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // The switch is on the internal id, so the case labels are the LAYOUT_ constants and not
      // layoutId values.
      switch(localizedLayoutId) {
        // Id 1. The literal's equals is called with the tag, so a tag that is not an equal String
        // simply fails the match; getDataBinder has already rejected a null tag.
        case  LAYOUT_ACTIVITYADDTAGS: {
          if ("layout/activity_add_tags_0".equals(tag)) {
            return new TagSearchBinding(component, view);
          }
          // A mismatched tag ends the call here. The message names the expected layout, and string
          // concatenation appends the received tag through its toString.
          throw new IllegalArgumentException("The tag for activity_add_tags is invalid. Received: " + tag);
        }
        // Id 2. AppDetailActivityBinding is the concrete type returned for activity_app_details,
        // so changing the class here changes what every request for that layout receives.
        case  LAYOUT_ACTIVITYAPPDETAILS: {
          if ("layout/activity_app_details_0".equals(tag)) {
            return new AppDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
        }
        // Id 3 binds activity_app_list to AppSearchBinding. The class name and the layout name
        // need not match; only the tag string is checked.
        case  LAYOUT_ACTIVITYAPPLIST: {
          if ("layout/activity_app_list_0".equals(tag)) {
            return new AppSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
        }
        // Id 4. This tag string must stay identical to the activity_app_permissions_information
        // key in InnerLayoutIdLookup, because getLayoutId maps that same string back to the
        // layoutId.
        case  LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION: {
          if ("layout/activity_app_permissions_information_0".equals(tag)) {
            return new ActionBarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_permissions_information is invalid. Received: " + tag);
        }
        // Id 5 builds ReportGameBindingImpl, one of several ...Impl classes in this table. It is
        // constructed the same way, from component and view only.
        case  LAYOUT_ACTIVITYAPPREPORT: {
          if ("layout/activity_app_report_0".equals(tag)) {
            return new ReportGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_report is invalid. Received: " + tag);
        }
        // Id 6. The case is chosen by layoutId, and the tag only confirms it. A view tagged
        // layout/activity_app_list_0 that reaches this case fails the equals check and throws.
        case  LAYOUT_ACTIVITYAPPSHAREDETAILS: {
          if ("layout/activity_app_share_details_0".equals(tag)) {
            return new ActivitySydaDorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_share_details is invalid. Received: " + tag);
        }
        // Id 7. The layout name activity_billdetails has no underscore between bill and details,
        // and the tag keeps that exact spelling.
        case  LAYOUT_ACTIVITYBILLDETAILS: {
          if ("layout/activity_billdetails_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billdetails is invalid. Received: " + tag);
        }
        // Ids 8 and 9 are the two bm activities in the sorted run. The other bm activities, anli
        // and hot_ip, are appended at 155 and 156.
        case  LAYOUT_ACTIVITYBMMORE: {
          if ("layout/activity_bm_more_0".equals(tag)) {
            return new DetailTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMSEARCH: {
          if ("layout/activity_bm_search_0".equals(tag)) {
            return new SearchIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_search is invalid. Received: " + tag);
        }
        // Id 10. The name activity_centeractivity is one word after the prefix, so its tag has no
        // underscore inside centeractivity.
        case  LAYOUT_ACTIVITYCENTERACTIVITY: {
          if ("layout/activity_centeractivity_0".equals(tag)) {
            return new CouponListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_centeractivity is invalid. Received: " + tag);
        }
        // Id 11 uses ActionBarRefreshBinding. The similarly named ActionBarRefreshRecyclerBinding,
        // ActionBarRefreshListBinding and their numbered variants are separate classes bound to
        // other layouts further down.
        case  LAYOUT_ACTIVITYCOLUMNTEMPLATE: {
          if ("layout/activity_column_template_0".equals(tag)) {
            return new ActionBarRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_column_template is invalid. Received: " + tag);
        }
        // Id 12 builds ActivityCommentDetailsBinding for the activity. comment_details_app at id
        // 57 and comment_reply_head at id 59 have bindings of their own.
        case  LAYOUT_ACTIVITYCOMMENTDETAILS: {
          if ("layout/activity_comment_details_0".equals(tag)) {
            return new ActivityCommentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_details is invalid. Received: " + tag);
        }
        // Id 13. activity_comment_report builds ReportViolationBinding, while activity_app_report
        // at id 5 builds ReportGameBindingImpl.
        case  LAYOUT_ACTIVITYCOMMENTREPORT: {
          if ("layout/activity_comment_report_0".equals(tag)) {
            return new ReportViolationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_report is invalid. Received: " + tag);
        }
        // Id 14. activity_common_game_category has a fragment counterpart at id 82, which builds
        // FragmentCommonGameCategoryBinding2; the two layouts share a stem but not a binding.
        case  LAYOUT_ACTIVITYCOMMONGAMECATEGORY: {
          if ("layout/activity_common_game_category_0".equals(tag)) {
            return new ActionBarMagicIndicatorPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_game_category is invalid. Received: " + tag);
        }
        // Id 15. fragment_common_indicator at id 84 uses ApkSizeIndicatorBinding instead of the
        // HomeDetailTitleBinding built here.
        case  LAYOUT_ACTIVITYCOMMONINDICATOR: {
          if ("layout/activity_common_indicator_0".equals(tag)) {
            return new HomeDetailTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_indicator is invalid. Received: " + tag);
        }
        // Id 16, activity_drafts. The throw below includes the received tag, so a view from the
        // wrong layout can be read off the message.
        case  LAYOUT_ACTIVITYDRAFTS: {
          if ("layout/activity_drafts_0".equals(tag)) {
            return new BatchManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
        }
        // Id 17. The Binding2 suffix names a separate class, not a variant chosen at run time;
        // only this one class is ever built for activity_edit_sharing_info.
        case  LAYOUT_ACTIVITYEDITSHARINGINFO: {
          if ("layout/activity_edit_sharing_info_0".equals(tag)) {
            return new ActivityEditSharingInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_sharing_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDGAME: {
          if ("layout/activity_find_game_0".equals(tag)) {
            return new ActivityFindGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_game is invalid. Received: " + tag);
        }
        // Id 19 uses ActionBarRefreshRecyclerBinding2, while id 27 uses
        // ActionBarRefreshRecyclerBinding. Keep the two apart when editing either case.
        case  LAYOUT_ACTIVITYGAMEBROWSERECORDS: {
          if ("layout/activity_game_browse_records_0".equals(tag)) {
            return new ActionBarRefreshRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_browse_records is invalid. Received: " + tag);
        }
        // Id 20. The fragment of the same stem, fragment_game_classify at id 87, is bound
        // separately to ClassifyItemBinding.
        case  LAYOUT_ACTIVITYGAMECLASSIFY: {
          if ("layout/activity_game_classify_0".equals(tag)) {
            return new SolreMexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_classify is invalid. Received: " + tag);
        }
        // Id 21 uses ActionBarRecycleViewBinding, spelled Recycle and not Recycler.
        // ActionBarRecyclerBinding at id 4 is a different class.
        case  LAYOUT_ACTIVITYGAMEHISTORICAL: {
          if ("layout/activity_game_historical_0".equals(tag)) {
            return new ActionBarRecycleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_historical is invalid. Received: " + tag);
        }
        // Id 22, activity_game_label. item_label_game at id 132 builds ItemLabelBinding.
        case  LAYOUT_ACTIVITYGAMELABEL: {
          if ("layout/activity_game_label_0".equals(tag)) {
            return new ActionBarFlowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMOD: {
          if ("layout/activity_game_mod_0".equals(tag)) {
            return new ActionBarRefreshListCompatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_mod is invalid. Received: " + tag);
        }
        // Id 24. activity_game_rank builds GameRankBindingImpl, while fragment_game_rank at id 89
        // builds RadioPagerBindingImpl.
        case  LAYOUT_ACTIVITYGAMERANK: {
          if ("layout/activity_game_rank_0".equals(tag)) {
            return new GameRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_rank is invalid. Received: " + tag);
        }
        // Id 25, activity_game_short_video_library. fragment_game_short_video at id 90 builds
        // LibraryBinding instead.
        case  LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY: {
          if ("layout/activity_game_short_video_library_0".equals(tag)) {
            return new ActionBarTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_short_video_library is invalid. Received: " + tag);
        }
        // Ids 26 and 27 share the activity_game_video stem. Their tags differ only by the _list
        // part, so a view inflated from one layout cannot pass the other's check.
        case  LAYOUT_ACTIVITYGAMEVIDEO: {
          if ("layout/activity_game_video_0".equals(tag)) {
            return new ActionBarRefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEVIDEOLIST: {
          if ("layout/activity_game_video_list_0".equals(tag)) {
            return new ActionBarRefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_video_list is invalid. Received: " + tag);
        }
        // Id 28. activity_gift_details builds GiftDetailBinding, and item_one_yuan_vip_gift at id
        // 133 builds the separate GiftDetailBinding2.
        case  LAYOUT_ACTIVITYGIFTDETAILS: {
          if ("layout/activity_gift_details_0".equals(tag)) {
            return new GiftDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODGAMEPUSH: {
          if ("layout/activity_good_game_push_0".equals(tag)) {
            return new GoodGamePushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_game_push is invalid. Received: " + tag);
        }
        // Id 30 stays within block 0: (30 - 1) / 50 = 0.
        case  LAYOUT_ACTIVITYHOMEAMWAYWALL: {
          if ("layout/activity_home_amway_wall_0".equals(tag)) {
            return new ActivityHomeAmwayWallBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_amway_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEH5: {
          if ("layout/activity_home_h5_0".equals(tag)) {
            return new ActivityHomeH5Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEHOTCLASSIFY: {
          if ("layout/activity_home_hot_classify_0".equals(tag)) {
            return new HotClassifyRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_hot_classify is invalid. Received: " + tag);
        }
        // Id 33 builds RecyclerRefreshBinding5. It belongs to the numbered RecyclerRefreshBinding
        // classes (plain, 3, 4, 5, 6, 7 and Impl) that this mapper spreads over different layouts.
        case  LAYOUT_ACTIVITYMODCHOOSEGAME: {
          if ("layout/activity_mod_choose_game_0".equals(tag)) {
            return new RecyclerRefreshBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mod_choose_game is invalid. Received: " + tag);
        }
        // Id 34. activity_my_game sorts before activity_mybill at 35, because in the name
        // comparison the underscore comes before the letter b.
        case  LAYOUT_ACTIVITYMYGAME: {
          if ("layout/activity_my_game_0".equals(tag)) {
            return new MyGameTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBILL: {
          if ("layout/activity_mybill_0".equals(tag)) {
            return new BillListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mybill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGAME: {
          if ("layout/activity_new_game_0".equals(tag)) {
            return new NewGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game is invalid. Received: " + tag);
        }
        // Id 37. activity_new_game_appointment builds ActionBarRefreshListBinding, while
        // fragment_new_game_appointment at id 99 builds AppointmentBinding.
        case  LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT: {
          if ("layout/activity_new_game_appointment_0".equals(tag)) {
            return new ActionBarRefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game_appointment is invalid. Received: " + tag);
        }
        // Id 38 builds TitleBarRecyclerBindingImpl. fragment_new_game_start at id 102 is a
        // different layout with a different class.
        case  LAYOUT_ACTIVITYNEWGAMESTARTING: {
          if ("layout/activity_new_game_starting_0".equals(tag)) {
            return new TitleBarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game_starting is invalid. Received: " + tag);
        }
        // Id 39 and fragment_new_tour_launch at id 106 are two layouts with two different binding
        // classes.
        case  LAYOUT_ACTIVITYNEWTOURLAUNCH: {
          if ("layout/activity_new_tour_launch_0".equals(tag)) {
            return new ActionBarRefreshListSecondaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_tour_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALSTANDALONE: {
          if ("layout/activity_official_stand_alone_0".equals(tag)) {
            return new ActionBarRefreshRecyclerLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_stand_alone is invalid. Received: " + tag);
        }
        // Id 41. activity_one_yuan_bought builds DalviVelBuyFailBinding, while
        // layout_one_yuan_bought_fail at id 144 builds BoughtFailBinding.
        case  LAYOUT_ACTIVITYONEYUANBOUGHT: {
          if ("layout/activity_one_yuan_bought_0".equals(tag)) {
            return new DalviVelBuyFailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_yuan_bought is invalid. Received: " + tag);
        }
        // Id 42, activity_open_service. Ids 107 and 108 hold the fragments of the same stem.
        case  LAYOUT_ACTIVITYOPENSERVICE: {
          if ("layout/activity_open_service_0".equals(tag)) {
            return new OpenServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_service is invalid. Received: " + tag);
        }
        // Id 43 builds ActivityPostCommentBinding2. PostCommentBinding at id 123 and
        // PostCommentRatingBinding at id 137 belong to other layouts.
        case  LAYOUT_ACTIVITYPOSTCOMMENT: {
          if ("layout/activity_post_comment_0".equals(tag)) {
            return new ActivityPostCommentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTUPDATES: {
          if ("layout/activity_recent_updates_0".equals(tag)) {
            return new ActivityRecentUpdatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDRECORD: {
          if ("layout/activity_reward_record_0".equals(tag)) {
            return new ActionBarRefreshRecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECUREPAYMENT: {
          if ("layout/activity_secure_payment_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure_payment is invalid. Received: " + tag);
        }
        // Id 47 builds ShareAppActivityBinding for activity_sharing_application.
        // activity_update_sharing_app at id 50 builds AppUpdateBindingImpl.
        case  LAYOUT_ACTIVITYSHARINGAPPLICATION: {
          if ("layout/activity_sharing_application_0".equals(tag)) {
            return new ShareAppActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharing_application is invalid. Received: " + tag);
        }
        // Id 48, activity_three_level_classification. The fragment of the same stem at id 116
        // builds GameOrderBinding.
        case  LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION: {
          if ("layout/activity_three_level_classification_0".equals(tag)) {
            return new DetailsPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_level_classification is invalid. Received: " + tag);
        }
        // Id 49, one before the upper edge of this block.
        case  LAYOUT_ACTIVITYTIMELIMITTASK: {
          if ("layout/activity_time_limit_task_0".equals(tag)) {
            return new ActionBarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_limit_task is invalid. Received: " + tag);
        }
        // Id 50, the last case here; (50 - 1) / 50 = 0 still routes it to this method.
        case  LAYOUT_ACTIVITYUPDATESHARINGAPP: {
          if ("layout/activity_update_sharing_app_0".equals(tag)) {
            return new AppUpdateBindingImpl(component, view);
          }
          // Like every case, this one leaves the switch by return or exception, so no case falls
          // through into the next.
          throw new IllegalArgumentException("The tag for activity_update_sharing_app is invalid. Received: " + tag);
        }
      }
      // Reached only for an internal id with no case in this switch. If a constant in 1 to 50 were
      // added without a case, its binding request would end here with null instead of an
      // exception.
      return null;
  }

  /**
   * Same contract as bindLayoutsUpTo50, for internal ids 51 to 100, reached when (id - 1) / 50 =
   * 1. A tag mismatch throws IllegalArgumentException, and ids outside the block fall through to
   * null.
   */
  public final ViewDataBinding bindLayoutsUpTo100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Id 51 opens this block: (51 - 1) / 50 = 1.
        case  LAYOUT_ACTIVITYVIPGIFTDETAILS: {
          if ("layout/activity_vip_gift_details_0".equals(tag)) {
            return new VipGiftDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_gift_details is invalid. Received: " + tag);
        }
        // Id 52 builds CashCouponBinding. The item layout of the same stem at id 143 builds
        // VoucherItemBinding.
        case  LAYOUT_ACTIVITYVOUCHERACQUISITION: {
          if ("layout/activity_voucher_acquisition_0".equals(tag)) {
            return new CashCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_acquisition is invalid. Received: " + tag);
        }
        // Id 53 builds BabActionBarRefreshRecyclerBinding, a class distinct from
        // ActionBarRefreshRecyclerBinding at id 27.
        case  LAYOUT_ALLTOPICSACTIVITY: {
          if ("layout/all_topics_activity_0".equals(tag)) {
            return new BabActionBarRefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_topics_activity is invalid. Received: " + tag);
        }
        // Id 54. app_detail_recommend and include_app_detail_recommend at id 122 are separate
        // layouts: the first builds ContentTextBinding, the second
        // IncludeAppDetailRecommendBinding.
        case  LAYOUT_APPDETAILRECOMMEND: {
          if ("layout/app_detail_recommend_0".equals(tag)) {
            return new ContentTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_detail_recommend is invalid. Received: " + tag);
        }
        // Id 55 builds CloudArchivingBinding2. include_app_detail_cloud_archiving at id 120 builds
        // CloudArchivingCardBinding.
        case  LAYOUT_BMAPPDETAILCLOUDARCHIVING: {
          if ("layout/bm_app_detail_cloud_archiving_0".equals(tag)) {
            return new CloudArchivingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_app_detail_cloud_archiving is invalid. Received: " + tag);
        }
        case  LAYOUT_BMSHAREPROGRESSBUTTON: {
          if ("layout/bm_share_progress_button_0".equals(tag)) {
            return new BmShareProgressButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_share_progress_button is invalid. Received: " + tag);
        }
        // Id 57 builds CommentDetailsAppBinding2, while comment_reply_head at id 59 builds
        // CommentDetailsBinding. The names overlap but the classes differ.
        case  LAYOUT_COMMENTDETAILSAPP: {
          if ("layout/comment_details_app_0".equals(tag)) {
            return new CommentDetailsAppBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_details_app is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTHEADVIEW: {
          if ("layout/comment_head_view_0".equals(tag)) {
            return new CommentFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTREPLYHEAD: {
          if ("layout/comment_reply_head_0".equals(tag)) {
            return new CommentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_reply_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPREMOVE: {
          if ("layout/dialog_app_remove_0".equals(tag)) {
            return new RemoveAppDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_remove is invalid. Received: " + tag);
        }
        // Id 61. dialog_appointment_reminder builds WxBindDialogBinding. The tag check goes by the
        // layout name, so the binding's class name plays no part in the match.
        case  LAYOUT_DIALOGAPPOINTMENTREMINDER: {
          if ("layout/dialog_appointment_reminder_0".equals(tag)) {
            return new WxBindDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOUDGAME: {
          if ("layout/dialog_cloud_game_0".equals(tag)) {
            return new DownloadTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_game is invalid. Received: " + tag);
        }
        // Ids 63 and 64 are two illuminate layouts. dialog_comment_illuminate builds
        // IlluminateBindingImpl, and dialog_fragment_illuminate_comment builds
        // CommentIlluminateBinding.
        case  LAYOUT_DIALOGCOMMENTILLUMINATE: {
          if ("layout/dialog_comment_illuminate_0".equals(tag)) {
            return new IlluminateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_illuminate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT: {
          if ("layout/dialog_fragment_illuminate_comment_0".equals(tag)) {
            return new CommentIlluminateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_illuminate_comment is invalid. Received: " + tag);
        }
        // Id 65. dialog_fragment_reply_comment builds CommentReplyBinding, and
        // include_comment_reply_bottom at id 123 builds PostCommentBinding.
        case  LAYOUT_DIALOGFRAGMENTREPLYCOMMENT: {
          if ("layout/dialog_fragment_reply_comment_0".equals(tag)) {
            return new CommentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_reply_comment is invalid. Received: " + tag);
        }
        // Id 66. dialog_recharge_rebate builds RebateDetailBinding, and item_recharge_rebate at id
        // 135 builds ItemRechargeRebateBinding.
        case  LAYOUT_DIALOGRECHARGEREBATE: {
          if ("layout/dialog_recharge_rebate_0".equals(tag)) {
            return new RebateDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_rebate is invalid. Received: " + tag);
        }
        // Id 67 builds SelectTrumpetDialogBindingImpl. The item layout item_select_trumpet at id
        // 141 builds ChildUserItemBinding.
        case  LAYOUT_DIALOGSELECTTRUMPET: {
          if ("layout/dialog_select_trumpet_0".equals(tag)) {
            return new SelectTrumpetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREREWARD: {
          if ("layout/dialog_share_reward_0".equals(tag)) {
            return new RewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPCOMMON: {
          if ("layout/fragment_app_common_0".equals(tag)) {
            return new FragmentAppCommonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_common is invalid. Received: " + tag);
        }
        // Ids 70 to 73 cover the four fragment_app_details layouts (comment, gift_tab, tail,
        // transaction), each with its own binding class.
        case  LAYOUT_FRAGMENTAPPDETAILSCOMMENT: {
          if ("layout/fragment_app_details_comment_0".equals(tag)) {
            return new FloatingTopRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSGIFTTAB: {
          if ("layout/fragment_app_details_gift_tab_0".equals(tag)) {
            return new GiftInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_gift_tab is invalid. Received: " + tag);
        }
        // Id 72. fragment_app_details_tail builds AppDetailBinding. fragment_app_share_details at
        // id 77 builds AppDetailBinding2, and view_app_details_header at id 152 builds
        // AppDetailItemBinding.
        case  LAYOUT_FRAGMENTAPPDETAILSTAIL: {
          if ("layout/fragment_app_details_tail_0".equals(tag)) {
            return new AppDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_tail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSTRANSACTION: {
          if ("layout/fragment_app_details_transaction_0".equals(tag)) {
            return new AnniversaryActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_transaction is invalid. Received: " + tag);
        }
        // Id 74. fragment_app_gift builds RecyclerViewBinding, and fragment_app_recharge_gift at
        // id 75 builds RecyclerListBinding.
        case  LAYOUT_FRAGMENTAPPGIFT: {
          if ("layout/fragment_app_gift_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPRECHARGEGIFT: {
          if ("layout/fragment_app_recharge_gift_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_recharge_gift is invalid. Received: " + tag);
        }
        // Id 76 builds WelfareSearchBindingImpl for fragment_app_search, while activity_app_list
        // at id 3 builds AppSearchBinding.
        case  LAYOUT_FRAGMENTAPPSEARCH: {
          if ("layout/fragment_app_search_0".equals(tag)) {
            return new WelfareSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSHAREDETAILS: {
          if ("layout/fragment_app_share_details_0".equals(tag)) {
            return new AppDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_share_details is invalid. Received: " + tag);
        }
        // Id 78. fragment_app_vip_gift sorts before fragment_application_record at 79, because the
        // underscore after app comes before the letter l.
        case  LAYOUT_FRAGMENTAPPVIPGIFT: {
          if ("layout/fragment_app_vip_gift_0".equals(tag)) {
            return new SimpleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONRECORD: {
          if ("layout/fragment_application_record_0".equals(tag)) {
            return new ConstraintRefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBMHOMETAB: {
          if ("layout/fragment_bm_home_tab_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bm_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT: {
          if ("layout/fragment_classification_comment_0".equals(tag)) {
            return new RecyclerRefreshBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classification_comment is invalid. Received: " + tag);
        }
        // Id 82. See id 14 for the activity layout of the same stem.
        case  LAYOUT_FRAGMENTCOMMONGAMECATEGORY: {
          if ("layout/fragment_common_game_category_0".equals(tag)) {
            return new FragmentCommonGameCategoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_category is invalid. Received: " + tag);
        }
        // Id 83 builds RecyclerRefreshBindingImpl, which is not the same class as the
        // RecyclerRefreshBinding built for id 92.
        case  LAYOUT_FRAGMENTCOMMONGAMELIST: {
          if ("layout/fragment_common_game_list_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONINDICATOR: {
          if ("layout/fragment_common_indicator_0".equals(tag)) {
            return new ApkSizeIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_indicator is invalid. Received: " + tag);
        }
        // Id 85. fragment_find_game_more builds RecyclerDialogBinding2; id 18 is the
        // activity_find_game layout.
        case  LAYOUT_FRAGMENTFINDGAMEMORE: {
          if ("layout/fragment_find_game_more_0".equals(tag)) {
            return new RecyclerDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_game_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGIFTONEYUAN: {
          if ("layout/fragment_free_gift_one_yuan_0".equals(tag)) {
            return new SearchGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_gift_one_yuan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECLASSIFY: {
          if ("layout/fragment_game_classify_0".equals(tag)) {
            return new ClassifyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_classify is invalid. Received: " + tag);
        }
        // Id 88 builds LibraryHeaderBinding, while fragment_game_short_video at id 90 builds
        // LibraryBinding.
        case  LAYOUT_FRAGMENTGAMELIBRARY: {
          if ("layout/fragment_game_library_0".equals(tag)) {
            return new LibraryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_library is invalid. Received: " + tag);
        }
        // Id 89. Id 24 holds the activity layout of the same stem, bound to GameRankBindingImpl.
        case  LAYOUT_FRAGMENTGAMERANK: {
          if ("layout/fragment_game_rank_0".equals(tag)) {
            return new RadioPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESHORTVIDEO: {
          if ("layout/fragment_game_short_video_0".equals(tag)) {
            return new LibraryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_short_video is invalid. Received: " + tag);
        }
        // Id 91 builds RefreshRecyclerBinding3. The RefreshRecyclerBinding classes (plain at 94, 2
        // at 112, 3 here) are apart from the RecyclerRefreshBinding ones.
        case  LAYOUT_FRAGMENTHOMEBOUTIQUE: {
          if ("layout/fragment_home_boutique_0".equals(tag)) {
            return new RefreshRecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_boutique is invalid. Received: " + tag);
        }
        // Id 92 builds the plain RecyclerRefreshBinding.
        case  LAYOUT_FRAGMENTHOMECOLLECTION: {
          if ("layout/fragment_home_collection_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new NewcomerWelfareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        // Id 94 builds the plain RefreshRecyclerBinding, with the words in the other order from id
        // 92's class.
        case  LAYOUT_FRAGMENTMYAPPOINTMENT: {
          if ("layout/fragment_my_appointment_0".equals(tag)) {
            return new RefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECT: {
          if ("layout/fragment_my_collect_0".equals(tag)) {
            return new FragmentMyCollectBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
        }
        // Ids 96 and 97 are the two my_gift fragments. can_receive builds
        // RecyclerRefreshListBindingImpl, and received builds RecyclerRefreshBinding4.
        case  LAYOUT_FRAGMENTMYGIFTCANRECEIVE: {
          if ("layout/fragment_my_gift_can_receive_0".equals(tag)) {
            return new RecyclerRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_gift_can_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGIFTRECEIVED: {
          if ("layout/fragment_my_gift_received_0".equals(tag)) {
            return new RecyclerRefreshBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_gift_received is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSHARE: {
          if ("layout/fragment_my_share_0".equals(tag)) {
            return new ShareDraftsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_share is invalid. Received: " + tag);
        }
        // Id 99. See id 37 for the activity layout of the same stem.
        case  LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT: {
          if ("layout/fragment_new_game_appointment_0".equals(tag)) {
            return new AppointmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_appointment is invalid. Received: " + tag);
        }
        // Id 100 is the last case here, since (100 - 1) / 50 = 1.
        case  LAYOUT_FRAGMENTNEWGAMEPUBLISH: {
          if ("layout/fragment_new_game_publish_0".equals(tag)) {
            return new RefreshHeaderBinding(component, view);
          }
          // Suppose layoutId names fragment_new_game_publish but the view's tag is
          // layout/fragment_new_game_reservation_0. The call ends here, because layoutId picks the
          // case and the tag must then confirm it.
          throw new IllegalArgumentException("The tag for fragment_new_game_publish is invalid. Received: " + tag);
        }
      }
      // Every id from 51 to 100 has a case above, so routing from getDataBinder does not end on
      // this null.
      return null;
  }

  /**
   * Handles internal ids 101 to 150, reached when (id - 1) / 50 = 2. It uses the same tag rule and
   * the same failure modes as the two helpers before it.
   */
  public final ViewDataBinding bindLayoutsUpTo150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Id 101: (101 - 1) / 50 = 2.
        case  LAYOUT_FRAGMENTNEWGAMERESERVATION: {
          if ("layout/fragment_new_game_reservation_0".equals(tag)) {
            return new RefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_reservation is invalid. Received: " + tag);
        }
        // Id 102 builds NewGameListBinding, while activity_new_game at id 36 builds
        // NewGameBindingImpl.
        case  LAYOUT_FRAGMENTNEWGAMESTART: {
          if ("layout/fragment_new_game_start_0".equals(tag)) {
            return new NewGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAMETOP: {
          if ("layout/fragment_new_game_top_0".equals(tag)) {
            return new NewGameTopBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_top is invalid. Received: " + tag);
        }
        // Id 104 builds RecyclerRefreshBinding7, the highest numbered class of that kind.
        case  LAYOUT_FRAGMENTNEWONLINEGAMES: {
          if ("layout/fragment_new_online_games_0".equals(tag)) {
            return new RecyclerRefreshBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_online_games is invalid. Received: " + tag);
        }
        // Id 105 builds MagicIndicatorPagerBinding. ActionBarMagicIndicatorPagerBinding at id 14
        // is a separate class.
        case  LAYOUT_FRAGMENTNEWTOUR: {
          if ("layout/fragment_new_tour_0".equals(tag)) {
            return new MagicIndicatorPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tour is invalid. Received: " + tag);
        }
        // Id 106 builds FragmentNewTourLaunchBindingImpl. Id 39 is the activity layout of the same
        // stem.
        case  LAYOUT_FRAGMENTNEWTOURLAUNCH: {
          if ("layout/fragment_new_tour_launch_0".equals(tag)) {
            return new FragmentNewTourLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tour_launch is invalid. Received: " + tag);
        }
        // Ids 107 and 108 split open service into a list fragment (DateTabRefreshBinding) and a
        // today fragment (TodayDateTabBinding). Id 42 is the activity layout.
        case  LAYOUT_FRAGMENTOPENSERVICELIST: {
          if ("layout/fragment_open_service_list_0".equals(tag)) {
            return new DateTabRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSERVICETODAY: {
          if ("layout/fragment_open_service_today_0".equals(tag)) {
            return new TodayDateTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_service_today is invalid. Received: " + tag);
        }
        // Ids 109 to 112 are the four fragment_play_online layouts, each bound to its own class.
        case  LAYOUT_FRAGMENTPLAYONLINECLASSIFY: {
          if ("layout/fragment_play_online_classify_0".equals(tag)) {
            return new FragmentPlayOnlineClassifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINECOMMENT: {
          if ("layout/fragment_play_online_comment_0".equals(tag)) {
            return new RecyclerRefreshLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINELIST: {
          if ("layout/fragment_play_online_list_0".equals(tag)) {
            return new MagicRankGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINERECOMMEND: {
          if ("layout/fragment_play_online_recommend_0".equals(tag)) {
            return new RefreshRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEGIFTCODE: {
          if ("layout/fragment_rebate_gift_code_0".equals(tag)) {
            return new SmartRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHKEY: {
          if ("layout/fragment_search_key_0".equals(tag)) {
            return new SearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLENEWPRODUCT: {
          if ("layout/fragment_single_new_product_0".equals(tag)) {
            return new RecyclerRefreshBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_new_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION: {
          if ("layout/fragment_three_level_classification_0".equals(tag)) {
            return new GameOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three_level_classification is invalid. Received: " + tag);
        }
        // Ids 117 and 118 are the zero_yuan list and zone fragments. The list builds
        // RecyclerRefreshPagerBinding, and the zone builds TabLayoutBinding.
        case  LAYOUT_FRAGMENTZEROYUANLIST: {
          if ("layout/fragment_zero_yuan_list_0".equals(tag)) {
            return new RecyclerRefreshPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_yuan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROYUANZONE: {
          if ("layout/fragment_zero_yuan_zone_0".equals(tag)) {
            return new TabLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_yuan_zone is invalid. Received: " + tag);
        }
        // Ids 119 to 126 are the include_ layouts. Each is still matched by its own _0 tag, like
        // any other layout.
        case  LAYOUT_INCLUDEAPPDETAILBOTTOM: {
          if ("layout/include_app_detail_bottom_0".equals(tag)) {
            return new IncludeAppDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING: {
          if ("layout/include_app_detail_cloud_archiving_0".equals(tag)) {
            return new CloudArchivingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_cloud_archiving is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION: {
          if ("layout/include_app_detail_internal_description_0".equals(tag)) {
            return new InternalMeasureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_internal_description is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILRECOMMEND: {
          if ("layout/include_app_detail_recommend_0".equals(tag)) {
            return new IncludeAppDetailRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMENTREPLYBOTTOM: {
          if ("layout/include_comment_reply_bottom_0".equals(tag)) {
            return new PostCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_comment_reply_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS: {
          if ("layout/include_detail_modification_characteristics_0".equals(tag)) {
            return new GameModificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_detail_modification_characteristics is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILWELFARETASK: {
          if ("layout/include_detail_welfare_task_0".equals(tag)) {
            return new WelfareCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_detail_welfare_task is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVERTICALPOPULAR: {
          if ("layout/include_vertical_popular_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_vertical_popular is invalid. Received: " + tag);
        }
        // Id 127 begins the item_ layouts, which run to id 143.
        case  LAYOUT_ITEMAPPDETAILSSTRATEGY: {
          if ("layout/item_app_details_strategy_0".equals(tag)) {
            return new StrategyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_details_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOMMON: {
          if ("layout/item_game_common_0".equals(tag)) {
            return new HotWordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHISTORICAL: {
          if ("layout/item_game_historical_0".equals(tag)) {
            return new GameActivityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_historical is invalid. Received: " + tag);
        }
        // Id 130, item_game_search, builds AppVersionHistoryBinding, and id 131,
        // item_history_version, builds DownloadItemBinding. As elsewhere, only the tag ties a
        // layout to its class.
        case  LAYOUT_ITEMGAMESEARCH: {
          if ("layout/item_game_search_0".equals(tag)) {
            return new AppVersionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYVERSION: {
          if ("layout/item_history_version_0".equals(tag)) {
            return new DownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELGAME: {
          if ("layout/item_label_game_0".equals(tag)) {
            return new ItemLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEYUANVIPGIFT: {
          if ("layout/item_one_yuan_vip_gift_0".equals(tag)) {
            return new GiftDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_yuan_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGENUMBER: {
          if ("layout/item_package_number_0".equals(tag)) {
            return new GiftCodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEREBATE: {
          if ("layout/item_recharge_rebate_0".equals(tag)) {
            return new ItemRechargeRebateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_rebate is invalid. Received: " + tag);
        }
        // Ids 136 to 140 follow name order: five, four, plain progress, three, two. Each builds a
        // different rating class, so a view from item_score_two_progress cannot pass this check.
        case  LAYOUT_ITEMSCOREFIVEPROGRESS: {
          if ("layout/item_score_five_progress_0".equals(tag)) {
            return new CommentRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_five_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREFOURPROGRESS: {
          if ("layout/item_score_four_progress_0".equals(tag)) {
            return new PostCommentRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_four_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREPROGRESS: {
          if ("layout/item_score_progress_0".equals(tag)) {
            return new CommentRatingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORETHREEPROGRESS: {
          if ("layout/item_score_three_progress_0".equals(tag)) {
            return new CommentRatingBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_three_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORETWOPROGRESS: {
          if ("layout/item_score_two_progress_0".equals(tag)) {
            return new CommentRatingBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_two_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTRUMPET: {
          if ("layout/item_select_trumpet_0".equals(tag)) {
            return new ChildUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPINTRODUCTION: {
          if ("layout/item_vip_introduction_0".equals(tag)) {
            return new ItemVipIntroductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERACQUISITION: {
          if ("layout/item_voucher_acquisition_0".equals(tag)) {
            return new VoucherItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_acquisition is invalid. Received: " + tag);
        }
        // Id 144. See id 41 for the activity layout of the same stem.
        case  LAYOUT_LAYOUTONEYUANBOUGHTFAIL: {
          if ("layout/layout_one_yuan_bought_fail_0".equals(tag)) {
            return new BoughtFailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_one_yuan_bought_fail is invalid. Received: " + tag);
        }
        // Id 145. my_gift_activity builds GiftBinding; the my_gift fragments are ids 96 and 97.
        case  LAYOUT_MYGIFTACTIVITY: {
          if ("layout/my_gift_activity_0".equals(tag)) {
            return new GiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_gift_activity is invalid. Received: " + tag);
        }
        // Ids 146 and 147 are the two reward failure layouts; they build LoadFailureBinding and
        // LoadFailureBinding2.
        case  LAYOUT_REWARDLOADFAILURE: {
          if ("layout/reward_load_failure_0".equals(tag)) {
            return new LoadFailureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_load_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDNETWORKERROR: {
          if ("layout/reward_net_work_error_0".equals(tag)) {
            return new LoadFailureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_net_work_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECOMENAME: {
          if ("layout/share_come_name_0".equals(tag)) {
            return new ShareComeNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_come_name is invalid. Received: " + tag);
        }
        // Ids 149 and 150 are the thematic comment fragment and details activity. The thematic
        // game fragment is id 151, in the next helper.
        case  LAYOUT_THEMATICCOMMENTFRAGMENT: {
          if ("layout/thematic_comment_fragment_0".equals(tag)) {
            return new ThematicCommentFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_comment_fragment is invalid. Received: " + tag);
        }
        // Id 150 is the last case in this helper: (150 - 1) / 50 = 2.
        case  LAYOUT_THEMATICDETAILSACTIVITY: {
          if ("layout/thematic_details_activity_0".equals(tag)) {
            return new ThematicDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_details_activity is invalid. Received: " + tag);
        }
      }
      // Every id from 101 to 150 has a case above, so routing from getDataBinder does not end
      // here.
      return null;
  }

  /**
   * Handles internal ids 151 to 159, reached when (id - 1) / 50 = 3. It holds the last four ids of
   * the name-sorted run (151 to 154) and the five appended ids 155 to 159, under the same tag rule
   * as the other helpers.
   */
  public final ViewDataBinding bindLayoutsUpTo154(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Id 151: (151 - 1) / 50 = 3.
        case  LAYOUT_THEMATICGAMEFRAGMENT: {
          if ("layout/thematic_game_fragment_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_game_fragment is invalid. Received: " + tag);
        }
        // Id 152. See id 72 for the other AppDetail binding classes.
        case  LAYOUT_VIEWAPPDETAILSHEADER: {
          if ("layout/view_app_details_header_0".equals(tag)) {
            return new AppDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMENTHEADER: {
          if ("layout/view_comment_header_0".equals(tag)) {
            return new ScoreSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment_header is invalid. Received: " + tag);
        }
        // Id 154 is the last id of the name-sorted run.
        case  LAYOUT_VIEWGAMESELECTTAG: {
          if ("layout/view_game_select_tag_0".equals(tag)) {
            return new GameTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_select_tag is invalid. Received: " + tag);
        }
        // Id 155 is the first appended id. Its constant and put sit at the ends of their lists,
        // while its InnerLayoutIdLookup entry sits near the top; the three places must agree in
        // value, not in position.
        case  LAYOUT_ACTIVITYBMANLICOLLECTION: {
          if ("layout/activity_bm_anli_collection_0".equals(tag)) {
            return new ActivityBmAnliCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_anli_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMHOTIPCOLLECTION: {
          if ("layout/activity_bm_hot_ip_collection_0".equals(tag)) {
            return new ActivityBmHotIpCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_hot_ip_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTIONASSOCIATIONGAME: {
          if ("layout/activity_section_association_game_0".equals(tag)) {
            return new SectionAssociationGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section_association_game is invalid. Received: " + tag);
        }
        // Ids 158 and 159 are the game_adv detail and list activities.
        case  LAYOUT_ACTIVITYGAMEADVDETAIL: {
          if ("layout/activity_game_adv_detail_0".equals(tag)) {
            return new GameAdvDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_adv_detail is invalid. Received: " + tag);
        }
        // Id 159 is the highest case in any helper: (159 - 1) / 50 = 3.
        case  LAYOUT_ACTIVITYGAMEADVLIST: {
          if ("layout/activity_game_adv_list_0".equals(tag)) {
            return new GameAdvListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_adv_list is invalid. Received: " + tag);
        }
      }
      // Reached only for ids outside 151 to 159.
      return null;
  }

  /**
   * Returns the binding for a single root view inflated from layoutId. The layoutId is first
   * turned into an internal id; 0 means the layout is not one of this class's 159, and the result
   * is null. For a known layout, the view must carry a tag, and the helper for the id's block of
   * 50 checks that tag and builds the binding. Worked case: activity_game_adv_list maps to 159,
   * (159 - 1) / 50 = 3, so bindLayoutsUpTo154 handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layoutId that was never put, so an unknown layout arrives
    // here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test relies on every internal id being at least 1. A layoutId missing from the table
    // skips all further work and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from unknown
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be checked by any case, so it is reported as
      // an exception rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper covers a block of 50 internal layout ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex ranges from 0 to 3 for ids 1 to 159. Any larger id would match none of these
      // branches and fall through to null.
      if (methodIndex == 0) {
        // Ids 1 to 50; for example, 24 gives (24 - 1) / 50 = 0.
        return bindLayoutsUpTo50(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        // Ids 51 to 100; for example, 75 gives 74 / 50 = 1.
        return bindLayoutsUpTo100(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        // Ids 101 to 150; for example, 150 gives 149 / 50 = 2.
        return bindLayoutsUpTo150(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        // Ids 151 to 159; for example, 155 gives 154 / 50 = 3.
        return bindLayoutsUpTo154(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array, and null for a
   * layoutId that has no internal id. For a known layoutId, only the first view's tag is checked.
   * The switch lists no cases, so after that check the result is null for every layout in this
   * table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every internal id passes straight through to the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as layout/activity_add_tags_0, to its layoutId through
   * InnerLayoutIdLookup. A null tag and a string absent from the map both yield 0; a null tag is
   * screened out before the map is queried.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores Integer values, so a miss comes back as null and must not be unboxed
    // directly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a found value. 0 stands for unknown, the same convention
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored for a Br id in InnerBrLookup. Ids 0 to 9 resolve to names;
   * SparseArray.get returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding the androidx base adapters mapper and the
   * DataBinderMapperImpl classes of three other modules, in the order of the add calls. Nothing is
   * cached, so each call allocates the list and four new mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString, keyed by Br id. It holds ten entries with ids 0 to 9; the
   * names after _all run in sorted order.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 10 matches the ten puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to _all, and the following entries go up by one without gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "appCommonVM");
      sKeys.put(2, "appDetailVM");
      sKeys.put(3, "appSearchVM");
      sKeys.put(4, "data");
      sKeys.put(5, "item");
      sKeys.put(6, "trumpet");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "vm");
      sKeys.put(9, "webViewVM");
    }
  }

  /**
   * Table behind getLayoutId, keyed by the same tag strings the helper cases compare against and
   * valued by layoutId. It holds one entry per internal id, 159 in all. Each key must match its
   * case's _0 tag exactly, or getLayoutId reports 0 for a tag the helpers would accept.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 154 is only a starting size; HashMap resizes as puts pass its load
     * threshold, so all 159 entries are stored.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // The appended layouts 155 to 157 appear right after activity_add_tags here, and the
      // game_adv pair comes at the very end. HashMap lookups do not depend on put order.
      sKeys.put("layout/activity_add_tags_0", R.layout.activity_add_tags);
      sKeys.put("layout/activity_bm_anli_collection_0", R.layout.activity_bm_anli_collection);
      sKeys.put("layout/activity_bm_hot_ip_collection_0", R.layout.activity_bm_hot_ip_collection);
      sKeys.put("layout/activity_section_association_game_0", R.layout.activity_section_association_game);
      sKeys.put("layout/activity_app_details_0", R.layout.activity_app_details);
      sKeys.put("layout/activity_app_list_0", R.layout.activity_app_list);
      sKeys.put("layout/activity_app_permissions_information_0", R.layout.activity_app_permissions_information);
      sKeys.put("layout/activity_app_report_0", R.layout.activity_app_report);
      sKeys.put("layout/activity_app_share_details_0", R.layout.activity_app_share_details);
      sKeys.put("layout/activity_billdetails_0", R.layout.activity_billdetails);
      sKeys.put("layout/activity_bm_more_0", R.layout.activity_bm_more);
      sKeys.put("layout/activity_bm_search_0", R.layout.activity_bm_search);
      sKeys.put("layout/activity_centeractivity_0", R.layout.activity_centeractivity);
      sKeys.put("layout/activity_column_template_0", R.layout.activity_column_template);
      sKeys.put("layout/activity_comment_details_0", R.layout.activity_comment_details);
      sKeys.put("layout/activity_comment_report_0", R.layout.activity_comment_report);
      sKeys.put("layout/activity_common_game_category_0", R.layout.activity_common_game_category);
      sKeys.put("layout/activity_common_indicator_0", R.layout.activity_common_indicator);
      sKeys.put("layout/activity_drafts_0", R.layout.activity_drafts);
      sKeys.put("layout/activity_edit_sharing_info_0", R.layout.activity_edit_sharing_info);
      sKeys.put("layout/activity_find_game_0", R.layout.activity_find_game);
      sKeys.put("layout/activity_game_browse_records_0", R.layout.activity_game_browse_records);
      sKeys.put("layout/activity_game_classify_0", R.layout.activity_game_classify);
      sKeys.put("layout/activity_game_historical_0", R.layout.activity_game_historical);
      sKeys.put("layout/activity_game_label_0", R.layout.activity_game_label);
      sKeys.put("layout/activity_game_mod_0", R.layout.activity_game_mod);
      sKeys.put("layout/activity_game_rank_0", R.layout.activity_game_rank);
      sKeys.put("layout/activity_game_short_video_library_0", R.layout.activity_game_short_video_library);
      sKeys.put("layout/activity_game_video_0", R.layout.activity_game_video);
      sKeys.put("layout/activity_game_video_list_0", R.layout.activity_game_video_list);
      sKeys.put("layout/activity_gift_details_0", R.layout.activity_gift_details);
      sKeys.put("layout/activity_good_game_push_0", R.layout.activity_good_game_push);
      sKeys.put("layout/activity_home_amway_wall_0", R.layout.activity_home_amway_wall);
      sKeys.put("layout/activity_home_h5_0", R.layout.activity_home_h5);
      sKeys.put("layout/activity_home_hot_classify_0", R.layout.activity_home_hot_classify);
      sKeys.put("layout/activity_mod_choose_game_0", R.layout.activity_mod_choose_game);
      sKeys.put("layout/activity_my_game_0", R.layout.activity_my_game);
      sKeys.put("layout/activity_mybill_0", R.layout.activity_mybill);
      sKeys.put("layout/activity_new_game_0", R.layout.activity_new_game);
      sKeys.put("layout/activity_new_game_appointment_0", R.layout.activity_new_game_appointment);
      sKeys.put("layout/activity_new_game_starting_0", R.layout.activity_new_game_starting);
      sKeys.put("layout/activity_new_tour_launch_0", R.layout.activity_new_tour_launch);
      sKeys.put("layout/activity_official_stand_alone_0", R.layout.activity_official_stand_alone);
      sKeys.put("layout/activity_one_yuan_bought_0", R.layout.activity_one_yuan_bought);
      sKeys.put("layout/activity_open_service_0", R.layout.activity_open_service);
      sKeys.put("layout/activity_post_comment_0", R.layout.activity_post_comment);
      sKeys.put("layout/activity_recent_updates_0", R.layout.activity_recent_updates);
      sKeys.put("layout/activity_reward_record_0", R.layout.activity_reward_record);
      sKeys.put("layout/activity_secure_payment_0", R.layout.activity_secure_payment);
      sKeys.put("layout/activity_sharing_application_0", R.layout.activity_sharing_application);
      sKeys.put("layout/activity_three_level_classification_0", R.layout.activity_three_level_classification);
      sKeys.put("layout/activity_time_limit_task_0", R.layout.activity_time_limit_task);
      sKeys.put("layout/activity_update_sharing_app_0", R.layout.activity_update_sharing_app);
      sKeys.put("layout/activity_vip_gift_details_0", R.layout.activity_vip_gift_details);
      sKeys.put("layout/activity_voucher_acquisition_0", R.layout.activity_voucher_acquisition);
      sKeys.put("layout/all_topics_activity_0", R.layout.all_topics_activity);
      sKeys.put("layout/app_detail_recommend_0", R.layout.app_detail_recommend);
      sKeys.put("layout/bm_app_detail_cloud_archiving_0", R.layout.bm_app_detail_cloud_archiving);
      sKeys.put("layout/bm_share_progress_button_0", R.layout.bm_share_progress_button);
      sKeys.put("layout/comment_details_app_0", R.layout.comment_details_app);
      sKeys.put("layout/comment_head_view_0", R.layout.comment_head_view);
      sKeys.put("layout/comment_reply_head_0", R.layout.comment_reply_head);
      sKeys.put("layout/dialog_app_remove_0", R.layout.dialog_app_remove);
      sKeys.put("layout/dialog_appointment_reminder_0", R.layout.dialog_appointment_reminder);
      sKeys.put("layout/dialog_cloud_game_0", R.layout.dialog_cloud_game);
      sKeys.put("layout/dialog_comment_illuminate_0", R.layout.dialog_comment_illuminate);
      sKeys.put("layout/dialog_fragment_illuminate_comment_0", R.layout.dialog_fragment_illuminate_comment);
      sKeys.put("layout/dialog_fragment_reply_comment_0", R.layout.dialog_fragment_reply_comment);
      sKeys.put("layout/dialog_recharge_rebate_0", R.layout.dialog_recharge_rebate);
      sKeys.put("layout/dialog_select_trumpet_0", R.layout.dialog_select_trumpet);
      sKeys.put("layout/dialog_share_reward_0", R.layout.dialog_share_reward);
      sKeys.put("layout/fragment_app_common_0", R.layout.fragment_app_common);
      sKeys.put("layout/fragment_app_details_comment_0", R.layout.fragment_app_details_comment);
      sKeys.put("layout/fragment_app_details_gift_tab_0", R.layout.fragment_app_details_gift_tab);
      sKeys.put("layout/fragment_app_details_tail_0", R.layout.fragment_app_details_tail);
      sKeys.put("layout/fragment_app_details_transaction_0", R.layout.fragment_app_details_transaction);
      sKeys.put("layout/fragment_app_gift_0", R.layout.fragment_app_gift);
      sKeys.put("layout/fragment_app_recharge_gift_0", R.layout.fragment_app_recharge_gift);
      sKeys.put("layout/fragment_app_search_0", R.layout.fragment_app_search);
      sKeys.put("layout/fragment_app_share_details_0", R.layout.fragment_app_share_details);
      sKeys.put("layout/fragment_app_vip_gift_0", R.layout.fragment_app_vip_gift);
      sKeys.put("layout/fragment_application_record_0", R.layout.fragment_application_record);
      sKeys.put("layout/fragment_bm_home_tab_0", R.layout.fragment_bm_home_tab);
      sKeys.put("layout/fragment_classification_comment_0", R.layout.fragment_classification_comment);
      sKeys.put("layout/fragment_common_game_category_0", R.layout.fragment_common_game_category);
      sKeys.put("layout/fragment_common_game_list_0", R.layout.fragment_common_game_list);
      sKeys.put("layout/fragment_common_indicator_0", R.layout.fragment_common_indicator);
      sKeys.put("layout/fragment_find_game_more_0", R.layout.fragment_find_game_more);
      sKeys.put("layout/fragment_free_gift_one_yuan_0", R.layout.fragment_free_gift_one_yuan);
      sKeys.put("layout/fragment_game_classify_0", R.layout.fragment_game_classify);
      sKeys.put("layout/fragment_game_library_0", R.layout.fragment_game_library);
      sKeys.put("layout/fragment_game_rank_0", R.layout.fragment_game_rank);
      sKeys.put("layout/fragment_game_short_video_0", R.layout.fragment_game_short_video);
      sKeys.put("layout/fragment_home_boutique_0", R.layout.fragment_home_boutique);
      sKeys.put("layout/fragment_home_collection_0", R.layout.fragment_home_collection);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_my_appointment_0", R.layout.fragment_my_appointment);
      sKeys.put("layout/fragment_my_collect_0", R.layout.fragment_my_collect);
      sKeys.put("layout/fragment_my_gift_can_receive_0", R.layout.fragment_my_gift_can_receive);
      sKeys.put("layout/fragment_my_gift_received_0", R.layout.fragment_my_gift_received);
      sKeys.put("layout/fragment_my_share_0", R.layout.fragment_my_share);
      sKeys.put("layout/fragment_new_game_appointment_0", R.layout.fragment_new_game_appointment);
      sKeys.put("layout/fragment_new_game_publish_0", R.layout.fragment_new_game_publish);
      sKeys.put("layout/fragment_new_game_reservation_0", R.layout.fragment_new_game_reservation);
      sKeys.put("layout/fragment_new_game_start_0", R.layout.fragment_new_game_start);
      sKeys.put("layout/fragment_new_game_top_0", R.layout.fragment_new_game_top);
      sKeys.put("layout/fragment_new_online_games_0", R.layout.fragment_new_online_games);
      sKeys.put("layout/fragment_new_tour_0", R.layout.fragment_new_tour);
      sKeys.put("layout/fragment_new_tour_launch_0", R.layout.fragment_new_tour_launch);
      sKeys.put("layout/fragment_open_service_list_0", R.layout.fragment_open_service_list);
      sKeys.put("layout/fragment_open_service_today_0", R.layout.fragment_open_service_today);
      sKeys.put("layout/fragment_play_online_classify_0", R.layout.fragment_play_online_classify);
      sKeys.put("layout/fragment_play_online_comment_0", R.layout.fragment_play_online_comment);
      sKeys.put("layout/fragment_play_online_list_0", R.layout.fragment_play_online_list);
      sKeys.put("layout/fragment_play_online_recommend_0", R.layout.fragment_play_online_recommend);
      sKeys.put("layout/fragment_rebate_gift_code_0", R.layout.fragment_rebate_gift_code);
      sKeys.put("layout/fragment_search_key_0", R.layout.fragment_search_key);
      sKeys.put("layout/fragment_single_new_product_0", R.layout.fragment_single_new_product);
      sKeys.put("layout/fragment_three_level_classification_0", R.layout.fragment_three_level_classification);
      sKeys.put("layout/fragment_zero_yuan_list_0", R.layout.fragment_zero_yuan_list);
      sKeys.put("layout/fragment_zero_yuan_zone_0", R.layout.fragment_zero_yuan_zone);
      sKeys.put("layout/include_app_detail_bottom_0", R.layout.include_app_detail_bottom);
      sKeys.put("layout/include_app_detail_cloud_archiving_0", R.layout.include_app_detail_cloud_archiving);
      sKeys.put("layout/include_app_detail_internal_description_0", R.layout.include_app_detail_internal_description);
      sKeys.put("layout/include_app_detail_recommend_0", R.layout.include_app_detail_recommend);
      sKeys.put("layout/include_comment_reply_bottom_0", R.layout.include_comment_reply_bottom);
      sKeys.put("layout/include_detail_modification_characteristics_0", R.layout.include_detail_modification_characteristics);
      sKeys.put("layout/include_detail_welfare_task_0", R.layout.include_detail_welfare_task);
      sKeys.put("layout/include_vertical_popular_0", R.layout.include_vertical_popular);
      sKeys.put("layout/item_app_details_strategy_0", R.layout.item_app_details_strategy);
      sKeys.put("layout/item_game_common_0", R.layout.item_game_common);
      sKeys.put("layout/item_game_historical_0", R.layout.item_game_historical);
      sKeys.put("layout/item_game_search_0", R.layout.item_game_search);
      sKeys.put("layout/item_history_version_0", R.layout.item_history_version);
      sKeys.put("layout/item_label_game_0", R.layout.item_label_game);
      sKeys.put("layout/item_one_yuan_vip_gift_0", R.layout.item_one_yuan_vip_gift);
      sKeys.put("layout/item_package_number_0", R.layout.item_package_number);
      sKeys.put("layout/item_recharge_rebate_0", R.layout.item_recharge_rebate);
      sKeys.put("layout/item_score_five_progress_0", R.layout.item_score_five_progress);
      sKeys.put("layout/item_score_four_progress_0", R.layout.item_score_four_progress);
      sKeys.put("layout/item_score_progress_0", R.layout.item_score_progress);
      sKeys.put("layout/item_score_three_progress_0", R.layout.item_score_three_progress);
      sKeys.put("layout/item_score_two_progress_0", R.layout.item_score_two_progress);
      sKeys.put("layout/item_select_trumpet_0", R.layout.item_select_trumpet);
      sKeys.put("layout/item_vip_introduction_0", R.layout.item_vip_introduction);
      sKeys.put("layout/item_voucher_acquisition_0", R.layout.item_voucher_acquisition);
      sKeys.put("layout/layout_one_yuan_bought_fail_0", R.layout.layout_one_yuan_bought_fail);
      sKeys.put("layout/my_gift_activity_0", R.layout.my_gift_activity);
      sKeys.put("layout/reward_load_failure_0", R.layout.reward_load_failure);
      sKeys.put("layout/reward_net_work_error_0", R.layout.reward_net_work_error);
      sKeys.put("layout/share_come_name_0", R.layout.share_come_name);
      sKeys.put("layout/thematic_comment_fragment_0", R.layout.thematic_comment_fragment);
      sKeys.put("layout/thematic_details_activity_0", R.layout.thematic_details_activity);
      sKeys.put("layout/thematic_game_fragment_0", R.layout.thematic_game_fragment);
      sKeys.put("layout/view_app_details_header_0", R.layout.view_app_details_header);
      sKeys.put("layout/view_comment_header_0", R.layout.view_comment_header);
      sKeys.put("layout/view_game_select_tag_0", R.layout.view_game_select_tag);
      // Last two entries: the game_adv activities at internal ids 158 and 159.
      sKeys.put("layout/activity_game_adv_detail_0", R.layout.activity_game_adv_detail);
      sKeys.put("layout/activity_game_adv_list_0", R.layout.activity_game_adv_list);
    }
  }
}
