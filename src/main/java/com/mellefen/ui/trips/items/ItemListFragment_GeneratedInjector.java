/*
 * Lets a Dagger component inject dependencies into an ItemListFragment instance.
 */
package com.mellefen.ui.trips.items;

public interface ItemListFragment_GeneratedInjector {
  void injectItemListFragment(ItemListFragment itemListFragment);
}
