package com.mellefen.ui.trips.reorder;

public interface TodoFragment_GeneratedInjector {
  void injectTodoFragment(TodoFragment todoFragment);
}
