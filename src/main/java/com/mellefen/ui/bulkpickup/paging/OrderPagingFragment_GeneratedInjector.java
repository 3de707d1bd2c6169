/*
 * Declares the method that fills injected fields of an OrderPagingFragment.
 */
package com.mellefen.ui.bulkpickup.paging;

public interface OrderPagingFragment_GeneratedInjector {
  void injectOrderPagingFragment(OrderPagingFragment orderPagingFragment);
}
