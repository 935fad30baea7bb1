/*
 * Connects layout resources to their binding classes. getDataBinder turns a layout resource id
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * string, and builds the matching binding implementation. getLayoutId goes the other way, from tag
 * string to resource id. convertBrIdToString turns BR ids back into names, and collectDependencies
 * adds the base adapters mapper as a dependency. All lookup tables are filled in static
 * initializers and are only read afterwards.
 */
package com.quadalor.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.databinding.ActivityVideosGalleryBindingImpl;
import com.quadalor.player.databinding.ItemLayoutGalleryBindingImpl;
import com.quadalor.player.databinding.MainPlayerBindingImpl;
import com.quadalor.player.databinding.PlayerControllsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEOSGALLERY = 1;

  private static final int LAYOUT_ITEMLAYOUTGALLERY = 2;

  private static final int LAYOUT_MAINPLAYER = 3;

  private static final int LAYOUT_PLAYERCONTROLLS = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadalor.player.R.layout.activity_videos_gallery, LAYOUT_ACTIVITYVIDEOSGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadalor.player.R.layout.item_layout_gallery, LAYOUT_ITEMLAYOUTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadalor.player.R.layout.main_player, LAYOUT_MAINPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadalor.player.R.layout.player_controlls, LAYOUT_PLAYERCONTROLLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layoutId not among the four registered layouts maps to 0, skips the switch and
    // reaches the null return.
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from, so a registered layout with
      // an untagged root view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOSGALLERY: {
          // The tag must equal this exact string, including the _0 suffix. A tag that is not a
          // String also fails equals and leads to the IllegalArgumentException.
          if ("layout/activity_videos_gallery_0".equals(tag)) {
            return new ActivityVideosGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videos_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTGALLERY: {
          if ("layout/item_layout_gallery_0".equals(tag)) {
            return new ItemLayoutGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPLAYER: {
          if ("layout/main_player_0".equals(tag)) {
            return new MainPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_player is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERCONTROLLS: {
          if ("layout/player_controlls_0".equals(tag)) {
            return new PlayerControllsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controlls is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null views array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a registered layout whose first view is tagged still returns
      // null; only a null tag on views[0] throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 here rather than being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 are not in the table and return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is held in a nested class, so it is filled only when it is first used; its keys
   * match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "file");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must be the same strings that getDataBinder compares against. A new layout needs an
     * entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, and a switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_videos_gallery_0", com.quadalor.player.R.layout.activity_videos_gallery);
      sKeys.put("layout/item_layout_gallery_0", com.quadalor.player.R.layout.item_layout_gallery);
      sKeys.put("layout/main_player_0", com.quadalor.player.R.layout.main_player);
      sKeys.put("layout/player_controlls_0", com.quadalor.player.R.layout.player_controlls);
    }
  }
}
