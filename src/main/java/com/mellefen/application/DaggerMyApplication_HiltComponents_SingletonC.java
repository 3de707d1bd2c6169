/*
 * Builds and wires the app's object graph with Dagger and Hilt: a root singleton component lazily
 * creates the long-lived objects (database, preferences, data source, repositories, connectivity
 * observer, worker factories) and hands them to a tree of child components for retained activity
 * state, activities, fragments, views, services and ViewModels. Each child keeps references to all
 * of its ancestors so its providers can call the singleton providers directly instead of copying
 * objects. Objects are made on demand by SwitchingProvider classes that choose a constructor by
 * integer id, and scoped ones are cached by DoubleCheck or SingleCheck wrappers. Android classes
 * receive fields through the inject methods, while ViewModels come from class-keyed provider maps
 * that Hilt's default ViewModel factory reads. Use starts with builder(), which must be given an
 * ApplicationContextModule before build().
 */
package com.mellefen.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.mellefen.assistants.EarningWidgetProvider;
import com.mellefen.assistants.EarningWidgetProvider_MembersInjector;
import com.mellefen.assistants.TripAppWidgetProvider;
import com.mellefen.assistants.TripAppWidgetProvider_MembersInjector;
import com.mellefen.dao.DataRepository;
import com.mellefen.dao.DataSource;
import com.mellefen.dao.FleetOwnerRepository;
import com.mellefen.dao.IDataSource;
import com.mellefen.dao.MitraRepository;
import com.mellefen.db.AppDatabase;
import com.mellefen.di.AppModule_ProvideAppDatabaseFactory;
import com.mellefen.di.AppModule_ProvideContextFactory;
import com.mellefen.di.AppModule_ProvideDataRepositoryFactory;
import com.mellefen.di.AppModule_ProvideFoDataRepositoryFactory;
import com.mellefen.di.AppModule_ProvideMitraRepositoryFactory;
import com.mellefen.di.AppModule_ProvideSessionManagerFactory;
import com.mellefen.di.AppModule_ProvideTripPreferenceFactory;
import com.mellefen.geo.HubGeoFenceReceiver;
import com.mellefen.geo.HubGeoFenceReceiver_MembersInjector;
import com.mellefen.preferences.SessionManager;
import com.mellefen.preferences.TripPreference;
import com.mellefen.service.BookingRequestService;
import com.mellefen.service.BookingRequestService_MembersInjector;
import com.mellefen.service.FileUploadService;
import com.mellefen.service.FileUploadService_MembersInjector;
import com.mellefen.service.MyFirebaseMessagingService;
import com.mellefen.service.MyFirebaseMessagingService_MembersInjector;
import com.mellefen.service.location.LocationService;
import com.mellefen.service.location.LocationService_MembersInjector;
import com.mellefen.ui.about.AboutActivity;
import com.mellefen.ui.about.AboutActivity_MembersInjector;
import com.mellefen.ui.accounts.AccountsFragment;
import com.mellefen.ui.accounts.AccountsViewModel;
import com.mellefen.ui.accounts.AccountsViewModel_HiltModules;
import com.mellefen.ui.activity.DriverHomeActivity;
import com.mellefen.ui.activity.MainViewModel;
import com.mellefen.ui.activity.MainViewModel_HiltModules;
import com.mellefen.ui.bank.AddAccountFragment;
import com.mellefen.ui.bank.BankAccountActivity;
import com.mellefen.ui.bank.BankAccountFragment;
import com.mellefen.ui.bank.BankAccountViewModel;
import com.mellefen.ui.bank.BankAccountViewModel_HiltModules;
import com.mellefen.ui.bank.PanViewFragment;
import com.mellefen.ui.bulkpickup.BulkPickUpViewModel;
import com.mellefen.ui.bulkpickup.BulkPickUpViewModel_HiltModules;
import com.mellefen.ui.bulkpickup.BulkPickupActivity;
import com.mellefen.ui.bulkpickup.HubDialogFragment;
import com.mellefen.ui.bulkpickup.HubSelectionFragment;
import com.mellefen.ui.bulkpickup.HubViewModel;
import com.mellefen.ui.bulkpickup.HubViewModel_HiltModules;
import com.mellefen.ui.bulkpickup.OrderBarcodeScanFragment;
import com.mellefen.ui.bulkpickup.OrderScanningFragment;
import com.mellefen.ui.bulkpickup.SummaryFragment;
import com.mellefen.ui.bulkpickup.paging.BpPagingViewModel;
import com.mellefen.ui.bulkpickup.paging.BpPagingViewModel_HiltModules;
import com.mellefen.ui.bulkpickup.paging.OrderPagingFragment;
import com.mellefen.ui.earnings.EarningComposeFragment;
import com.mellefen.ui.earnings.EarningPageFragment;
import com.mellefen.ui.earnings.EarningPagerFragment;
import com.mellefen.ui.earnings.EarningViewModel;
import com.mellefen.ui.earnings.EarningViewModel_HiltModules;
import com.mellefen.ui.fleetowner.FoHomeActivity;
import com.mellefen.ui.fleetowner.FoMainViewModel;
import com.mellefen.ui.fleetowner.FoMainViewModel_HiltModules;
import com.mellefen.ui.fleetowner.VendorDriverActivity;
import com.mellefen.ui.fleetowner.VendorDriverActivity_MembersInjector;
import com.mellefen.ui.fleetowner.drivers.FoDriverFragment;
import com.mellefen.ui.fleetowner.drivers.MyDriversFragment;
import com.mellefen.ui.fleetowner.drivers.add.InviteDriverFragment;
import com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel;
import com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel_HiltModules;
import com.mellefen.ui.fleetowner.drivers.invited.InvitedDriversFragment;
import com.mellefen.ui.fleetowner.drivers.requests.DriverRequestsFragment;
import com.mellefen.ui.fleetowner.drivers.selector.DriverListDialogFragment;
import com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel;
import com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel_HiltModules;
import com.mellefen.ui.fleetowner.me.MeFragment;
import com.mellefen.ui.fleetowner.me.edit.EditProfileFragment;
import com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel;
import com.mellefen.ui.fleetowner.trips.TripListFragment;
import com.mellefen.ui.fleetowner.trips.TripListViewModel;
import com.mellefen.ui.fleetowner.trips.TripListViewModel_HiltModules;
import com.mellefen.ui.fleetowner.vehicles.MyVehiclesFragment;
import com.mellefen.ui.fleetowner.vehicles.VehicleListDialogFragment;
import com.mellefen.ui.fleetowner.vehicles.add.AddVehicleFragment;
import com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel;
import com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel_HiltModules;
import com.mellefen.ui.gamification.GamificationActivity;
import com.mellefen.ui.gamification.GamificationProfileFragment;
import com.mellefen.ui.gamification.GamificationViewModel;
import com.mellefen.ui.gamification.GamificationViewModel_HiltModules;
import com.mellefen.ui.gamification.LeaderBoardsFragment;
import com.mellefen.ui.home.HomeFragment;
import com.mellefen.ui.inapp.FormViewModel;
import com.mellefen.ui.inapp.ImagePreviewDialogFragment;
import com.mellefen.ui.inapp.InAppFormDialogFragment;
import com.mellefen.ui.inapp.InAppFormPageFragment;
import com.mellefen.ui.inapp.InAppWebFormFragment;
import com.mellefen.ui.language.LanguageSelectionDialog;
import com.mellefen.ui.language.LanguageSelectionDialog_MembersInjector;
import com.mellefen.ui.login.ConfigBottomDialog;
import com.mellefen.ui.login.ConfigBottomDialog_MembersInjector;
import com.mellefen.ui.login.LegacyLoginFragment;
import com.mellefen.ui.login.LoginCallVerificationFragment;
import com.mellefen.ui.login.LoginStartupFragment;
import com.mellefen.ui.login.LoginViewModel;
import com.mellefen.ui.login.LoginViewModel_HiltModules;
import com.mellefen.ui.login.MobileLoginFragment;
import com.mellefen.ui.login.OTPLoginActivity;
import com.mellefen.ui.login.OTPLoginFragment;
import com.mellefen.ui.login.PinLoginFragment;
import com.mellefen.ui.login.RoleSelectorDialog;
import com.mellefen.ui.mitra.LoanDetailFragment;
import com.mellefen.ui.mitra.MitraHomeActivity;
import com.mellefen.ui.mitra.MitraViewModel;
import com.mellefen.ui.mitra.MitraViewModel_HiltModules;
import com.mellefen.ui.mitra.cart.CartFragment;
import com.mellefen.ui.mitra.cart.CheckoutFragment;
import com.mellefen.ui.mitra.history.OrderHistoryFragment;
import com.mellefen.ui.mitra.partners.PartnersFragment;
import com.mellefen.ui.mitra.products.ProductDetailFragment;
import com.mellefen.ui.mitra.products.ProductListFragment;
import com.mellefen.ui.mitra.products.ProductViewModel;
import com.mellefen.ui.mitra.products.ProductViewModel_HiltModules;
import com.mellefen.ui.mydocument.MyDocumentActivity;
import com.mellefen.ui.mydocument.MyDocumentViewModel;
import com.mellefen.ui.mydocument.MyDocumentViewModel_HiltModules;
import com.mellefen.ui.mydocument.list.DocumentListFragment;
import com.mellefen.ui.mydocument.list.MyDocumentFragment;
import com.mellefen.ui.mydocument.upload.OtherDocumentUploadFragment;
import com.mellefen.ui.notifications.NotificationDetailActivity;
import com.mellefen.ui.notifications.NotificationDetailViewModel;
import com.mellefen.ui.notifications.NotificationDetailViewModel_HiltModules;
import com.mellefen.ui.notifications.NotificationListFragment;
import com.mellefen.ui.pod.OfflinePODActivity;
import com.mellefen.ui.pod.OfflinePODViewModel;
import com.mellefen.ui.pod.OfflinePODViewModel_HiltModules;
import com.mellefen.ui.refer.CitySelectionViewModel;
import com.mellefen.ui.refer.CitySelectionViewModel_HiltModules;
import com.mellefen.ui.refer.ReferComposeActivity;
import com.mellefen.ui.refer.form.ReferFormViewModel;
import com.mellefen.ui.refer.form.ReferFormViewModel_HiltModules;
import com.mellefen.ui.refer.list.ReferViewModel;
import com.mellefen.ui.refer.list.ReferViewModel_HiltModules;
import com.mellefen.ui.reset.OTPResetFragment;
import com.mellefen.ui.reset.PinSetFragment;
import com.mellefen.ui.reset.ResetPinActivity;
import com.mellefen.ui.reset.ResetPinFragment;
import com.mellefen.ui.reset.ResetViewModel;
import com.mellefen.ui.reset.ResetViewModel_HiltModules;
import com.mellefen.ui.scan.CustomerSelectionFragment;
import com.mellefen.ui.scan.PackageListFragment;
import com.mellefen.ui.scan.PackageScanActivity;
import com.mellefen.ui.scan.PackageScanViewModel;
import com.mellefen.ui.scan.PackageScanViewModel_HiltModules;
import com.mellefen.ui.scan.PackageScanningFragment;
import com.mellefen.ui.setting.SettingsActivity;
import com.mellefen.ui.setting.SettingsFragment;
import com.mellefen.ui.setting.SettingsFragment_MembersInjector;
import com.mellefen.ui.signup.MobileSignUpFragment;
import com.mellefen.ui.signup.OTPSignUpFragment;
import com.mellefen.ui.signup.PinCreateFragment;
import com.mellefen.ui.signup.SignUpActivity;
import com.mellefen.ui.signup.SignUpCallVerificationFragment;
import com.mellefen.ui.signup.SignUpViewModel;
import com.mellefen.ui.signup.SignUpViewModel_HiltModules;
import com.mellefen.ui.signup.WelcomeActivity;
import com.mellefen.ui.signup.WelcomeActivity_MembersInjector;
import com.mellefen.ui.signup.document.DocFragViewModel;
import com.mellefen.ui.signup.document.DocFragViewModel_HiltModules;
import com.mellefen.ui.signup.document.DocumentFragment;
import com.mellefen.ui.signup.document.DocumentUploadActivity;
import com.mellefen.ui.signup.document.ObDocumentsFragment;
import com.mellefen.ui.signup.document.PhotoFragment;
import com.mellefen.ui.signup.document.RCDocumentFragment;
import com.mellefen.ui.splash.SplashActivity;
import com.mellefen.ui.splash.SplashViewModel;
import com.mellefen.ui.splash.SplashViewModel_HiltModules;
import com.mellefen.ui.terms.LegalFragment;
import com.mellefen.ui.terms.LegalViewModel;
import com.mellefen.ui.terms.LegalViewModel_HiltModules;
import com.mellefen.ui.trips.BookingRequestActivity;
import com.mellefen.ui.trips.BookingRequestActivity_MembersInjector;
import com.mellefen.ui.trips.ParkingChargeFragment;
import com.mellefen.ui.trips.ShipmentSelectionDialog;
import com.mellefen.ui.trips.TripActivity;
import com.mellefen.ui.trips.TripFragment;
import com.mellefen.ui.trips.TripViewModel;
import com.mellefen.ui.trips.TripViewModel_HiltModules;
import com.mellefen.ui.trips.assets.AssetCaptureFragment;
import com.mellefen.ui.trips.assets.AssetCaptureViewModel;
import com.mellefen.ui.trips.assets.AssetCaptureViewModel_HiltModules;
import com.mellefen.ui.trips.end.TripEndFragment;
import com.mellefen.ui.trips.form.FormViewModel_HiltModules;
import com.mellefen.ui.trips.form.TripFormFragment;
import com.mellefen.ui.trips.info.TripInfoFragment;
import com.mellefen.ui.trips.info.TripInfoViewModel;
import com.mellefen.ui.trips.info.TripInfoViewModel_HiltModules;
import com.mellefen.ui.trips.items.ItemListFragment;
import com.mellefen.ui.trips.items.ItemVerificationFragment;
import com.mellefen.ui.trips.items.ItemViewModel;
import com.mellefen.ui.trips.items.ItemViewModel_HiltModules;
import com.mellefen.ui.trips.loading.FinishLoadingFragment;
import com.mellefen.ui.trips.map.AllStopMapFragment;
import com.mellefen.ui.trips.map.TripMapViewModel;
import com.mellefen.ui.trips.map.TripMapViewModel_HiltModules;
import com.mellefen.ui.trips.payment.PaymentFragment;
import com.mellefen.ui.trips.payment.ShipmentPaymentFragment;
import com.mellefen.ui.trips.pod.PodDialogFragment;
import com.mellefen.ui.trips.qc.QcFragment;
import com.mellefen.ui.trips.reorder.StopFragment;
import com.mellefen.ui.trips.reorder.SummaryDeliverFragment;
import com.mellefen.ui.trips.reorder.TodoFragment;
import com.mellefen.ui.trips.shipment.ShipmentOptionFragment;
import com.mellefen.ui.trips.shipment.ShipmentOptionViewModel;
import com.mellefen.ui.trips.shipment.ShipmentOptionViewModel_HiltModules;
import com.mellefen.ui.user.edit.EditProfileActivity;
import com.mellefen.ui.user.edit.EditProfileActivity_MembersInjector;
import com.mellefen.ui.user.edit.EditProfileViewModel_HiltModules;
import com.mellefen.ui.user.request.FORequestFragment;
import com.mellefen.ui.user.request.FORequestViewModel;
import com.mellefen.ui.user.request.FORequestViewModel_HiltModules;
import com.mellefen.ui.user.trips.CompletedTripFragment;
import com.mellefen.ui.user.trips.MyTripPageFragment;
import com.mellefen.ui.user.trips.MyTripViewModel;
import com.mellefen.ui.user.trips.MyTripViewModel_HiltModules;
import com.mellefen.utilities.ConnectivityObserver;
import com.mellefen.utilities.NetworkConnectivityObserver;
import com.mellefen.worker.DutyStatusWorker;
import com.mellefen.worker.DutyStatusWorker_AssistedFactory;
import com.mellefen.worker.GPSStatusWorker;
import com.mellefen.worker.GPSStatusWorker_AssistedFactory;
import com.mellefen.worker.GeofenceWorker;
import com.mellefen.worker.GeofenceWorker_AssistedFactory;
import com.mellefen.worker.ImageNotificationWorker;
import com.mellefen.worker.ImageNotificationWorker_AssistedFactory;
import com.mellefen.worker.StatusSyncWorker;
import com.mellefen.worker.StatusSyncWorker_AssistedFactory;
import com.mellefen.worker.TripTimeExceedWorker;
import com.mellefen.worker.TripTimeExceedWorker_AssistedFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

