/*
 * Adds NotificationDetailViewModel to two class-keyed map multibindings. One is a presence flag,
 * and the other binds the class to the instance as its ViewModel supertype.
 */
package com.mellefen.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationDetailViewModel_HiltModules {
  private NotificationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body, because the given view model is itself the ViewModel map value stored
     * under this class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationDetailViewModel.class)
    public abstract ViewModel binds(NotificationDetailViewModel vm);
  }
}
