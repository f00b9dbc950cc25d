package com.renvero;

import com.tyme.Culture;

/**
 * 文化抽象
 */
public abstract class AbstractCulture implements Culture {
  @Override
  public boolean equals(Object object) {
    // Equality compares name text, so any Culture with the same toString is equal.
    return (object instanceof Culture) && toString().equals(object.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  public int indexOf(int index, int size) {
    // Wraps into 0..size-1, e.g. indexOf(-1, 12) = 11. Size 0 throws.
    int i = index % size;
    return (i < 0) ? i + size : i;
  }

  @Override
  public String toString() {
    return getName();
  }
}
