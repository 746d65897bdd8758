/*
 * Turns this app's layout resource ids into the matching ViewDataBinding objects. A static table
 * maps each of 17 layout ids to a local code from 1 to 17. getDataBinder looks up that code,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding class. Ids missing from the table yield null. collectDependencies names the base
 * adapters mapper as this mapper's one dependency.
 */
package co.tallato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.databinding.ActivateFareItemBindingImpl;
import co.tallato.databinding.CardViewProductsBindingImpl;
import co.tallato.databinding.FragmentActivateFareBindingImpl;
import co.tallato.databinding.FragmentBuyTicketsBindingImpl;
import co.tallato.databinding.FragmentCardActionBindingImpl;
import co.tallato.databinding.FragmentFareCappingBindingImpl;
import co.tallato.databinding.FragmentNotificationDetailBindingImpl;
import co.tallato.databinding.FragmentRemoveVirtualFaremediumBindingImpl;
import co.tallato.databinding.FragmentSelectAgencyBindingImpl;
import co.tallato.databinding.FragmentSignInBindingImpl;
import co.tallato.databinding.FragmentTicketStorageBindingImpl;
import co.tallato.databinding.FragmentUpassBindingImpl;
import co.tallato.databinding.ItemAgencyBindingImpl;
import co.tallato.databinding.ItemFareCapInProgressBindingImpl;
import co.tallato.databinding.ItemFareCapStateCompleteBindingImpl;
import co.tallato.databinding.ItemFareCapStateNoProgressBindingImpl;
import co.tallato.databinding.TicketStorageItemViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A code of 0
   * must keep meaning the id is not in this table, so no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVATEFAREITEM = 1;

  private static final int LAYOUT_CARDVIEWPRODUCTS = 2;

  private static final int LAYOUT_FRAGMENTACTIVATEFARE = 3;

  private static final int LAYOUT_FRAGMENTBUYTICKETS = 4;

  private static final int LAYOUT_FRAGMENTCARDACTION = 5;

  private static final int LAYOUT_FRAGMENTFARECAPPING = 6;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 7;

  private static final int LAYOUT_FRAGMENTREMOVEVIRTUALFAREMEDIUM = 8;

  private static final int LAYOUT_FRAGMENTSELECTAGENCY = 9;

  private static final int LAYOUT_FRAGMENTSIGNIN = 10;

  private static final int LAYOUT_FRAGMENTTICKETSTORAGE = 11;

  private static final int LAYOUT_FRAGMENTUPASS = 12;

  private static final int LAYOUT_ITEMAGENCY = 13;

  private static final int LAYOUT_ITEMFARECAPINPROGRESS = 14;

  private static final int LAYOUT_ITEMFARECAPSTATECOMPLETE = 15;

  private static final int LAYOUT_ITEMFARECAPSTATENOPROGRESS = 16;

  private static final int LAYOUT_TICKETSTORAGEITEMVIEW = 17;

  /**
   * Keyed by layout resource id and valued by local code. The initial capacity of 17 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once when the class loads. A repeated key would overwrite the earlier code, so every
    // layout id must appear only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.activate_fare_item, LAYOUT_ACTIVATEFAREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.card_view_products, LAYOUT_CARDVIEWPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_activate_fare, LAYOUT_FRAGMENTACTIVATEFARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_buy_tickets, LAYOUT_FRAGMENTBUYTICKETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_card_action, LAYOUT_FRAGMENTCARDACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_fare_capping, LAYOUT_FRAGMENTFARECAPPING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_remove_virtual_faremedium, LAYOUT_FRAGMENTREMOVEVIRTUALFAREMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_select_agency, LAYOUT_FRAGMENTSELECTAGENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_ticket_storage, LAYOUT_FRAGMENTTICKETSTORAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.fragment_upass, LAYOUT_FRAGMENTUPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.item_agency, LAYOUT_ITEMAGENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.item_fare_cap_in_progress, LAYOUT_ITEMFARECAPINPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.item_fare_cap_state_complete, LAYOUT_ITEMFARECAPSTATECOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.item_fare_cap_state_no_progress, LAYOUT_ITEMFARECAPSTATENOPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(co.tallato.sam.R.layout.ticket_storage_item_view, LAYOUT_TICKETSTORAGEITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new one-element list holding a fresh base adapters mapper on every call; the
    // capacity of 1 matches that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not in the table gives 0, fails the > 0 test and falls through to the null return. For
    // example, activate_fare_item maps to 1, so the LAYOUT_ACTIVATEFAREITEM case runs.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected tag, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with a "_0" suffix. Any other tag value
      // raises IllegalArgumentException, whose message names the layout and echoes the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVATEFAREITEM: {
          // equals is called on the string literal, so a non-String tag simply fails the match and
          // cannot cause a NullPointerException.
          if ("layout/activate_fare_item_0".equals(tag)) {
            return new ActivateFareItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activate_fare_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWPRODUCTS: {
          if ("layout/card_view_products_0".equals(tag)) {
            return new CardViewProductsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_view_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEFARE: {
          if ("layout/fragment_activate_fare_0".equals(tag)) {
            return new FragmentActivateFareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_fare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYTICKETS: {
          if ("layout/fragment_buy_tickets_0".equals(tag)) {
            return new FragmentBuyTicketsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDACTION: {
          if ("layout/fragment_card_action_0".equals(tag)) {
            return new FragmentCardActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARECAPPING: {
          if ("layout/fragment_fare_capping_0".equals(tag)) {
            return new FragmentFareCappingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fare_capping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEVIRTUALFAREMEDIUM: {
          if ("layout/fragment_remove_virtual_faremedium_0".equals(tag)) {
            return new FragmentRemoveVirtualFaremediumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_virtual_faremedium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTAGENCY: {
          if ("layout/fragment_select_agency_0".equals(tag)) {
            return new FragmentSelectAgencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSTORAGE: {
          if ("layout/fragment_ticket_storage_0".equals(tag)) {
            return new FragmentTicketStorageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPASS: {
          if ("layout/fragment_upass_0".equals(tag)) {
            return new FragmentUpassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upass is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENCY: {
          if ("layout/item_agency_0".equals(tag)) {
            return new ItemAgencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFARECAPINPROGRESS: {
          if ("layout/item_fare_cap_in_progress_0".equals(tag)) {
            return new ItemFareCapInProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_cap_in_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFARECAPSTATECOMPLETE: {
          if ("layout/item_fare_cap_state_complete_0".equals(tag)) {
            return new ItemFareCapStateCompleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_cap_state_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFARECAPSTATENOPROGRESS: {
          if ("layout/item_fare_cap_state_no_progress_0".equals(tag)) {
            return new ItemFareCapStateNoProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_cap_state_no_progress is invalid. Received: " + tag);
        }
        // This is the last table entry, code 17. A new layout needs three things: a new constant,
        // a put in the static block and a case here. If the put is missing, the id falls through
        // to null; if the case is missing, the switch is skipped.
        case  LAYOUT_TICKETSTORAGEITEMVIEW: {
          if ("layout/ticket_storage_item_view_0".equals(tag)) {
            return new TicketStorageItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_storage_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids outside the table, and for any code in the table that has no case in the
    // switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence; its value is never compared.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload never builds a binding. A known id with a tagged first view still returns
    // null; a known id whose first view has no tag throws.
    return null;
  }
}
