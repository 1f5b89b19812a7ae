/*
 * Turns Android layout resource ids and root-view tags into data binding objects for the 33
 * layouts listed here. A static SparseIntArray maps each R.layout id to a dense local index from 1
 * to 33. getDataBinder uses that index to pick a switch case, checks the root view's tag against
 * the expected "layout/<name>_0" string, and builds the matching binding class around the view.
 * getLayoutId goes the other way, from a tag string back to the R.layout id, through a separate
 * HashMap. convertBrIdToString answers from a one-entry table, and collectDependencies returns the
 * androidx base adapters mapper as the only dependency.
 */
package com.galsaren.edaycome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ComposeFormBindingImpl;
import app.binding.SettingsItemBindingImpl;
import app.binding.SwitchRowBinding;
import app.binding.TabPagerBinding;
import app.binding.ProfileFullBinding;
import app.binding.FragmentFormBindingImpl;
import app.binding.DetailFormBindingImpl;
import app.binding.RecyclerListBindingImpl;
import app.binding.FormDetailBindingImpl;
import app.binding.SearchBarBindingImpl;
import app.binding.ActivityContainerConsolidationProductListBinding;
import app.binding.ActivityCouponShareBinding;
import app.binding.ActivityDistrbutionManagementListBinding;
import app.binding.ProfileEditBindingImpl;
import app.binding.ChatListItemBindingImpl;
import app.binding.FormBinding;
import app.binding.AppBarTabsBinding;
import app.binding.ProfileDetailBinding;
import app.binding.FormFieldsBindingImpl;
import app.binding.SecondaryFormFieldsBindingImpl;
import app.binding.PhotoPreviewBindingImpl;
import app.binding.UserCardBindingImpl;
import app.binding.TabPagerBindingImpl;
import app.binding.FragmentOrderItemListBinding;
import app.binding.FragmentOrderMainBinding;
import app.binding.ItemBubbleBinding;
import app.binding.CheckableItemBindingImpl;
import app.binding.EmptyStateBindingImpl;
import app.binding.TwoTextConstraintBinding;
import app.binding.TitleSubtitleLinearBinding;
import app.binding.TwoTextItemBinding;
import app.binding.ImageOnlyBindingImpl;
import app.binding.ImageGridBindingImpl;

