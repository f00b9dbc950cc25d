/*
 * Data-binding mapper with no layouts of its own, which hands lookups to the base-adapters mapper
 * through collectDependencies. The binder methods check the view tag only for layouts found in
 * layoutIds, and they always return null.
 */
package com.tt.czlcalendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // While layoutIds has no entry for layoutId, get returns 0, so the tag check is skipped and
    // null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // An empty or null array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null or unknown tag maps to 0. HashMap would accept a null key, but the result would still
    // be 0 here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Id 0 gives "_all", and any id without an entry gives null.
    return BrIdHolder.brIdNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lookups this mapper cannot answer go to the base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final class BrIdHolder {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public static final class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
