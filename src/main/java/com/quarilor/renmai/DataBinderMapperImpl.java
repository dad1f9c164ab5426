/*
 * Resolves the binding object for each of this module's 32 layouts and answers reverse lookups for
 * the data binding runtime. getDataBinder turns a layout resource ID into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact
 * "layout/<name>_0" string for that layout and constructs the matching BindingImpl; an ID not in
 * the table gives null. getLayoutId runs the other way, from tag string to resource ID, and
 * convertBrIdToString names BR field IDs. The LAYOUT_ constants, both lookup tables and the tag
 * literals in the switch must all list the same layouts.
 */
package com.quarilor.renmai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.databinding.ActivityAboutBindingImpl;
import com.quarilor.renmai.databinding.ActivityActivationWxBindingImpl;
import com.quarilor.renmai.databinding.ActivityBindAliPayBindingImpl;
import com.quarilor.renmai.databinding.ActivityBindPhoneBindingImpl;
import com.quarilor.renmai.databinding.ActivityBindWxBindingImpl;
import com.quarilor.renmai.databinding.ActivityFeedbackBindingImpl;
import com.quarilor.renmai.databinding.ActivityFullscreenWebBindingImpl;
import com.quarilor.renmai.databinding.ActivityInvitationBindingImpl;
import com.quarilor.renmai.databinding.ActivityLoginBindingImpl;
import com.quarilor.renmai.databinding.ActivityMainBindingImpl;
import com.quarilor.renmai.databinding.ActivityMainTopBarBaseBindingImpl;
import com.quarilor.renmai.databinding.ActivityMyCollectionBindingImpl;
import com.quarilor.renmai.databinding.ActivitySearchBindingImpl;
import com.quarilor.renmai.databinding.ActivityWebBindingImpl;
import com.quarilor.renmai.databinding.ActivityWelcomeBindingImpl;
import com.quarilor.renmai.databinding.ActivityWordsDetailsBindingImpl;
import com.quarilor.renmai.databinding.ActivityWordsListBindingImpl;
import com.quarilor.renmai.databinding.ActivityYhxyBindingImpl;
import com.quarilor.renmai.databinding.ActivityYszcBindingImpl;
import com.quarilor.renmai.databinding.DialogAppUpdateBindingImpl;
import com.quarilor.renmai.databinding.FragmentClazzBindingImpl;
import com.quarilor.renmai.databinding.FragmentHomeBindingImpl;
import com.quarilor.renmai.databinding.FragmentTranslationBindingImpl;
import com.quarilor.renmai.databinding.FragmentUserBindingImpl;
import com.quarilor.renmai.databinding.FragmentWebBindingImpl;
import com.quarilor.renmai.databinding.ItemClazzBindingImpl;
import com.quarilor.renmai.databinding.ItemClazzTextBindingImpl;
import com.quarilor.renmai.databinding.ItemSearchBindingImpl;
import com.quarilor.renmai.databinding.ItemWordsBindingImpl;
import com.quarilor.renmai.databinding.SearchItemBindingImpl;
import com.quarilor.renmai.databinding.SmLayoutBindingImpl;
import com.quarilor.renmai.databinding.ViewPictrueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * all instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 32 with no gaps and none is 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as "not one of these layouts". A new layout
   * therefore needs the next unused positive number here, a put in the static block and a case in
   * the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACTIVATIONWX = 2;

  private static final int LAYOUT_ACTIVITYBINDALIPAY = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYBINDWX = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFULLSCREENWEB = 7;

  private static final int LAYOUT_ACTIVITYINVITATION = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMAINTOPBARBASE = 11;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYWEB = 14;

  private static final int LAYOUT_ACTIVITYWELCOME = 15;

  private static final int LAYOUT_ACTIVITYWORDSDETAILS = 16;

  private static final int LAYOUT_ACTIVITYWORDSLIST = 17;

  private static final int LAYOUT_ACTIVITYYHXY = 18;

  private static final int LAYOUT_ACTIVITYYSZC = 19;

  private static final int LAYOUT_DIALOGAPPUPDATE = 20;

  private static final int LAYOUT_FRAGMENTCLAZZ = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTTRANSLATION = 23;

  private static final int LAYOUT_FRAGMENTUSER = 24;

  private static final int LAYOUT_FRAGMENTWEB = 25;

  private static final int LAYOUT_ITEMCLAZZ = 26;

  private static final int LAYOUT_ITEMCLAZZTEXT = 27;

  private static final int LAYOUT_ITEMSEARCH = 28;

  private static final int LAYOUT_ITEMWORDS = 29;

  private static final int LAYOUT_SEARCHITEM = 30;

  private static final int LAYOUT_SMLAYOUT = 31;

  /**
   * view_pictrue has the 32nd and highest index; the constant count, the initial capacities of 32
   * and the number of switch cases all agree.
   */
  private static final int LAYOUT_VIEWPICTRUE = 32;

  /**
   * Keyed by R.layout resource ID with the LAYOUT_ index as value; 32 is the starting capacity,
   * one slot per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table;
    // each resource ID appears once, and a repeated put would replace the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_wx, LAYOUT_ACTIVITYACTIVATIONWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_ali_pay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_wx, LAYOUT_ACTIVITYBINDWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_web, LAYOUT_ACTIVITYFULLSCREENWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_top_bar_base, LAYOUT_ACTIVITYMAINTOPBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words_details, LAYOUT_ACTIVITYWORDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words_list, LAYOUT_ACTIVITYWORDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yhxy, LAYOUT_ACTIVITYYHXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yszc, LAYOUT_ACTIVITYYSZC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clazz, LAYOUT_FRAGMENTCLAZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translation, LAYOUT_FRAGMENTTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clazz, LAYOUT_ITEMCLAZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clazz_text, LAYOUT_ITEMCLAZZTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_words, LAYOUT_ITEMWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_layout, LAYOUT_SMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pictrue, LAYOUT_VIEWPICTRUE);
  }

  /**
   * Returns a binding for a single-root layout, or null when layoutId is not in the table, which
   * tells the caller this mapper does not know the layout; a known ID with a wrong or missing tag
   * throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.activity_login gives 9, which selects case
    // LAYOUT_ACTIVITYLOGIN; an ID from another module gives the default 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so views of unknown layouts may carry any tag or
      // none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails with RuntimeException instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 32 has a case, and each case either returns a new binding or throws,
      // so no known layout falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Putting the constant first means equals is never called on the tag itself; it is false
          // when the tag is not a String or differs in any character, e.g.
          // "layout/activity_about_1" or "layout/activity_web_0".
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is built on every call; this method keeps no cache per view.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message carries the received tag, so a view inflated from one layout but passed
          // with another layout's ID shows both names in the error.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATIONWX: {
          if ("layout/activity_activation_wx_0".equals(tag)) {
            return new ActivityActivationWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALIPAY: {
          if ("layout/activity_bind_ali_pay_0".equals(tag)) {
            return new ActivityBindAliPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_ali_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWX: {
          if ("layout/activity_bind_wx_0".equals(tag)) {
            return new ActivityBindWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENWEB: {
          if ("layout/activity_fullscreen_web_0".equals(tag)) {
            return new ActivityFullscreenWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example: a view tagged "layout/activity_main_top_bar_base_0" passed with
        // R.layout.activity_main reaches this case and throws, because equals needs the whole
        // string, not a prefix.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTOPBARBASE: {
          if ("layout/activity_main_top_bar_base_0".equals(tag)) {
            return new ActivityMainTopBarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_top_bar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDSDETAILS: {
          if ("layout/activity_words_details_0".equals(tag)) {
            return new ActivityWordsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDSLIST: {
          if ("layout/activity_words_list_0".equals(tag)) {
            return new ActivityWordsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYHXY: {
          if ("layout/activity_yhxy_0".equals(tag)) {
            return new ActivityYhxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yhxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYSZC: {
          if ("layout/activity_yszc_0".equals(tag)) {
            return new ActivityYszcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yszc is invalid. Received: " + tag);
        }
        // The dialog layout is resolved the same way as the activity layouts; the caller must pass
        // the dialog's root view, whose tag has to be exactly this string.
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAZZ: {
          if ("layout/fragment_clazz_0".equals(tag)) {
            return new FragmentClazzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clazz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATION: {
          if ("layout/fragment_translation_0".equals(tag)) {
            return new FragmentTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Item layouts get no special handling: like every other case, each call creates a new
        // binding for the passed view.
        case  LAYOUT_ITEMCLAZZ: {
          if ("layout/item_clazz_0".equals(tag)) {
            return new ItemClazzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clazz is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAZZTEXT: {
          if ("layout/item_clazz_text_0".equals(tag)) {
            return new ItemClazzTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clazz_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDS: {
          if ("layout/item_words_0".equals(tag)) {
            return new ItemWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_words is invalid. Received: " + tag);
        }
        // search_item and item_search are separate layouts with separate indices 30 and 28; their
        // tags differ, so each case accepts only its own.
        case  LAYOUT_SEARCHITEM: {
          if ("layout/search_item_0".equals(tag)) {
            return new SearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SMLAYOUT: {
          if ("layout/sm_layout_0".equals(tag)) {
            return new SmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sm_layout is invalid. Received: " + tag);
        }
        // Last case, index 32; a layout added after it needs index 33, a put in both tables and a
        // case here.
        case  LAYOUT_VIEWPICTRUE: {
          if ("layout/view_pictrue_0".equals(tag)) {
            return new ViewPictrueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pictrue is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is when layoutId belongs to no layout listed
    // in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views; it returns null for null or empty
   * input, and also for every layout ID that passes the tag check, since the switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array never causes
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout with an untagged first view throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so control always leaves the switch and reaches return null, even for
      // the 32 known layouts.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/activity_login_0" back to R.layout.activity_login; a null tag or
   * one not in InnerLayoutIdLookup gives 0, the same "unknown" value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_login_1" is not a key, so tmpVal is null and the method returns 0
    // instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR field ID: 0 gives "_all", 1 gives "item", and any other ID gives null, which
   * SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding two mappers, the androidx base-adapters one first and
   * the com.base.library one second; this mapper does not handle layouts from those modules
   * itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built on first use of sKeys, not when
   * DataBinderMapperImpl loads; the entries must match the values in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys 0 and 1 are BR._all and BR.item; changing either BR value without this table makes
      // convertBrIdToString return null or the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Reverse of the forward table, from tag string to resource ID, also built on first use; each
   * key is the same literal checked in getDataBinder, so a tag change must be made in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Resource IDs are fully qualified with the package R class, giving the same R.layout values
      // that are put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_0", com.quarilor.renmai.R.layout.activity_about);
      sKeys.put("layout/activity_activation_wx_0", com.quarilor.renmai.R.layout.activity_activation_wx);
      sKeys.put("layout/activity_bind_ali_pay_0", com.quarilor.renmai.R.layout.activity_bind_ali_pay);
      sKeys.put("layout/activity_bind_phone_0", com.quarilor.renmai.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_wx_0", com.quarilor.renmai.R.layout.activity_bind_wx);
      sKeys.put("layout/activity_feedback_0", com.quarilor.renmai.R.layout.activity_feedback);
      sKeys.put("layout/activity_fullscreen_web_0", com.quarilor.renmai.R.layout.activity_fullscreen_web);
      sKeys.put("layout/activity_invitation_0", com.quarilor.renmai.R.layout.activity_invitation);
      sKeys.put("layout/activity_login_0", com.quarilor.renmai.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.quarilor.renmai.R.layout.activity_main);
      sKeys.put("layout/activity_main_top_bar_base_0", com.quarilor.renmai.R.layout.activity_main_top_bar_base);
      sKeys.put("layout/activity_my_collection_0", com.quarilor.renmai.R.layout.activity_my_collection);
      sKeys.put("layout/activity_search_0", com.quarilor.renmai.R.layout.activity_search);
      sKeys.put("layout/activity_web_0", com.quarilor.renmai.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.quarilor.renmai.R.layout.activity_welcome);
      sKeys.put("layout/activity_words_details_0", com.quarilor.renmai.R.layout.activity_words_details);
      sKeys.put("layout/activity_words_list_0", com.quarilor.renmai.R.layout.activity_words_list);
      sKeys.put("layout/activity_yhxy_0", com.quarilor.renmai.R.layout.activity_yhxy);
      sKeys.put("layout/activity_yszc_0", com.quarilor.renmai.R.layout.activity_yszc);
      sKeys.put("layout/dialog_app_update_0", com.quarilor.renmai.R.layout.dialog_app_update);
      sKeys.put("layout/fragment_clazz_0", com.quarilor.renmai.R.layout.fragment_clazz);
      sKeys.put("layout/fragment_home_0", com.quarilor.renmai.R.layout.fragment_home);
      sKeys.put("layout/fragment_translation_0", com.quarilor.renmai.R.layout.fragment_translation);
      sKeys.put("layout/fragment_user_0", com.quarilor.renmai.R.layout.fragment_user);
      sKeys.put("layout/fragment_web_0", com.quarilor.renmai.R.layout.fragment_web);
      sKeys.put("layout/item_clazz_0", com.quarilor.renmai.R.layout.item_clazz);
      sKeys.put("layout/item_clazz_text_0", com.quarilor.renmai.R.layout.item_clazz_text);
      sKeys.put("layout/item_search_0", com.quarilor.renmai.R.layout.item_search);
      sKeys.put("layout/item_words_0", com.quarilor.renmai.R.layout.item_words);
      sKeys.put("layout/search_item_0", com.quarilor.renmai.R.layout.search_item);
      sKeys.put("layout/sm_layout_0", com.quarilor.renmai.R.layout.sm_layout);
      // Last entry; there are 32 keys, one for each LAYOUT_ index, so every tag accepted by
      // getDataBinder also resolves here.
      sKeys.put("layout/view_pictrue_0", com.quarilor.renmai.R.layout.view_pictrue);
    }
  }
}