/**
 * Both lookup tables are filled in static initializers and never changed afterwards, so an
 * instance holds no state of its own. Each instance method only reads those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * makes 0 mean "not a layout of this mapper", which getDataBinder tests with "> 0".
   */
  private static final int LAYOUT_ACTIVITYADDOREDITADDRESS = 1;

  private static final int LAYOUT_ACTIVITYAPPLYCLIAM = 2;

  private static final int LAYOUT_ACTIVITYAUTOPAY = 3;

  private static final int LAYOUT_ACTIVITYCLIAMORDER = 4;

  private static final int LAYOUT_ACTIVITYCLIAMORDERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCONTAINERCONSOLIDATION = 6;

  private static final int LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONBOXADD = 7;

  private static final int LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONBOXLIST = 8;

  private static final int LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONORDER = 9;

  private static final int LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONPRODUCTADD = 10;

  private static final int LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONPRODUCTLIST = 11;

  private static final int LAYOUT_ACTIVITYCOUPONSHARE = 12;

  private static final int LAYOUT_ACTIVITYDISTRBUTIONMANAGEMENTLIST = 13;

  private static final int LAYOUT_ACTIVITYDISTRBUTIONMANAGEMENTWITHDRAWAL = 14;

  private static final int LAYOUT_ACTIVITYDISTRBUTIONSHARE = 15;

  private static final int LAYOUT_ACTIVITYDISTRIBUTIONCHANGEPRICE = 16;

  private static final int LAYOUT_ACTIVITYDISTRIBUTIONMANAGEMENT = 17;

  private static final int LAYOUT_ACTIVITYORDERCONTAINERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYPAYPWD1 = 19;

  private static final int LAYOUT_ACTIVITYPAYPWD2 = 20;

  private static final int LAYOUT_ACTIVITYRECEIPTVOUCHER = 21;

  private static final int LAYOUT_FRAGMENTME = 22;

  private static final int LAYOUT_FRAGMENTORDERITEM = 23;

  private static final int LAYOUT_FRAGMENTORDERITEMLIST = 24;

  private static final int LAYOUT_FRAGMENTORDERMAIN = 25;

  private static final int LAYOUT_ITEMBUBBLE = 26;

  private static final int LAYOUT_ITEMCHANGEPRICE = 27;

  private static final int LAYOUT_ITEMCHANGEPRICETITLE = 28;

  private static final int LAYOUT_ITEMCONTAINERTITLE = 29;

  private static final int LAYOUT_ITEMLOGISTICSTRACK = 30;

  private static final int LAYOUT_ITEMORDERDETAILINFO = 31;

  private static final int LAYOUT_ITEMVOUCHAERIMG = 32;

  private static final int LAYOUT_LAYOUTLOISTICSTRACK = 33;

  /**
   * Keys are R.layout resource ids and values are the local indices 1 to 33. The capacity of 33
   * matches the number of puts below, so filling the table needs no regrowth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Adding a layout takes four edits that must agree: a new LAYOUT_ constant, a put here, a case
    // in getDataBinder with its tag string, and an entry in InnerLayoutIdLookup. If the put is
    // missing, getDataBinder returns null for that layout without checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_or_edit_address, LAYOUT_ACTIVITYADDOREDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_cliam, LAYOUT_ACTIVITYAPPLYCLIAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_pay, LAYOUT_ACTIVITYAUTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cliam_order, LAYOUT_ACTIVITYCLIAMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cliam_order_detail, LAYOUT_ACTIVITYCLIAMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_consolidation, LAYOUT_ACTIVITYCONTAINERCONSOLIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_consolidation_box_add, LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONBOXADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_consolidation_box_list, LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_consolidation_order, LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_consolidation_product_add, LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONPRODUCTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_consolidation_product_list, LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_share, LAYOUT_ACTIVITYCOUPONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distrbution_management_list, LAYOUT_ACTIVITYDISTRBUTIONMANAGEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distrbution_management_withdrawal, LAYOUT_ACTIVITYDISTRBUTIONMANAGEMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distrbution_share, LAYOUT_ACTIVITYDISTRBUTIONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribution_change_price, LAYOUT_ACTIVITYDISTRIBUTIONCHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribution_management, LAYOUT_ACTIVITYDISTRIBUTIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_container_detail, LAYOUT_ACTIVITYORDERCONTAINERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pwd1, LAYOUT_ACTIVITYPAYPWD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pwd2, LAYOUT_ACTIVITYPAYPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_voucher, LAYOUT_ACTIVITYRECEIPTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item, LAYOUT_FRAGMENTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_list, LAYOUT_FRAGMENTORDERITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_main, LAYOUT_FRAGMENTORDERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bubble, LAYOUT_ITEMBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_price, LAYOUT_ITEMCHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_price_title, LAYOUT_ITEMCHANGEPRICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_title, LAYOUT_ITEMCONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_track, LAYOUT_ITEMLOGISTICSTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_info, LAYOUT_ITEMORDERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vouchaer_img, LAYOUT_ITEMVOUCHAERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loistics_track, LAYOUT_LAYOUTLOISTICSTRACK);
  }

  /**
   * The list holds exactly one mapper: the base adapters mapper from the data binding library.
   * This mapper declares no other dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call rather than cached. Its cost is therefore
    // paid each time dependencies are collected.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout id and its inflated root view into a binding in two stages. First the layout
   * id is translated to a local index; then the view's tag confirms which layout the view really
   * came from. Unknown layouts yield null, while known layouts with a missing or wrong tag throw
   * an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not put into the table, for example a layout owned by another module, get returns
    // 0. The method then skips the tag check and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper. A view from an unrelated
      // layout therefore never triggers the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag cannot be matched to a binding class. An
        // unchecked RuntimeException is thrown, so callers must not rely on a null return in that
        // case.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each index from 1 to 33 that the table can produce has a case,
      // and every case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDOREDITADDRESS: {
          // equals is called on the string literal, so a non-String tag, or a String with any
          // other text, simply fails the comparison. Either way the IllegalArgumentException below
          // is reached. The tag must match character for character, including the "layout/" prefix
          // and the "_0" suffix.
          if ("layout/activity_add_or_edit_address_0".equals(tag)) {
            // The component is passed through unchanged to the binding constructor, together with
            // the root view whose tag was just checked.
            return new ComposeFormBindingImpl(component, view);
          }
          // For example, a tag of "layout/activity_add_or_edit_address_1" fails the equals check
          // above. It lands here, and the message includes the received tag to help with
          // diagnosis.
          throw new IllegalArgumentException("The tag for activity_add_or_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCLIAM: {
          if ("layout/activity_apply_cliam_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_cliam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOPAY: {
          if ("layout/activity_auto_pay_0".equals(tag)) {
            // The binding class picked for each case comes only from the case body, not from the
            // layout name. Changing which class a layout uses means editing this line and nothing
            // else in the mapper.
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIAMORDER: {
          if ("layout/activity_cliam_order_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cliam_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIAMORDERDETAIL: {
          if ("layout/activity_cliam_order_detail_0".equals(tag)) {
            return new ProfileFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cliam_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERCONSOLIDATION: {
          if ("layout/activity_container_consolidation_0".equals(tag)) {
            return new FragmentFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_consolidation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONBOXADD: {
          if ("layout/activity_container_consolidation_box_add_0".equals(tag)) {
            return new DetailFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_consolidation_box_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONBOXLIST: {
          if ("layout/activity_container_consolidation_box_list_0".equals(tag)) {
            return new RecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_consolidation_box_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONORDER: {
          if ("layout/activity_container_consolidation_order_0".equals(tag)) {
            return new FormDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_consolidation_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONPRODUCTADD: {
          if ("layout/activity_container_consolidation_product_add_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_consolidation_product_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERCONSOLIDATIONPRODUCTLIST: {
          if ("layout/activity_container_consolidation_product_list_0".equals(tag)) {
            // Some cases construct classes without the Impl suffix, for example this one. The
            // switch treats them the same way, since each needs only the component and the view.
            return new ActivityContainerConsolidationProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_consolidation_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONSHARE: {
          if ("layout/activity_coupon_share_0".equals(tag)) {
            return new ActivityCouponShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRBUTIONMANAGEMENTLIST: {
          if ("layout/activity_distrbution_management_list_0".equals(tag)) {
            return new ActivityDistrbutionManagementListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distrbution_management_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRBUTIONMANAGEMENTWITHDRAWAL: {
          if ("layout/activity_distrbution_management_withdrawal_0".equals(tag)) {
            return new ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distrbution_management_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRBUTIONSHARE: {
          if ("layout/activity_distrbution_share_0".equals(tag)) {
            return new ChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distrbution_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTIONCHANGEPRICE: {
          if ("layout/activity_distribution_change_price_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribution_change_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTIONMANAGEMENT: {
          if ("layout/activity_distribution_management_0".equals(tag)) {
            return new AppBarTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribution_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONTAINERDETAIL: {
          if ("layout/activity_order_container_detail_0".equals(tag)) {
            return new ProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_container_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPWD1: {
          if ("layout/activity_pay_pwd1_0".equals(tag)) {
            return new FormFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_pwd1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPWD2: {
          if ("layout/activity_pay_pwd2_0".equals(tag)) {
            return new SecondaryFormFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_pwd2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPTVOUCHER: {
          if ("layout/activity_receipt_voucher_0".equals(tag)) {
            return new PhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new UserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEM: {
          if ("layout/fragment_order_item_0".equals(tag)) {
            // This case and the case for LAYOUT_ACTIVITYCLIAMORDER construct different classes,
            // TabPagerBindingImpl here and TabPagerBinding there. Each is reached only through its
            // own tag string.
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEMLIST: {
          if ("layout/fragment_order_item_list_0".equals(tag)) {
            return new FragmentOrderItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERMAIN: {
          if ("layout/fragment_order_main_0".equals(tag)) {
            return new FragmentOrderMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUBBLE: {
          if ("layout/item_bubble_0".equals(tag)) {
            return new ItemBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEPRICE: {
          if ("layout/item_change_price_0".equals(tag)) {
            return new CheckableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEPRICETITLE: {
          if ("layout/item_change_price_title_0".equals(tag)) {
            return new EmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_price_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERTITLE: {
          if ("layout/item_container_title_0".equals(tag)) {
            return new TwoTextConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICSTRACK: {
          if ("layout/item_logistics_track_0".equals(tag)) {
            return new TitleSubtitleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILINFO: {
          if ("layout/item_order_detail_info_0".equals(tag)) {
            return new TwoTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHAERIMG: {
          if ("layout/item_vouchaer_img_0".equals(tag)) {
            return new ImageOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vouchaer_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOISTICSTRACK: {
          if ("layout/layout_loistics_track_0".equals(tag)) {
            // This is the last case, for index 33. Any value the lookup table can return at or
            // above 1 has been handled by this point.
            return new ImageGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loistics_track is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the local index is 0, meaning the layout id was not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This is the overload for layouts that inflate to several root views. It performs the same
   * lookup and tag checks as the single-view version, but no case builds a binding from an array.
   * Every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also guards the views[0] access
    // below against an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags on the remaining views in the array are
      // not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first root has no tag throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown layouts and known layouts with a tag return null here. Callers therefore cannot
    // get a binding from this mapper through the array form.
    return null;
  }

  /**
   * Maps a tag string such as "layout/fragment_me_0" to R.layout.fragment_me. A null tag or any
   * unlisted string gives 0, which callers can treat as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that the HashMap lookup below is never asked for a null key. A
    // null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly. For example, "fragment_me" without the prefix and suffix is
    // absent from the map and yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null result is mapped to 0 before the value is returned. Returning the Integer directly
    // would unbox null and throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. SparseArray.get returns null for an absent
   * key, so only id 0 gives a string, "_all", and any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holding the table in a nested class means its static initializer runs only when sKeys is first
   * accessed. That happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is a second holder class, loaded on the first getLayoutId call with a non-null tag. It
   * maps each tag string to its R.layout id, which is the reverse of what getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 33 matches the entry count. HashMap resizes once its size passes 0.75 of
     * capacity, so after these 33 puts the table has grown.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key here must equal the literal tested in the matching getDataBinder case. If one
      // changes without the other, getLayoutId and getDataBinder stop agreeing about that layout.
      sKeys.put("layout/activity_add_or_edit_address_0", R.layout.activity_add_or_edit_address);
      sKeys.put("layout/activity_apply_cliam_0", R.layout.activity_apply_cliam);
      sKeys.put("layout/activity_auto_pay_0", R.layout.activity_auto_pay);
      sKeys.put("layout/activity_cliam_order_0", R.layout.activity_cliam_order);
      sKeys.put("layout/activity_cliam_order_detail_0", R.layout.activity_cliam_order_detail);
      sKeys.put("layout/activity_container_consolidation_0", R.layout.activity_container_consolidation);
      sKeys.put("layout/activity_container_consolidation_box_add_0", R.layout.activity_container_consolidation_box_add);
      sKeys.put("layout/activity_container_consolidation_box_list_0", R.layout.activity_container_consolidation_box_list);
      sKeys.put("layout/activity_container_consolidation_order_0", R.layout.activity_container_consolidation_order);
      sKeys.put("layout/activity_container_consolidation_product_add_0", R.layout.activity_container_consolidation_product_add);
      sKeys.put("layout/activity_container_consolidation_product_list_0", R.layout.activity_container_consolidation_product_list);
      sKeys.put("layout/activity_coupon_share_0", R.layout.activity_coupon_share);
      sKeys.put("layout/activity_distrbution_management_list_0", R.layout.activity_distrbution_management_list);
      sKeys.put("layout/activity_distrbution_management_withdrawal_0", R.layout.activity_distrbution_management_withdrawal);
      sKeys.put("layout/activity_distrbution_share_0", R.layout.activity_distrbution_share);
      sKeys.put("layout/activity_distribution_change_price_0", R.layout.activity_distribution_change_price);
      sKeys.put("layout/activity_distribution_management_0", R.layout.activity_distribution_management);
      sKeys.put("layout/activity_order_container_detail_0", R.layout.activity_order_container_detail);
      sKeys.put("layout/activity_pay_pwd1_0", R.layout.activity_pay_pwd1);
      sKeys.put("layout/activity_pay_pwd2_0", R.layout.activity_pay_pwd2);
      sKeys.put("layout/activity_receipt_voucher_0", R.layout.activity_receipt_voucher);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_order_item_0", R.layout.fragment_order_item);
      sKeys.put("layout/fragment_order_item_list_0", R.layout.fragment_order_item_list);
      sKeys.put("layout/fragment_order_main_0", R.layout.fragment_order_main);
      sKeys.put("layout/item_bubble_0", R.layout.item_bubble);
      sKeys.put("layout/item_change_price_0", R.layout.item_change_price);
      sKeys.put("layout/item_change_price_title_0", R.layout.item_change_price_title);
      sKeys.put("layout/item_container_title_0", R.layout.item_container_title);
      sKeys.put("layout/item_logistics_track_0", R.layout.item_logistics_track);
      sKeys.put("layout/item_order_detail_info_0", R.layout.item_order_detail_info);
      sKeys.put("layout/item_vouchaer_img_0", R.layout.item_vouchaer_img);
      // This final entry pairs with LAYOUT_LAYOUTLOISTICSTRACK, so both tables list the same 33
      // layouts.
      sKeys.put("layout/layout_loistics_track_0", R.layout.layout_loistics_track);
    }
  }
}
