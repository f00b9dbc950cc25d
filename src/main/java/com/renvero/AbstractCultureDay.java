package com.renvero;

import com.tyme.Culture;

/**
 * 文化日抽象
 */
public abstract class AbstractCultureDay extends AbstractCulture {
  /**
   * 文化
   */
  protected AbstractCulture culture;
  /**
   * 天数下标
   */
  protected int dayIndex;

  /**
   * 文化日抽象
   *
   * @param culture 文化
   * @param dayIndex 天数下标
   */
  public AbstractCultureDay(AbstractCulture culture, int dayIndex) {
    this.culture = culture;
    this.dayIndex = dayIndex;
  }

  public Culture getCulture() {
    return culture;
  }

  public int getDayIndex() {
    return dayIndex;
  }

  @Override
  public String getName() {
    return culture.getName();
  }

  @Override
  public String toString() {
    // dayIndex is zero-based but printed one-based, e.g. dayIndex 0 prints "<culture>第1天".
    return String.format("%s第%d天", culture, dayIndex + 1);
  }
}