/**
 * Root of the graph and its only public entry point; every nested component below is private and
 * reached through SingletonCImpl or one of its children.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private and empty, so no instance of the outer class exists; all use goes
   * through the static builder() method and the nested types.
   */
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a separate Builder, and each build() makes a separate SingletonCImpl with
   * its own caches, so two built components would hold two AppDatabase, two SessionManager and two
   * DataRepository instances rather than sharing them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root component needs; setters return the same Builder so calls can
   * be chained before build().
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() refuses to proceed while it
     * is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Calling this twice keeps only the last module passed in; the earlier one is dropped without
     * any check.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Dagger's checkNotNull throws NullPointerException for a null argument, so a null module
      // fails here rather than later inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Produces the root component; nothing is created yet besides the provider objects, since
     * initialize only assigns lazy wrappers.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      // Throws an IllegalStateException naming ApplicationContextModule when the setter was never
      // called, so a forgotten module surfaces at startup instead of as a null dereference on the
      // first get().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The module is handed to the constructor, which stores it and then runs initialize; every
      // Application and Context later given to objects is derived from this module.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the component of a View that sits inside a Fragment; it receives all four
   * ancestors from FragmentCImpl and only needs the view itself before build().
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The one mutable field; set by view() and checked by build(), so a builder used without
     * view() cannot produce a component.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException here, so the build() check below only fires when
      // view() was never called at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with an exception naming View when no view was supplied; this is the only
      // requirement for this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The ancestors are passed unchanged, so the new component shares the same singleton,
      // retained, activity and fragment components as the fragment that created it.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for a view inside a fragment; it stores its ancestors but declares no bindings or
   * inject methods of its own, so anything a view needs comes from the ancestor fields.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View argument is accepted but not kept in a field; only the four ancestor references are
     * stored.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for a fragment's component, created by ActivityCImpl.fragmentComponentBuilder() with
   * that activity's ancestors already filled in; only the fragment must be supplied.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Holds the fragment passed to fragment(); build() checks it is set before creating
     * FragmentCImpl.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null immediately with NullPointerException, so only a missing call reaches the
      // build-time requirement check.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Fails with an exception naming Fragment when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new fragment component shares its activity's ActivityCImpl, which is how fragment
      // ViewModels end up under the same retained component as the host activity.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view attached directly to an activity, without a fragment ancestor; it therefore
   * carries only the singleton, retained and activity components.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set by view(); the build() check below requires it before a ViewCImpl is made.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view throws NullPointerException here instead of being stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      // Fails with an exception naming View when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Component for an activity-hosted view; like the fragment-hosted variant it stores ancestors
   * only and adds no bindings.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The View parameter is not stored; only the three ancestor references are kept.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builder for an activity component, handed out by ActivityRetainedCImpl so that every activity
   * component is tied to the retained component that outlives configuration changes.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Holds the activity passed to activity(); required by build().
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Fails with an exception naming Activity when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity itself is passed on but ActivityCImpl keeps only the singleton and retained
      // references.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component: it injects fields into activities, creates fragment and view
   * builders, and supplies the ViewModel key set and factory that Hilt uses for this activity and
   * its fragments.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to FragmentCBuilder and ViewCBuilder so that child components can
     * reach this activity component through a named field.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is not stored; the component needs only its ancestors to serve every
     * binding it offers.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the current ViewModel key set with a fresh ViewModelCBuilder bound to this activity's
     * retained component; the factory uses the keys to decide which ViewModel classes it builds
     * through a new ViewModelCImpl, so those ViewModels draw on the same singletons as the
     * activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a new 40-entry map on each call, with keys held as class-name strings from
     * LazyClassKeyProvider; LazyClassKeyMap turns a Class lookup into a name comparison, so a
     * lookup of TripViewModel.class matches the string naming com.mellefen.ui.trips.TripViewModel,
     * and a class absent from this list gets no entry.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(40).put(LazyClassKeyProvider.com_mellefen_ui_accounts_AccountsViewModel, AccountsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_vehicles_add_AddVehicleViewModel, AddVehicleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_assets_AssetCaptureViewModel, AssetCaptureViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_bank_BankAccountViewModel, BankAccountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_bulkpickup_paging_BpPagingViewModel, BpPagingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_bulkpickup_BulkPickUpViewModel, BulkPickUpViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_refer_CitySelectionViewModel, CitySelectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_signup_document_DocFragViewModel, DocFragViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_drivers_selector_DriverListviewModel, DriverListviewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_earnings_EarningViewModel, EarningViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_me_edit_EditProfileViewModel, com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_user_edit_EditProfileViewModel, EditProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_user_request_FORequestViewModel, FORequestViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_FoMainViewModel, FoMainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_inapp_FormViewModel, com.mellefen.ui.inapp.FormViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_form_FormViewModel, FormViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_gamification_GamificationViewModel, GamificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_bulkpickup_HubViewModel, HubViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_drivers_add_InviteDriverViewModel, InviteDriverViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_items_ItemViewModel, ItemViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_terms_LegalViewModel, LegalViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_activity_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_mitra_MitraViewModel, MitraViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_mydocument_MyDocumentViewModel, MyDocumentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_user_trips_MyTripViewModel, MyTripViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_notifications_NotificationDetailViewModel, NotificationDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_pod_OfflinePODViewModel, OfflinePODViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_scan_PackageScanViewModel, PackageScanViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_mitra_products_ProductViewModel, ProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_refer_form_ReferFormViewModel, ReferFormViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_refer_list_ReferViewModel, ReferViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_reset_ResetViewModel, ResetViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_shipment_ShipmentOptionViewModel, ShipmentOptionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_signup_SignUpViewModel, SignUpViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_info_TripInfoViewModel, TripInfoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_trips_TripListViewModel, TripListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_map_TripMapViewModel, TripMapViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mellefen_ui_trips_TripViewModel, TripViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Each call returns a new builder; the caller must set both a SavedStateHandle and a
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component so every fragment component it makes sees the same activity
      // and retained components.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Gives activity-hosted views the same three ancestors; views inside fragments use the
      // fragment's builder instead.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Delegates to the private helper that sets the database, session and trip preference fields.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    /**
     * BankAccountActivity has nothing to receive from this component, so the body is empty; the
     * method exists because ActivityC declares it and Hilt calls it for every such activity.
     */
    @Override
    public void injectBankAccountActivity(BankAccountActivity bankAccountActivity) {
    }

    /**
     * Delegates to the helper that sets the activity's data source field.
     */
    @Override
    public void injectBookingRequestActivity(BookingRequestActivity bookingRequestActivity) {
      injectBookingRequestActivity2(bookingRequestActivity);
    }

    @Override
    public void injectBulkPickupActivity(BulkPickupActivity bulkPickupActivity) {
    }

    @Override
    public void injectDocumentUploadActivity(DocumentUploadActivity documentUploadActivity) {
    }

    /**
     * Empty like the other bodies here: nothing is set on DriverHomeActivity by this component, so
     * anything it needs must come from a ViewModel or be created by the activity itself.
     */
    @Override
    public void injectDriverHomeActivity(DriverHomeActivity driverHomeActivity) {
    }

    /**
     * Delegates to the helper that sets the shared IDataSource on the activity.
     */
    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity2(editProfileActivity);
    }

    @Override
    public void injectFoHomeActivity(FoHomeActivity foHomeActivity) {
    }

    @Override
    public void injectGamificationActivity(GamificationActivity gamificationActivity) {
    }

    @Override
    public void injectMitraHomeActivity(MitraHomeActivity mitraHomeActivity) {
    }

    @Override
    public void injectMyDocumentActivity(MyDocumentActivity myDocumentActivity) {
    }

    @Override
    public void injectNotificationDetailActivity(NotificationDetailActivity notificationDetailActivity) {
    }

    @Override
    public void injectOTPLoginActivity(OTPLoginActivity otpLoginActivity) {
    }

    @Override
    public void injectOfflinePODActivity(OfflinePODActivity offlinePODActivity) {
    }

    @Override
    public void injectPackageScanActivity(PackageScanActivity packageScanActivity) {
    }

    @Override
    public void injectReferComposeActivity(ReferComposeActivity referComposeActivity) {
    }

    @Override
    public void injectResetPinActivity(ResetPinActivity resetPinActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectSignUpActivity(SignUpActivity signUpActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectTripActivity(TripActivity tripActivity) {
    }

    /**
     * Delegates to the helper that sets the connectivity observer field.
     */
    @Override
    public void injectVendorDriverActivity(VendorDriverActivity vendorDriverActivity) {
      injectVendorDriverActivity2(vendorDriverActivity);
    }

    /**
     * Delegates to the helper that sets the session manager field.
     */
    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    /**
     * Each get() on a DoubleCheck provider builds its object on the first call and returns the
     * cached one afterwards, so the first activity injected here pays for opening AppDatabase
     * while later activities share that same instance.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivity_MembersInjector.injectAppDatabase(instance, singletonCImpl.provideAppDatabaseProvider.get());
      AboutActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      AboutActivity_MembersInjector.injectTripPreference(instance, singletonCImpl.provideTripPreferenceProvider.get());
      // The instance is returned for chaining, though the public inject method ignores the result.
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      // Receives the same SessionManager instance that services, workers and ViewModels get, so
      // preference changes made through one holder are seen by all.
      WelcomeActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    private EditProfileActivity injectEditProfileActivity2(EditProfileActivity instance) {
      // bindDataSourceProvider exposes the single DataSource as IDataSource, so this activity
      // shares the data source that the repositories were built on.
      EditProfileActivity_MembersInjector.injectActivityDataSource(instance, singletonCImpl.bindDataSourceProvider.get());
      return instance;
    }

    private VendorDriverActivity injectVendorDriverActivity2(VendorDriverActivity instance) {
      // The ConnectivityObserver given here is the one NetworkConnectivityObserver cached in the
      // singleton component, the same object DataRepository received.
      VendorDriverActivity_MembersInjector.injectConnectivityObserver(instance, singletonCImpl.bindNetworkConnectivityProvider.get());
      return instance;
    }

    private BookingRequestActivity injectBookingRequestActivity2(BookingRequestActivity instance) {
      // Same shared IDataSource as EditProfileActivity; both activities read from one DataSource.
      BookingRequestActivity_MembersInjector.injectActivityDataSource(instance, singletonCImpl.bindDataSourceProvider.get());
      return instance;
    }

    /**
     * Holds the class-name strings used as ViewModel keys by getViewModelKeys; each string must
     * equal Class.getName() of its ViewModel, otherwise a LazyClassKeyMap lookup by that class
     * finds nothing.
     */
    private static final class LazyClassKeyProvider {
      static String com_mellefen_ui_trips_assets_AssetCaptureViewModel = "com.mellefen.ui.trips.assets.AssetCaptureViewModel";

      static String com_mellefen_ui_scan_PackageScanViewModel = "com.mellefen.ui.scan.PackageScanViewModel";

      static String com_mellefen_ui_fleetowner_vehicles_add_AddVehicleViewModel = "com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel";

      static String com_mellefen_ui_fleetowner_trips_TripListViewModel = "com.mellefen.ui.fleetowner.trips.TripListViewModel";

      static String com_mellefen_ui_trips_TripViewModel = "com.mellefen.ui.trips.TripViewModel";

      /**
       * The trips.form and inapp FormViewModel classes share a simple name, so only their full
       * package names keep their keys apart; the same holds for the two EditProfileViewModel
       * entries.
       */
      static String com_mellefen_ui_trips_form_FormViewModel = "com.mellefen.ui.trips.form.FormViewModel";

      static String com_mellefen_ui_accounts_AccountsViewModel = "com.mellefen.ui.accounts.AccountsViewModel";

      static String com_mellefen_ui_inapp_FormViewModel = "com.mellefen.ui.inapp.FormViewModel";

      static String com_mellefen_ui_bulkpickup_paging_BpPagingViewModel = "com.mellefen.ui.bulkpickup.paging.BpPagingViewModel";

      static String com_mellefen_ui_mitra_MitraViewModel = "com.mellefen.ui.mitra.MitraViewModel";

      static String com_mellefen_ui_user_edit_EditProfileViewModel = "com.mellefen.ui.user.edit.EditProfileViewModel";

      static String com_mellefen_ui_reset_ResetViewModel = "com.mellefen.ui.reset.ResetViewModel";

      static String com_mellefen_ui_activity_MainViewModel = "com.mellefen.ui.activity.MainViewModel";

      static String com_mellefen_ui_trips_map_TripMapViewModel = "com.mellefen.ui.trips.map.TripMapViewModel";

      static String com_mellefen_ui_gamification_GamificationViewModel = "com.mellefen.ui.gamification.GamificationViewModel";

      static String com_mellefen_ui_mydocument_MyDocumentViewModel = "com.mellefen.ui.mydocument.MyDocumentViewModel";

      static String com_mellefen_ui_earnings_EarningViewModel = "com.mellefen.ui.earnings.EarningViewModel";

      static String com_mellefen_ui_trips_shipment_ShipmentOptionViewModel = "com.mellefen.ui.trips.shipment.ShipmentOptionViewModel";

      static String com_mellefen_ui_notifications_NotificationDetailViewModel = "com.mellefen.ui.notifications.NotificationDetailViewModel";

      static String com_mellefen_ui_splash_SplashViewModel = "com.mellefen.ui.splash.SplashViewModel";

      static String com_mellefen_ui_refer_CitySelectionViewModel = "com.mellefen.ui.refer.CitySelectionViewModel";

      static String com_mellefen_ui_fleetowner_drivers_add_InviteDriverViewModel = "com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel";

      static String com_mellefen_ui_fleetowner_me_edit_EditProfileViewModel = "com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel";

      static String com_mellefen_ui_fleetowner_drivers_selector_DriverListviewModel = "com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel";

      static String com_mellefen_ui_user_trips_MyTripViewModel = "com.mellefen.ui.user.trips.MyTripViewModel";

      static String com_mellefen_ui_user_request_FORequestViewModel = "com.mellefen.ui.user.request.FORequestViewModel";

      static String com_mellefen_ui_mitra_products_ProductViewModel = "com.mellefen.ui.mitra.products.ProductViewModel";

      static String com_mellefen_ui_refer_form_ReferFormViewModel = "com.mellefen.ui.refer.form.ReferFormViewModel";

      static String com_mellefen_ui_trips_info_TripInfoViewModel = "com.mellefen.ui.trips.info.TripInfoViewModel";

      static String com_mellefen_ui_signup_document_DocFragViewModel = "com.mellefen.ui.signup.document.DocFragViewModel";

      static String com_mellefen_ui_bank_BankAccountViewModel = "com.mellefen.ui.bank.BankAccountViewModel";

      static String com_mellefen_ui_pod_OfflinePODViewModel = "com.mellefen.ui.pod.OfflinePODViewModel";

      static String com_mellefen_ui_bulkpickup_BulkPickUpViewModel = "com.mellefen.ui.bulkpickup.BulkPickUpViewModel";

      static String com_mellefen_ui_fleetowner_FoMainViewModel = "com.mellefen.ui.fleetowner.FoMainViewModel";

      static String com_mellefen_ui_terms_LegalViewModel = "com.mellefen.ui.terms.LegalViewModel";

      static String com_mellefen_ui_bulkpickup_HubViewModel = "com.mellefen.ui.bulkpickup.HubViewModel";

      static String com_mellefen_ui_signup_SignUpViewModel = "com.mellefen.ui.signup.SignUpViewModel";

      static String com_mellefen_ui_trips_items_ItemViewModel = "com.mellefen.ui.trips.items.ItemViewModel";

      static String com_mellefen_ui_refer_list_ReferViewModel = "com.mellefen.ui.refer.list.ReferViewModel";

      static String com_mellefen_ui_login_LoginViewModel = "com.mellefen.ui.login.LoginViewModel";

      AssetCaptureViewModel com_mellefen_ui_trips_assets_AssetCaptureViewModel2;

      PackageScanViewModel com_mellefen_ui_scan_PackageScanViewModel2;

      AddVehicleViewModel com_mellefen_ui_fleetowner_vehicles_add_AddVehicleViewModel2;

      TripListViewModel com_mellefen_ui_fleetowner_trips_TripListViewModel2;

      TripViewModel com_mellefen_ui_trips_TripViewModel2;

      com.mellefen.ui.trips.form.FormViewModel com_mellefen_ui_trips_form_FormViewModel2;

      AccountsViewModel com_mellefen_ui_accounts_AccountsViewModel2;

      FormViewModel com_mellefen_ui_inapp_FormViewModel2;

      BpPagingViewModel com_mellefen_ui_bulkpickup_paging_BpPagingViewModel2;

      MitraViewModel com_mellefen_ui_mitra_MitraViewModel2;

      com.mellefen.ui.user.edit.EditProfileViewModel com_mellefen_ui_user_edit_EditProfileViewModel2;

      ResetViewModel com_mellefen_ui_reset_ResetViewModel2;

      MainViewModel com_mellefen_ui_activity_MainViewModel2;

      TripMapViewModel com_mellefen_ui_trips_map_TripMapViewModel2;

      GamificationViewModel com_mellefen_ui_gamification_GamificationViewModel2;

      MyDocumentViewModel com_mellefen_ui_mydocument_MyDocumentViewModel2;

      EarningViewModel com_mellefen_ui_earnings_EarningViewModel2;

      ShipmentOptionViewModel com_mellefen_ui_trips_shipment_ShipmentOptionViewModel2;

      NotificationDetailViewModel com_mellefen_ui_notifications_NotificationDetailViewModel2;

      SplashViewModel com_mellefen_ui_splash_SplashViewModel2;

      CitySelectionViewModel com_mellefen_ui_refer_CitySelectionViewModel2;

      InviteDriverViewModel com_mellefen_ui_fleetowner_drivers_add_InviteDriverViewModel2;

      EditProfileViewModel com_mellefen_ui_fleetowner_me_edit_EditProfileViewModel2;

      DriverListviewModel com_mellefen_ui_fleetowner_drivers_selector_DriverListviewModel2;

      MyTripViewModel com_mellefen_ui_user_trips_MyTripViewModel2;

      FORequestViewModel com_mellefen_ui_user_request_FORequestViewModel2;

      ProductViewModel com_mellefen_ui_mitra_products_ProductViewModel2;

      ReferFormViewModel com_mellefen_ui_refer_form_ReferFormViewModel2;

      TripInfoViewModel com_mellefen_ui_trips_info_TripInfoViewModel2;

      DocFragViewModel com_mellefen_ui_signup_document_DocFragViewModel2;

      BankAccountViewModel com_mellefen_ui_bank_BankAccountViewModel2;

      OfflinePODViewModel com_mellefen_ui_pod_OfflinePODViewModel2;

      BulkPickUpViewModel com_mellefen_ui_bulkpickup_BulkPickUpViewModel2;

      FoMainViewModel com_mellefen_ui_fleetowner_FoMainViewModel2;

      LegalViewModel com_mellefen_ui_terms_LegalViewModel2;

      HubViewModel com_mellefen_ui_bulkpickup_HubViewModel2;

      SignUpViewModel com_mellefen_ui_signup_SignUpViewModel2;

      ItemViewModel com_mellefen_ui_trips_items_ItemViewModel2;

      ReferViewModel com_mellefen_ui_refer_list_ReferViewModel2;

      LoginViewModel com_mellefen_ui_login_LoginViewModel2;
    }
  }

  /**
   * Builder for a ViewModel component; Hilt's factory supplies the SavedStateHandle and lifecycle
   * of the ViewModel being created before calling build().
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Filled by savedStateHandle(); build() requires it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Filled by viewModelLifecycle(); build() requires it too.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws NullPointerException here.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn, so a builder missing both fails on the
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle becomes a field of the new component and is passed into every ViewModel that
      // takes one.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One ViewModel component per creation request: it holds that request's SavedStateHandle and a
   * provider for each of the 40 ViewModel classes, all backed by a single SwitchingProvider class.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Every ViewModel built by this component instance that takes a SavedStateHandle receives this
     * same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel;
     * keeping one instance across calls is left to whoever stores the result.
     */
    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<AddVehicleViewModel> addVehicleViewModelProvider;

    private Provider<AssetCaptureViewModel> assetCaptureViewModelProvider;

    private Provider<BankAccountViewModel> bankAccountViewModelProvider;

    private Provider<BpPagingViewModel> bpPagingViewModelProvider;

    private Provider<BulkPickUpViewModel> bulkPickUpViewModelProvider;

    private Provider<CitySelectionViewModel> citySelectionViewModelProvider;

    private Provider<DocFragViewModel> docFragViewModelProvider;

    private Provider<DriverListviewModel> driverListviewModelProvider;

    private Provider<EarningViewModel> earningViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<com.mellefen.ui.user.edit.EditProfileViewModel> editProfileViewModelProvider2;

    private Provider<FORequestViewModel> fORequestViewModelProvider;

    private Provider<FoMainViewModel> foMainViewModelProvider;

    private Provider<com.mellefen.ui.inapp.FormViewModel> formViewModelProvider;

    private Provider<com.mellefen.ui.trips.form.FormViewModel> formViewModelProvider2;

    private Provider<GamificationViewModel> gamificationViewModelProvider;

    private Provider<HubViewModel> hubViewModelProvider;

    private Provider<InviteDriverViewModel> inviteDriverViewModelProvider;

    private Provider<ItemViewModel> itemViewModelProvider;

    private Provider<LegalViewModel> legalViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MitraViewModel> mitraViewModelProvider;

    private Provider<MyDocumentViewModel> myDocumentViewModelProvider;

    private Provider<MyTripViewModel> myTripViewModelProvider;

    private Provider<NotificationDetailViewModel> notificationDetailViewModelProvider;

    private Provider<OfflinePODViewModel> offlinePODViewModelProvider;

    private Provider<PackageScanViewModel> packageScanViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ReferFormViewModel> referFormViewModelProvider;

    private Provider<ReferViewModel> referViewModelProvider;

    private Provider<ResetViewModel> resetViewModelProvider;

    private Provider<ShipmentOptionViewModel> shipmentOptionViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TripInfoViewModel> tripInfoViewModelProvider;

    private Provider<TripListViewModel> tripListViewModelProvider;

    private Provider<TripMapViewModel> tripMapViewModelProvider;

    private Provider<TripViewModel> tripViewModelProvider;

    /**
     * Stores the ancestors and the handle, then calls initialize to create the providers.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 to 39 in field order, which follows the alphabetical order of the class simple
     * names; the switch in SwitchingProvider.get must use the same numbers, e.g.
     * loginViewModelProvider gets id 21 and case 21 builds LoginViewModel, and a mismatch would
     * hand a caller the wrong ViewModel type through the unchecked cast.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addVehicleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.assetCaptureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bankAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bpPagingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bulkPickUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.citySelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.docFragViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.driverListviewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.earningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      // Ids 10 and 11 both build classes named EditProfileViewModel: 10 is the imported
      // fleetowner.me.edit class, 11 the fully qualified user.edit class.
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.editProfileViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.fORequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.foMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // Ids 14 and 15 split the two FormViewModel classes the same way: 14 is the imported inapp
      // class, 15 the trips.form class.
      this.formViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.formViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.gamificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.hubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.inviteDriverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.itemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.legalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.mitraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.myDocumentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.myTripViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.notificationDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.offlinePODViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.packageScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.productViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.referFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.referViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.resetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.shipmentOptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.tripInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.tripListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.tripMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.tripViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
    }

    /**
     * Builds a Class-to-provider map from the same 40 name strings; the raw Provider casts let a
     * Provider of a concrete ViewModel sit in a map typed for Provider of ViewModel, e.g. a lookup
     * of ProductViewModel.class returns productViewModelProvider, whose get() runs case 29 and
     * builds ProductViewModel with the shared MitraRepository.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(40).put(LazyClassKeyProvider.com_mellefen_ui_accounts_AccountsViewModel, ((Provider) accountsViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_vehicles_add_AddVehicleViewModel, ((Provider) addVehicleViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_assets_AssetCaptureViewModel, ((Provider) assetCaptureViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_bank_BankAccountViewModel, ((Provider) bankAccountViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_bulkpickup_paging_BpPagingViewModel, ((Provider) bpPagingViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_bulkpickup_BulkPickUpViewModel, ((Provider) bulkPickUpViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_refer_CitySelectionViewModel, ((Provider) citySelectionViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_signup_document_DocFragViewModel, ((Provider) docFragViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_drivers_selector_DriverListviewModel, ((Provider) driverListviewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_earnings_EarningViewModel, ((Provider) earningViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_me_edit_EditProfileViewModel, ((Provider) editProfileViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_user_edit_EditProfileViewModel, ((Provider) editProfileViewModelProvider2)).put(LazyClassKeyProvider.com_mellefen_ui_user_request_FORequestViewModel, ((Provider) fORequestViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_FoMainViewModel, ((Provider) foMainViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_inapp_FormViewModel, ((Provider) formViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_form_FormViewModel, ((Provider) formViewModelProvider2)).put(LazyClassKeyProvider.com_mellefen_ui_gamification_GamificationViewModel, ((Provider) gamificationViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_bulkpickup_HubViewModel, ((Provider) hubViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_drivers_add_InviteDriverViewModel, ((Provider) inviteDriverViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_items_ItemViewModel, ((Provider) itemViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_terms_LegalViewModel, ((Provider) legalViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_activity_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_mitra_MitraViewModel, ((Provider) mitraViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_mydocument_MyDocumentViewModel, ((Provider) myDocumentViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_user_trips_MyTripViewModel, ((Provider) myTripViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_notifications_NotificationDetailViewModel, ((Provider) notificationDetailViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_pod_OfflinePODViewModel, ((Provider) offlinePODViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_scan_PackageScanViewModel, ((Provider) packageScanViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_mitra_products_ProductViewModel, ((Provider) productViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_refer_form_ReferFormViewModel, ((Provider) referFormViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_refer_list_ReferViewModel, ((Provider) referViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_reset_ResetViewModel, ((Provider) resetViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_shipment_ShipmentOptionViewModel, ((Provider) shipmentOptionViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_signup_SignUpViewModel, ((Provider) signUpViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_info_TripInfoViewModel, ((Provider) tripInfoViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_fleetowner_trips_TripListViewModel, ((Provider) tripListViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_map_TripMapViewModel, ((Provider) tripMapViewModelProvider)).put(LazyClassKeyProvider.com_mellefen_ui_trips_TripViewModel, ((Provider) tripViewModelProvider)).build());
    }

    /**
     * Returns an empty map, so none of the 40 ViewModels is created through an assisted factory
     * with runtime arguments.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A second copy of the same class-name strings, private to ViewModelCImpl; both copies must
     * name the same classes or the key set and the provider map will disagree.
     */
    private static final class LazyClassKeyProvider {
      static String com_mellefen_ui_trips_assets_AssetCaptureViewModel = "com.mellefen.ui.trips.assets.AssetCaptureViewModel";

      static String com_mellefen_ui_scan_PackageScanViewModel = "com.mellefen.ui.scan.PackageScanViewModel";

      static String com_mellefen_ui_fleetowner_vehicles_add_AddVehicleViewModel = "com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel";

      static String com_mellefen_ui_fleetowner_trips_TripListViewModel = "com.mellefen.ui.fleetowner.trips.TripListViewModel";

      static String com_mellefen_ui_trips_TripViewModel = "com.mellefen.ui.trips.TripViewModel";

      static String com_mellefen_ui_trips_form_FormViewModel = "com.mellefen.ui.trips.form.FormViewModel";

      static String com_mellefen_ui_accounts_AccountsViewModel = "com.mellefen.ui.accounts.AccountsViewModel";

      static String com_mellefen_ui_inapp_FormViewModel = "com.mellefen.ui.inapp.FormViewModel";

      static String com_mellefen_ui_bulkpickup_paging_BpPagingViewModel = "com.mellefen.ui.bulkpickup.paging.BpPagingViewModel";

      static String com_mellefen_ui_mitra_MitraViewModel = "com.mellefen.ui.mitra.MitraViewModel";

      static String com_mellefen_ui_user_edit_EditProfileViewModel = "com.mellefen.ui.user.edit.EditProfileViewModel";

      static String com_mellefen_ui_reset_ResetViewModel = "com.mellefen.ui.reset.ResetViewModel";

      static String com_mellefen_ui_activity_MainViewModel = "com.mellefen.ui.activity.MainViewModel";

      static String com_mellefen_ui_trips_map_TripMapViewModel = "com.mellefen.ui.trips.map.TripMapViewModel";

      static String com_mellefen_ui_gamification_GamificationViewModel = "com.mellefen.ui.gamification.GamificationViewModel";

      static String com_mellefen_ui_mydocument_MyDocumentViewModel = "com.mellefen.ui.mydocument.MyDocumentViewModel";

      static String com_mellefen_ui_earnings_EarningViewModel = "com.mellefen.ui.earnings.EarningViewModel";

      static String com_mellefen_ui_trips_shipment_ShipmentOptionViewModel = "com.mellefen.ui.trips.shipment.ShipmentOptionViewModel";

      static String com_mellefen_ui_notifications_NotificationDetailViewModel = "com.mellefen.ui.notifications.NotificationDetailViewModel";

      static String com_mellefen_ui_splash_SplashViewModel = "com.mellefen.ui.splash.SplashViewModel";

      static String com_mellefen_ui_refer_CitySelectionViewModel = "com.mellefen.ui.refer.CitySelectionViewModel";

      static String com_mellefen_ui_fleetowner_drivers_add_InviteDriverViewModel = "com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel";

      static String com_mellefen_ui_fleetowner_me_edit_EditProfileViewModel = "com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel";

      static String com_mellefen_ui_fleetowner_drivers_selector_DriverListviewModel = "com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel";

      static String com_mellefen_ui_user_trips_MyTripViewModel = "com.mellefen.ui.user.trips.MyTripViewModel";

      static String com_mellefen_ui_user_request_FORequestViewModel = "com.mellefen.ui.user.request.FORequestViewModel";

      static String com_mellefen_ui_mitra_products_ProductViewModel = "com.mellefen.ui.mitra.products.ProductViewModel";

      static String com_mellefen_ui_refer_form_ReferFormViewModel = "com.mellefen.ui.refer.form.ReferFormViewModel";

      static String com_mellefen_ui_trips_info_TripInfoViewModel = "com.mellefen.ui.trips.info.TripInfoViewModel";

      static String com_mellefen_ui_signup_document_DocFragViewModel = "com.mellefen.ui.signup.document.DocFragViewModel";

      static String com_mellefen_ui_bank_BankAccountViewModel = "com.mellefen.ui.bank.BankAccountViewModel";

      static String com_mellefen_ui_pod_OfflinePODViewModel = "com.mellefen.ui.pod.OfflinePODViewModel";

      static String com_mellefen_ui_bulkpickup_BulkPickUpViewModel = "com.mellefen.ui.bulkpickup.BulkPickUpViewModel";

      static String com_mellefen_ui_fleetowner_FoMainViewModel = "com.mellefen.ui.fleetowner.FoMainViewModel";

      static String com_mellefen_ui_terms_LegalViewModel = "com.mellefen.ui.terms.LegalViewModel";

      static String com_mellefen_ui_bulkpickup_HubViewModel = "com.mellefen.ui.bulkpickup.HubViewModel";

      static String com_mellefen_ui_signup_SignUpViewModel = "com.mellefen.ui.signup.SignUpViewModel";

      static String com_mellefen_ui_trips_items_ItemViewModel = "com.mellefen.ui.trips.items.ItemViewModel";

      static String com_mellefen_ui_refer_list_ReferViewModel = "com.mellefen.ui.refer.list.ReferViewModel";

      static String com_mellefen_ui_login_LoginViewModel = "com.mellefen.ui.login.LoginViewModel";

      AssetCaptureViewModel com_mellefen_ui_trips_assets_AssetCaptureViewModel2;

      PackageScanViewModel com_mellefen_ui_scan_PackageScanViewModel2;

      AddVehicleViewModel com_mellefen_ui_fleetowner_vehicles_add_AddVehicleViewModel2;

      TripListViewModel com_mellefen_ui_fleetowner_trips_TripListViewModel2;

      TripViewModel com_mellefen_ui_trips_TripViewModel2;

      com.mellefen.ui.trips.form.FormViewModel com_mellefen_ui_trips_form_FormViewModel2;

      AccountsViewModel com_mellefen_ui_accounts_AccountsViewModel2;

      FormViewModel com_mellefen_ui_inapp_FormViewModel2;

      BpPagingViewModel com_mellefen_ui_bulkpickup_paging_BpPagingViewModel2;

      MitraViewModel com_mellefen_ui_mitra_MitraViewModel2;

      com.mellefen.ui.user.edit.EditProfileViewModel com_mellefen_ui_user_edit_EditProfileViewModel2;

      ResetViewModel com_mellefen_ui_reset_ResetViewModel2;

      MainViewModel com_mellefen_ui_activity_MainViewModel2;

      TripMapViewModel com_mellefen_ui_trips_map_TripMapViewModel2;

      GamificationViewModel com_mellefen_ui_gamification_GamificationViewModel2;

      MyDocumentViewModel com_mellefen_ui_mydocument_MyDocumentViewModel2;

      EarningViewModel com_mellefen_ui_earnings_EarningViewModel2;

      ShipmentOptionViewModel com_mellefen_ui_trips_shipment_ShipmentOptionViewModel2;

      NotificationDetailViewModel com_mellefen_ui_notifications_NotificationDetailViewModel2;

      SplashViewModel com_mellefen_ui_splash_SplashViewModel2;

      CitySelectionViewModel com_mellefen_ui_refer_CitySelectionViewModel2;

      InviteDriverViewModel com_mellefen_ui_fleetowner_drivers_add_InviteDriverViewModel2;

      EditProfileViewModel com_mellefen_ui_fleetowner_me_edit_EditProfileViewModel2;

      DriverListviewModel com_mellefen_ui_fleetowner_drivers_selector_DriverListviewModel2;

      MyTripViewModel com_mellefen_ui_user_trips_MyTripViewModel2;

      FORequestViewModel com_mellefen_ui_user_request_FORequestViewModel2;

      ProductViewModel com_mellefen_ui_mitra_products_ProductViewModel2;

      ReferFormViewModel com_mellefen_ui_refer_form_ReferFormViewModel2;

      TripInfoViewModel com_mellefen_ui_trips_info_TripInfoViewModel2;

      DocFragViewModel com_mellefen_ui_signup_document_DocFragViewModel2;

      BankAccountViewModel com_mellefen_ui_bank_BankAccountViewModel2;

      OfflinePODViewModel com_mellefen_ui_pod_OfflinePODViewModel2;

      BulkPickUpViewModel com_mellefen_ui_bulkpickup_BulkPickUpViewModel2;

      FoMainViewModel com_mellefen_ui_fleetowner_FoMainViewModel2;

      LegalViewModel com_mellefen_ui_terms_LegalViewModel2;

      HubViewModel com_mellefen_ui_bulkpickup_HubViewModel2;

      SignUpViewModel com_mellefen_ui_signup_SignUpViewModel2;

      ItemViewModel com_mellefen_ui_trips_items_ItemViewModel2;

      ReferViewModel com_mellefen_ui_refer_list_ReferViewModel2;

      LoginViewModel com_mellefen_ui_login_LoginViewModel2;
    }

    /**
     * One provider class serves all 40 ViewModel bindings; the id fixed at construction selects
     * the constructor in get(), and the three component references supply singletons and the
     * SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it must match one case of the switch or get() throws.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast to T is not verified at this point, so a wrong id-to-field pairing only
       * fails where the caller uses the result as its declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mellefen.ui.accounts.AccountsViewModel 
          // Needs only the Application, which comes straight from the module without caching.
          return (T) new AccountsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel 
          return (T) new AddVehicleViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 2: // com.mellefen.ui.trips.assets.AssetCaptureViewModel 
          return (T) new AssetCaptureViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 3: // com.mellefen.ui.bank.BankAccountViewModel 
          // Arguments are the Application, this component's SavedStateHandle and the cached
          // DataRepository, in that order; most ViewModels below follow the same pattern or a
          // subset of it.
          return (T) new BankAccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 4: // com.mellefen.ui.bulkpickup.paging.BpPagingViewModel 
          // Unlike its neighbours, BpPagingViewModel reads AppDatabase directly instead of going
          // through DataRepository.
          return (T) new BpPagingViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAppDatabaseProvider.get());

          case 5: // com.mellefen.ui.bulkpickup.BulkPickUpViewModel 
          return (T) new BulkPickUpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 6: // com.mellefen.ui.refer.CitySelectionViewModel 
          return (T) new CitySelectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataRepositoryProvider.get());

          case 7: // com.mellefen.ui.signup.document.DocFragViewModel 
          return (T) new DocFragViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 8: // com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel 
          // Takes the fleet owner repository rather than DataRepository; that repository is built
          // on the same cached DataSource.
          return (T) new DriverListviewModel(singletonCImpl.provideFoDataRepositoryProvider.get());

          case 9: // com.mellefen.ui.earnings.EarningViewModel 
          return (T) new EarningViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 10: // com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel 
          return (T) new EditProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 11: // com.mellefen.ui.user.edit.EditProfileViewModel 
          return (T) new com.mellefen.ui.user.edit.EditProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 12: // com.mellefen.ui.user.request.FORequestViewModel 
          return (T) new FORequestViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 13: // com.mellefen.ui.fleetowner.FoMainViewModel 
          // Gets three singletons at once: SessionManager, FleetOwnerRepository and
          // DataRepository.
          return (T) new FoMainViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideFoDataRepositoryProvider.get(), singletonCImpl.provideDataRepositoryProvider.get());

          case 14: // com.mellefen.ui.inapp.FormViewModel 
          return (T) new FormViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 15: // com.mellefen.ui.trips.form.FormViewModel 
          return (T) new com.mellefen.ui.trips.form.FormViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 16: // com.mellefen.ui.gamification.GamificationViewModel 
          return (T) new GamificationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 17: // com.mellefen.ui.bulkpickup.HubViewModel 
          return (T) new HubViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 18: // com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel 
          // Receives both repositories, so one ViewModel sees both the driver-side and
          // fleet-owner-side data access objects.
          return (T) new InviteDriverViewModel(singletonCImpl.provideDataRepositoryProvider.get(), singletonCImpl.provideFoDataRepositoryProvider.get());

          case 19: // com.mellefen.ui.trips.items.ItemViewModel 
          return (T) new ItemViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataRepositoryProvider.get());

          case 20: // com.mellefen.ui.terms.LegalViewModel 
          return (T) new LegalViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataRepositoryProvider.get());

          case 21: // com.mellefen.ui.login.LoginViewModel 
          return (T) new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 22: // com.mellefen.ui.activity.MainViewModel 
          // Takes both the IDataSource and the DataRepository; the repository was itself built
          // from that same DataSource, so both refer to one underlying data source.
          return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.bindDataSourceProvider.get(), singletonCImpl.provideDataRepositoryProvider.get());

          case 23: // com.mellefen.ui.mitra.MitraViewModel 
          // Uses MitraRepository and SessionManager instead of DataRepository.
          return (T) new MitraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideMitraRepositoryProvider.get());

          case 24: // com.mellefen.ui.mydocument.MyDocumentViewModel 
          return (T) new MyDocumentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 25: // com.mellefen.ui.user.trips.MyTripViewModel 
          return (T) new MyTripViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 26: // com.mellefen.ui.notifications.NotificationDetailViewModel 
          return (T) new NotificationDetailViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 27: // com.mellefen.ui.pod.OfflinePODViewModel 
          return (T) new OfflinePODViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 28: // com.mellefen.ui.scan.PackageScanViewModel 
          return (T) new PackageScanViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 29: // com.mellefen.ui.mitra.products.ProductViewModel 
          // Needs only MitraRepository; no Application or SavedStateHandle.
          return (T) new ProductViewModel(singletonCImpl.provideMitraRepositoryProvider.get());

          case 30: // com.mellefen.ui.refer.form.ReferFormViewModel 
          return (T) new ReferFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataRepositoryProvider.get());

          case 31: // com.mellefen.ui.refer.list.ReferViewModel 
          return (T) new ReferViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataRepositoryProvider.get());

          case 32: // com.mellefen.ui.reset.ResetViewModel 
          return (T) new ResetViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 33: // com.mellefen.ui.trips.shipment.ShipmentOptionViewModel 
          return (T) new ShipmentOptionViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 34: // com.mellefen.ui.signup.SignUpViewModel 
          return (T) new SignUpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          case 35: // com.mellefen.ui.splash.SplashViewModel 
          // Gets SessionManager plus DataRepository, with no Application or handle.
          return (T) new SplashViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideDataRepositoryProvider.get());

          case 36: // com.mellefen.ui.trips.info.TripInfoViewModel 
          return (T) new TripInfoViewModel(singletonCImpl.provideDataRepositoryProvider.get());

          case 37: // com.mellefen.ui.fleetowner.trips.TripListViewModel 
          return (T) new TripListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideFoDataRepositoryProvider.get());

          case 38: // com.mellefen.ui.trips.map.TripMapViewModel 
          // Needs only the Application, like AccountsViewModel.
          return (T) new TripMapViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 39: // com.mellefen.ui.trips.TripViewModel 
          // The highest valid id; with 40 bindings the ids run from 0 to 39.
          return (T) new TripViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDataRepositoryProvider.get());

          // Any id without a case, for example 40, throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the retained component that sits between the singleton and activity components; it
   * requires a SavedStateHandleHolder before build().
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException here.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // Fails with an exception naming SavedStateHandleHolder when the setter was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Retained component that Hilt keeps across activity re-creation; it caches one
   * ActivityRetainedLifecycle and hands out activity builders that share it.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder is passed to initialize, which does not keep it; only the singleton reference is
     * stored.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle object once per retained component, so
      // getActivityRetainedLifecycle returns the same object on every call for this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component created here shares this retained component, which is why their
      // ViewModel factories use the same ancestor.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle through the Hilt factory; later calls return the
      // cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves a single binding, id 0; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static Hilt factory method and needs no argument from this
          // component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for a service component; it requires the Service instance before build().
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException here.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // Fails with an exception naming Service when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component whose only ancestor is the singleton component, so services see singletons
   * but no activity state.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The Service argument is not stored; injection below needs only the singleton providers.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Delegates to the helper that sets the repository field.
     */
    @Override
    public void injectBookingRequestService(BookingRequestService bookingRequestService) {
      injectBookingRequestService2(bookingRequestService);
    }

    @Override
    public void injectFileUploadService(FileUploadService fileUploadService) {
      injectFileUploadService2(fileUploadService);
    }

    @Override
    public void injectMyFirebaseMessagingService(
        MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    @Override
    public void injectLocationService(LocationService locationService) {
      injectLocationService2(locationService);
    }

    /**
     * Gets the cached DataRepository, the same instance activities, widgets and ViewModels use.
     */
    private BookingRequestService injectBookingRequestService2(BookingRequestService instance) {
      BookingRequestService_MembersInjector.injectRepository(instance, singletonCImpl.provideDataRepositoryProvider.get());
      return instance;
    }

    private FileUploadService injectFileUploadService2(FileUploadService instance) {
      // Same cached DataRepository as the booking service.
      FileUploadService_MembersInjector.injectRepository(instance, singletonCImpl.provideDataRepositoryProvider.get());
      return instance;
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // Receives both the IDataSource and the DataRepository, in that order; the repository wraps
      // that same data source.
      MyFirebaseMessagingService_MembersInjector.injectDataSource(instance, singletonCImpl.bindDataSourceProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectDataRepository(instance, singletonCImpl.provideDataRepositoryProvider.get());
      return instance;
    }

    private LocationService injectLocationService2(LocationService instance) {
      // The location service shares the single DataRepository with every other holder.
      LocationService_MembersInjector.injectDataRepository(instance, singletonCImpl.provideDataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Root component: it owns the ApplicationContextModule and the cached providers for every
   * singleton, injects the application, widget providers and geofence receiver, and creates the
   * retained and service builders.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder so they can read these
     * provider fields at get() time.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * The IDataSource view of the single DataSource; it wraps dataSourceProvider in DoubleCheck,
     * and the IDataSource, DataRepository, FleetOwnerRepository and MitraRepository bindings
     * obtain the data source through it.
     */
    private Provider<IDataSource> bindDataSourceProvider;

    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<TripPreference> provideTripPreferenceProvider;

    /**
     * The cached ConnectivityObserver, backed by networkConnectivityObserverProvider.
     */
    private Provider<ConnectivityObserver> bindNetworkConnectivityProvider;

    private Provider<DataRepository> provideDataRepositoryProvider;

    private Provider<DutyStatusWorker_AssistedFactory> dutyStatusWorker_AssistedFactoryProvider;

    /**
     * Unscoped: a direct get() here would build a new DataSource each time, which is why the rest
     * of the component reads bindDataSourceProvider instead.
     */
    private Provider<DataSource> dataSourceProvider;

    private Provider<ImageNotificationWorker_AssistedFactory> imageNotificationWorker_AssistedFactoryProvider;

    private Provider<GPSStatusWorker_AssistedFactory> gPSStatusWorker_AssistedFactoryProvider;

    /**
     * Also unscoped; only bindNetworkConnectivityProvider caches the observer.
     */
    private Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

    private Provider<GeofenceWorker_AssistedFactory> geofenceWorker_AssistedFactoryProvider;

    private Provider<StatusSyncWorker_AssistedFactory> statusSyncWorker_AssistedFactoryProvider;

    private Provider<TripTimeExceedWorker_AssistedFactory> tripTimeExceedWorker_AssistedFactoryProvider;

    private Provider<FleetOwnerRepository> provideFoDataRepositoryProvider;

    private Provider<MitraRepository> provideMitraRepositoryProvider;

    /**
     * Stores the module before initialize so that providers can reach it when they are first used.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Passes the module's Context through AppModule's provideContext; only the DataSource binding
     * uses this path, while NetworkConnectivityObserver takes the module's Context directly.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Maps each worker's full class name to its assisted factory provider; HiltWorkerFactory looks
     * up the class name WorkManager asks for, so a worker whose name is absent gets no factory
     * from this map. The map is rebuilt on each call.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(6).put("com.mellefen.worker.DutyStatusWorker", ((Provider) dutyStatusWorker_AssistedFactoryProvider)).put("com.mellefen.worker.GPSStatusWorker", ((Provider) gPSStatusWorker_AssistedFactoryProvider)).put("com.mellefen.worker.GeofenceWorker", ((Provider) geofenceWorker_AssistedFactoryProvider)).put("com.mellefen.worker.ImageNotificationWorker", ((Provider) imageNotificationWorker_AssistedFactoryProvider)).put("com.mellefen.worker.StatusSyncWorker", ((Provider) statusSyncWorker_AssistedFactoryProvider)).put("com.mellefen.worker.TripTimeExceedWorker", ((Provider) tripTimeExceedWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Builds a new HiltWorkerFactory around a fresh map on each call; the only caller is the
     * application injection.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Providers are assigned out of numeric id order, which is fine because SwitchingProvider
     * reads these fields only when get() runs, after the constructor has finished; calling get()
     * on any provider inside this method would hit fields that are still null.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck builds lazily and caches thread-safely, so the first get() from any thread
      // opens the database once and every later get() returns it.
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 2));
      this.provideTripPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<TripPreference>(singletonCImpl, 3));
      // SingleCheck caches without locking, so two threads racing on the first get() might each
      // build a factory; the factories hold no state beyond the component reference, so either
      // behaves the same.
      this.dutyStatusWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DutyStatusWorker_AssistedFactory>(singletonCImpl, 0));
      this.dataSourceProvider = new SwitchingProvider<>(singletonCImpl, 5);
      // Two steps: the raw provider builds a DataSource, and DoubleCheck caches it and exposes it
      // under the IDataSource type.
      this.bindDataSourceProvider = DoubleCheck.provider((Provider) dataSourceProvider);
      this.gPSStatusWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<GPSStatusWorker_AssistedFactory>(singletonCImpl, 4));
      this.networkConnectivityObserverProvider = new SwitchingProvider<>(singletonCImpl, 8);
      // Same two-step pattern, caching the observer and exposing it as ConnectivityObserver.
      this.bindNetworkConnectivityProvider = DoubleCheck.provider((Provider) networkConnectivityObserverProvider);
      // Cached like the database; its first get() also creates the DataSource and the observer if
      // they do not exist yet.
      this.provideDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataRepository>(singletonCImpl, 7));
      this.geofenceWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<GeofenceWorker_AssistedFactory>(singletonCImpl, 6));
      this.imageNotificationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ImageNotificationWorker_AssistedFactory>(singletonCImpl, 9));
      this.statusSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<StatusSyncWorker_AssistedFactory>(singletonCImpl, 10));
      this.tripTimeExceedWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<TripTimeExceedWorker_AssistedFactory>(singletonCImpl, 11));
      // FleetOwnerRepository and MitraRepository are each cached once and both built on the same
      // DataSource.
      this.provideFoDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FleetOwnerRepository>(singletonCImpl, 12));
      this.provideMitraRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MitraRepository>(singletonCImpl, 13));
    }

    /**
     * Delegates to the helper that sets the worker factory on the application.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
      injectMyApplication2(myApplication);
    }

    /**
     * Delegates to the helper that sets the widget's repository.
     */
    @Override
    public void injectEarningWidgetProvider(EarningWidgetProvider earningWidgetProvider) {
      injectEarningWidgetProvider2(earningWidgetProvider);
    }

    @Override
    public void injectTripAppWidgetProvider(TripAppWidgetProvider tripAppWidgetProvider) {
      injectTripAppWidgetProvider2(tripAppWidgetProvider);
    }

    /**
     * Delegates to the helper that sets the receiver's session manager.
     */
    @Override
    public void injectHubGeoFenceReceiver(HubGeoFenceReceiver hubGeoFenceReceiver) {
      injectHubGeoFenceReceiver2(hubGeoFenceReceiver);
    }

    /**
     * Returns an empty set, so no module contributes a value to this multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new retained builder; Hilt asks for one per retained component it needs.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call makes a new service builder tied to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    private MyApplication injectMyApplication2(MyApplication instance) {
      // Hands the application a worker factory whose map covers all six worker types, so
      // WorkManager can build those workers with their singleton dependencies.
      MyApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    private EarningWidgetProvider injectEarningWidgetProvider2(EarningWidgetProvider instance) {
      // Widget providers share the same DataRepository as activities and services.
      EarningWidgetProvider_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    private TripAppWidgetProvider injectTripAppWidgetProvider2(TripAppWidgetProvider instance) {
      // Same shared repository as the earnings widget.
      TripAppWidgetProvider_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    private HubGeoFenceReceiver injectHubGeoFenceReceiver2(HubGeoFenceReceiver instance) {
      // The receiver gets the single SessionManager instance.
      HubGeoFenceReceiver_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Serves the 14 singleton-level bindings, ids 0 to 13; each id maps to one case, and callers
     * reach it only through the caching wrappers set up in initialize, apart from the two unscoped
     * providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mellefen.worker.DutyStatusWorker_AssistedFactory 
          // Returns a factory object, not a worker; each create() builds a new DutyStatusWorker
          // from WorkManager's context and parameters plus the cached database, session and trip
          // preference.
          return (T) new DutyStatusWorker_AssistedFactory() {
            @Override
            public DutyStatusWorker create(Context appContext, WorkerParameters workerParams) {
              return new DutyStatusWorker(appContext, workerParams, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideTripPreferenceProvider.get());
            }
          };

          case 1: // com.mellefen.db.AppDatabase 
          // The database is built from the Application; DoubleCheck ensures this runs once.
          return (T) AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.mellefen.preferences.SessionManager 
          // Built from the Application and cached once.
          return (T) AppModule_ProvideSessionManagerFactory.provideSessionManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // com.mellefen.preferences.TripPreference 
          // Built from the Application and cached once, like SessionManager.
          return (T) AppModule_ProvideTripPreferenceFactory.provideTripPreference(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.mellefen.worker.GPSStatusWorker_AssistedFactory 
          return (T) new GPSStatusWorker_AssistedFactory() {
            @Override
            public GPSStatusWorker create(Context appContext, WorkerParameters workerParams) {
              // The GPS worker receives the IDataSource, not a repository.
              return new GPSStatusWorker(appContext, workerParams, singletonCImpl.bindDataSourceProvider.get());
            }
          };

          case 5: // com.mellefen.dao.DataSource 
          // Uses context(), the AppModule-processed context, rather than the raw module Context.
          return (T) new DataSource(singletonCImpl.context());

          case 6: // com.mellefen.worker.GeofenceWorker_AssistedFactory 
          return (T) new GeofenceWorker_AssistedFactory() {
            @Override
            public GeofenceWorker create(Context appContext, WorkerParameters workerParams) {
              // Each geofence worker gets the cached DataRepository.
              return new GeofenceWorker(appContext, workerParams, singletonCImpl.provideDataRepositoryProvider.get());
            }
          };

          case 7: // com.mellefen.dao.DataRepository 
          // Pulls the cached data source and observer first; on a cold start the first
          // DataRepository get() builds the DataSource (id 5), then the
          // NetworkConnectivityObserver (id 8), then the repository itself.
          return (T) AppModule_ProvideDataRepositoryFactory.provideDataRepository(singletonCImpl.bindDataSourceProvider.get(), singletonCImpl.bindNetworkConnectivityProvider.get());

          case 8: // com.mellefen.utilities.NetworkConnectivityObserver 
          // Receives the module's Context directly, unlike DataSource.
          return (T) new NetworkConnectivityObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.mellefen.worker.ImageNotificationWorker_AssistedFactory 
          return (T) new ImageNotificationWorker_AssistedFactory() {
            @Override
            public ImageNotificationWorker create(Context appContext, WorkerParameters workerParams) {
              // This worker needs only the SessionManager beyond WorkManager's arguments.
              return new ImageNotificationWorker(appContext, workerParams, singletonCImpl.provideSessionManagerProvider.get());
            }
          };

          case 10: // com.mellefen.worker.StatusSyncWorker_AssistedFactory 
          return (T) new StatusSyncWorker_AssistedFactory() {
            @Override
            public StatusSyncWorker create(Context appContext, WorkerParameters workerParams) {
              // Status sync workers share the cached DataRepository.
              return new StatusSyncWorker(appContext, workerParams, singletonCImpl.provideDataRepositoryProvider.get());
            }
          };

          case 11: // com.mellefen.worker.TripTimeExceedWorker_AssistedFactory 
          return (T) new TripTimeExceedWorker_AssistedFactory() {
            @Override
            public TripTimeExceedWorker create(Context appContext, WorkerParameters workerParams) {
              // Gets the cached database and session manager, like the duty status worker but
              // without trip preferences.
              return new TripTimeExceedWorker(appContext, workerParams, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideSessionManagerProvider.get());
            }
          };

          case 12: // com.mellefen.dao.FleetOwnerRepository 
          // Built on the shared IDataSource; cached by DoubleCheck, so ViewModels and other
          // holders see one instance.
          return (T) AppModule_ProvideFoDataRepositoryFactory.provideFoDataRepository(singletonCImpl.bindDataSourceProvider.get());

          case 13: // com.mellefen.dao.MitraRepository 
          // Also built on the shared IDataSource and cached once.
          return (T) AppModule_ProvideMitraRepositoryFactory.provideMitraRepository(singletonCImpl.bindDataSourceProvider.get());

          // An id outside 0 to 13, for example 14, throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component: it injects fields into fragments and dialogs, shares its activity's
   * ViewModel factory and creates builders for views inside the fragment.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder so fragment-hosted views can reach this
     * component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The Fragment argument is not stored; only ancestors are kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * AccountsFragment has nothing to receive here; like the other empty bodies in this class it
     * exists because FragmentC declares it.
     */
    @Override
    public void injectAccountsFragment(AccountsFragment accountsFragment) {
    }

    @Override
    public void injectAddAccountFragment(AddAccountFragment addAccountFragment) {
    }

    @Override
    public void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment) {
    }

    @Override
    public void injectAllStopMapFragment(AllStopMapFragment allStopMapFragment) {
    }

    @Override
    public void injectAssetCaptureFragment(AssetCaptureFragment assetCaptureFragment) {
    }

    @Override
    public void injectBankAccountFragment(BankAccountFragment bankAccountFragment) {
    }

    @Override
    public void injectCartFragment(CartFragment cartFragment) {
    }

    @Override
    public void injectCheckoutFragment(CheckoutFragment checkoutFragment) {
    }

    @Override
    public void injectCompletedTripFragment(CompletedTripFragment completedTripFragment) {
    }

    /**
     * Delegates to the helper that sets the dialog's session manager.
     */
    @Override
    public void injectConfigBottomDialog(ConfigBottomDialog configBottomDialog) {
      injectConfigBottomDialog2(configBottomDialog);
    }

    @Override
    public void injectCustomerSelectionFragment(CustomerSelectionFragment customerSelectionFragment) {
    }

    @Override
    public void injectDocumentFragment(DocumentFragment documentFragment) {
    }

    @Override
    public void injectDocumentListFragment(DocumentListFragment documentListFragment) {
    }

    @Override
    public void injectDriverListDialogFragment(DriverListDialogFragment driverListDialogFragment) {
    }

    @Override
    public void injectDriverRequestsFragment(DriverRequestsFragment driverRequestsFragment) {
    }

    @Override
    public void injectEarningComposeFragment(EarningComposeFragment earningComposeFragment) {
    }

    @Override
    public void injectEarningPageFragment(EarningPageFragment earningPageFragment) {
    }

    @Override
    public void injectEarningPagerFragment(EarningPagerFragment earningPagerFragment) {
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
    }

    /**
     * Overload for the user.edit EditProfileFragment; the imported simple name refers to the
     * fleetowner.me.edit class, so the parameter type alone tells the two apart.
     */
    @Override
    public void injectEditProfileFragment(
        com.mellefen.ui.user.edit.EditProfileFragment editProfileFragment) {
    }

    @Override
    public void injectFORequestFragment(FORequestFragment foRequestFragment) {
    }

    @Override
    public void injectFinishLoadingFragment(FinishLoadingFragment finishLoadingFragment) {
    }

    @Override
    public void injectFoDriverFragment(FoDriverFragment foDriverFragment) {
    }

    @Override
    public void injectGamificationProfileFragment(
        GamificationProfileFragment gamificationProfileFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectHubDialogFragment(HubDialogFragment hubDialogFragment) {
    }

    @Override
    public void injectHubSelectionFragment(HubSelectionFragment hubSelectionFragment) {
    }

    @Override
    public void injectImagePreviewDialogFragment(
        ImagePreviewDialogFragment imagePreviewDialogFragment) {
    }

    @Override
    public void injectInAppFormDialogFragment(InAppFormDialogFragment inAppFormDialogFragment) {
    }

    @Override
    public void injectInAppFormPageFragment(InAppFormPageFragment inAppFormPageFragment) {
    }

    @Override
    public void injectInAppWebFormFragment(InAppWebFormFragment inAppWebFormFragment) {
    }

    @Override
    public void injectInviteDriverFragment(InviteDriverFragment inviteDriverFragment) {
    }

    @Override
    public void injectInvitedDriversFragment(InvitedDriversFragment invitedDriversFragment) {
    }

    @Override
    public void injectItemListFragment(ItemListFragment itemListFragment) {
    }

    @Override
    public void injectItemVerificationFragment(ItemVerificationFragment itemVerificationFragment) {
    }

    /**
     * Delegates to the helper that sets the dialog's session manager.
     */
    @Override
    public void injectLanguageSelectionDialog(LanguageSelectionDialog languageSelectionDialog) {
      injectLanguageSelectionDialog2(languageSelectionDialog);
    }

    @Override
    public void injectLeaderBoardsFragment(LeaderBoardsFragment leaderBoardsFragment) {
    }

    @Override
    public void injectLegacyLoginFragment(LegacyLoginFragment legacyLoginFragment) {
    }

    @Override
    public void injectLegalFragment(LegalFragment legalFragment) {
    }

    @Override
    public void injectLoanDetailFragment(LoanDetailFragment loanDetailFragment) {
    }

    @Override
    public void injectLoginCallVerificationFragment(
        LoginCallVerificationFragment loginCallVerificationFragment) {
    }

    @Override
    public void injectLoginStartupFragment(LoginStartupFragment loginStartupFragment) {
    }

    @Override
    public void injectMeFragment(MeFragment meFragment) {
    }

    @Override
    public void injectMobileLoginFragment(MobileLoginFragment mobileLoginFragment) {
    }

    @Override
    public void injectMobileSignUpFragment(MobileSignUpFragment mobileSignUpFragment) {
    }

    @Override
    public void injectMyDocumentFragment(MyDocumentFragment myDocumentFragment) {
    }

    @Override
    public void injectMyDriversFragment(MyDriversFragment myDriversFragment) {
    }

    @Override
    public void injectMyTripPageFragment(MyTripPageFragment myTripPageFragment) {
    }

    @Override
    public void injectMyVehiclesFragment(MyVehiclesFragment myVehiclesFragment) {
    }

    @Override
    public void injectNotificationListFragment(NotificationListFragment notificationListFragment) {
    }

    @Override
    public void injectOTPLoginFragment(OTPLoginFragment otpLoginFragment) {
    }

    @Override
    public void injectOTPResetFragment(OTPResetFragment otpResetFragment) {
    }

    @Override
    public void injectOTPSignUpFragment(OTPSignUpFragment otpSignUpFragment) {
    }

    @Override
    public void injectObDocumentsFragment(ObDocumentsFragment obDocumentsFragment) {
    }

    @Override
    public void injectOrderBarcodeScanFragment(OrderBarcodeScanFragment orderBarcodeScanFragment) {
    }

    @Override
    public void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment) {
    }

    @Override
    public void injectOrderPagingFragment(OrderPagingFragment orderPagingFragment) {
    }

    @Override
    public void injectOrderScanningFragment(OrderScanningFragment orderScanningFragment) {
    }

    @Override
    public void injectOtherDocumentUploadFragment(
        OtherDocumentUploadFragment otherDocumentUploadFragment) {
    }

    @Override
    public void injectPackageListFragment(PackageListFragment packageListFragment) {
    }

    @Override
    public void injectPackageScanningFragment(PackageScanningFragment packageScanningFragment) {
    }

    @Override
    public void injectPanViewFragment(PanViewFragment panViewFragment) {
    }

    @Override
    public void injectParkingChargeFragment(ParkingChargeFragment parkingChargeFragment) {
    }

    @Override
    public void injectPartnersFragment(PartnersFragment partnersFragment) {
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
    }

    @Override
    public void injectPhotoFragment(PhotoFragment photoFragment) {
    }

    @Override
    public void injectPinCreateFragment(PinCreateFragment pinCreateFragment) {
    }

    @Override
    public void injectPinLoginFragment(PinLoginFragment pinLoginFragment) {
    }

    @Override
    public void injectPinSetFragment(PinSetFragment pinSetFragment) {
    }

    @Override
    public void injectPodDialogFragment(PodDialogFragment podDialogFragment) {
    }

    @Override
    public void injectProductDetailFragment(ProductDetailFragment productDetailFragment) {
    }

    @Override
    public void injectProductListFragment(ProductListFragment productListFragment) {
    }

    @Override
    public void injectQcFragment(QcFragment qcFragment) {
    }

    @Override
    public void injectRCDocumentFragment(RCDocumentFragment rcDocumentFragment) {
    }

    @Override
    public void injectResetPinFragment(ResetPinFragment resetPinFragment) {
    }

    @Override
    public void injectRoleSelectorDialog(RoleSelectorDialog roleSelectorDialog) {
    }

    /**
     * Delegates to the helper that sets the fragment's session manager.
     */
    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectShipmentOptionFragment(ShipmentOptionFragment shipmentOptionFragment) {
    }

    @Override
    public void injectShipmentPaymentFragment(ShipmentPaymentFragment shipmentPaymentFragment) {
    }

    @Override
    public void injectShipmentSelectionDialog(ShipmentSelectionDialog shipmentSelectionDialog) {
    }

    @Override
    public void injectSignUpCallVerificationFragment(
        SignUpCallVerificationFragment signUpCallVerificationFragment) {
    }

    @Override
    public void injectStopFragment(StopFragment stopFragment) {
    }

    @Override
    public void injectSummaryDeliverFragment(SummaryDeliverFragment summaryDeliverFragment) {
    }

    @Override
    public void injectSummaryFragment(SummaryFragment summaryFragment) {
    }

    @Override
    public void injectTodoFragment(TodoFragment todoFragment) {
    }

    @Override
    public void injectTripEndFragment(TripEndFragment tripEndFragment) {
    }

    @Override
    public void injectTripFormFragment(TripFormFragment tripFormFragment) {
    }

    @Override
    public void injectTripFragment(TripFragment tripFragment) {
    }

    @Override
    public void injectTripInfoFragment(TripInfoFragment tripInfoFragment) {
    }

    @Override
    public void injectTripListFragment(TripListFragment tripListFragment) {
    }

    @Override
    public void injectVehicleListDialogFragment(VehicleListDialogFragment vehicleListDialogFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so their ViewModels use the same key set and
      // retained component as the host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component along with its ancestors so that views inside the fragment
      // see all four.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private LanguageSelectionDialog injectLanguageSelectionDialog2(
        LanguageSelectionDialog instance) {
      // Receives the single SessionManager, shared with the settings fragment and the config
      // dialog.
      LanguageSelectionDialog_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    private ConfigBottomDialog injectConfigBottomDialog2(ConfigBottomDialog instance) {
      // Same shared SessionManager as the language dialog.
      ConfigBottomDialog_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // Same shared SessionManager, so a value saved here is visible to every other holder at
      // once.
      SettingsFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }
  }
}
