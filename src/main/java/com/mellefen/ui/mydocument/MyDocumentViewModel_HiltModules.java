/*
 * Registers MyDocumentViewModel in two map multibindings keyed lazily by its class. One entry
 * marks the class as present, and the other maps the class to the view model typed as ViewModel.
 */
package com.mellefen.ui.mydocument;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyDocumentViewModel_HiltModules {
  private MyDocumentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no data; the map entry's class key records the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyDocumentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyDocumentViewModel.class)
    public abstract ViewModel binds(MyDocumentViewModel vm);
  }
}
