/*
 * Declares the dependency-injection tree Hilt uses to inject every entry point of the app: one
 * root singleton component, with retained-activity, activity, fragment, view, view-with-fragment,
 * view-model and service components nested under it. The small builder modules do the nesting.
 * Each names one child in its subcomponents attribute and binds that child's Builder to the
 * matching Hilt builder interface, so installing the module in a parent makes the child hang under
 * that parent. The injector interfaces a component implements decide which Android classes it can
 * inject, and the entry-point interfaces let Hilt's component managers fetch child builders and
 * view-model factories at run time. A child sees all bindings of its ancestors but never the
 * reverse, so where a module is installed decides both who can use its bindings and how long the
 * objects it yields live.
 */
package com.mellefen.application;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.mellefen.assistants.EarningWidgetProvider_GeneratedInjector;
import com.mellefen.assistants.TripAppWidgetProvider_GeneratedInjector;
import com.mellefen.di.AppModule;
import com.mellefen.di.LocationServiceModule;
import com.mellefen.di.NetworkModule;
import com.mellefen.di.NetworkStateModule;
import com.mellefen.di.RepositoryModule;
import com.mellefen.geo.HubGeoFenceReceiver_GeneratedInjector;
import com.mellefen.service.BookingRequestService_GeneratedInjector;
import com.mellefen.service.FileUploadService_GeneratedInjector;
import com.mellefen.service.MyFirebaseMessagingService_GeneratedInjector;
import com.mellefen.service.location.LocationService_GeneratedInjector;
import com.mellefen.ui.about.AboutActivity_GeneratedInjector;
import com.mellefen.ui.accounts.AccountsFragment_GeneratedInjector;
import com.mellefen.ui.accounts.AccountsViewModel_HiltModules;
import com.mellefen.ui.activity.DriverHomeActivity_GeneratedInjector;
import com.mellefen.ui.activity.MainViewModel_HiltModules;
import com.mellefen.ui.bank.AddAccountFragment_GeneratedInjector;
import com.mellefen.ui.bank.BankAccountActivity_GeneratedInjector;
import com.mellefen.ui.bank.BankAccountFragment_GeneratedInjector;
import com.mellefen.ui.bank.BankAccountViewModel_HiltModules;
import com.mellefen.ui.bank.PanViewFragment_GeneratedInjector;
import com.mellefen.ui.bulkpickup.BulkPickUpViewModel_HiltModules;
import com.mellefen.ui.bulkpickup.BulkPickupActivity_GeneratedInjector;
import com.mellefen.ui.bulkpickup.HubDialogFragment_GeneratedInjector;
import com.mellefen.ui.bulkpickup.HubSelectionFragment_GeneratedInjector;
import com.mellefen.ui.bulkpickup.HubViewModel_HiltModules;
import com.mellefen.ui.bulkpickup.OrderBarcodeScanFragment_GeneratedInjector;
import com.mellefen.ui.bulkpickup.OrderScanningFragment_GeneratedInjector;
import com.mellefen.ui.bulkpickup.SummaryFragment_GeneratedInjector;
import com.mellefen.ui.bulkpickup.paging.BpPagingViewModel_HiltModules;
import com.mellefen.ui.bulkpickup.paging.OrderPagingFragment_GeneratedInjector;
import com.mellefen.ui.earnings.EarningComposeFragment_GeneratedInjector;
import com.mellefen.ui.earnings.EarningPageFragment_GeneratedInjector;
import com.mellefen.ui.earnings.EarningPagerFragment_GeneratedInjector;
import com.mellefen.ui.earnings.EarningViewModel_HiltModules;
import com.mellefen.ui.fleetowner.FoHomeActivity_GeneratedInjector;
import com.mellefen.ui.fleetowner.FoMainViewModel_HiltModules;
import com.mellefen.ui.fleetowner.VendorDriverActivity_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.FoDriverFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.MyDriversFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.add.InviteDriverFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel_HiltModules;
import com.mellefen.ui.fleetowner.drivers.invited.InvitedDriversFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.requests.DriverRequestsFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.selector.DriverListDialogFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel_HiltModules;
import com.mellefen.ui.fleetowner.me.MeFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.me.edit.EditProfileFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel_HiltModules;
import com.mellefen.ui.fleetowner.trips.TripListFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.trips.TripListViewModel_HiltModules;
import com.mellefen.ui.fleetowner.vehicles.MyVehiclesFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.vehicles.VehicleListDialogFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.vehicles.add.AddVehicleFragment_GeneratedInjector;
import com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel_HiltModules;
import com.mellefen.ui.gamification.GamificationActivity_GeneratedInjector;
import com.mellefen.ui.gamification.GamificationProfileFragment_GeneratedInjector;
import com.mellefen.ui.gamification.GamificationViewModel_HiltModules;
import com.mellefen.ui.gamification.LeaderBoardsFragment_GeneratedInjector;
import com.mellefen.ui.home.HomeFragment_GeneratedInjector;
import com.mellefen.ui.inapp.FormViewModel_HiltModules;
import com.mellefen.ui.inapp.ImagePreviewDialogFragment_GeneratedInjector;
import com.mellefen.ui.inapp.InAppFormDialogFragment_GeneratedInjector;
import com.mellefen.ui.inapp.InAppFormPageFragment_GeneratedInjector;
import com.mellefen.ui.inapp.InAppWebFormFragment_GeneratedInjector;
import com.mellefen.ui.language.LanguageSelectionDialog_GeneratedInjector;
import com.mellefen.ui.login.ConfigBottomDialog_GeneratedInjector;
import com.mellefen.ui.login.LegacyLoginFragment_GeneratedInjector;
import com.mellefen.ui.login.LoginCallVerificationFragment_GeneratedInjector;
import com.mellefen.ui.login.LoginStartupFragment_GeneratedInjector;
import com.mellefen.ui.login.LoginViewModel_HiltModules;
import com.mellefen.ui.login.MobileLoginFragment_GeneratedInjector;
import com.mellefen.ui.login.OTPLoginActivity_GeneratedInjector;
import com.mellefen.ui.login.OTPLoginFragment_GeneratedInjector;
import com.mellefen.ui.login.PinLoginFragment_GeneratedInjector;
import com.mellefen.ui.login.RoleSelectorDialog_GeneratedInjector;
import com.mellefen.ui.mitra.LoanDetailFragment_GeneratedInjector;
import com.mellefen.ui.mitra.MitraHomeActivity_GeneratedInjector;
import com.mellefen.ui.mitra.MitraViewModel_HiltModules;
import com.mellefen.ui.mitra.cart.CartFragment_GeneratedInjector;
import com.mellefen.ui.mitra.cart.CheckoutFragment_GeneratedInjector;
import com.mellefen.ui.mitra.history.OrderHistoryFragment_GeneratedInjector;
import com.mellefen.ui.mitra.partners.PartnersFragment_GeneratedInjector;
import com.mellefen.ui.mitra.products.ProductDetailFragment_GeneratedInjector;
import com.mellefen.ui.mitra.products.ProductListFragment_GeneratedInjector;
import com.mellefen.ui.mitra.products.ProductViewModel_HiltModules;
import com.mellefen.ui.mydocument.MyDocumentActivity_GeneratedInjector;
import com.mellefen.ui.mydocument.MyDocumentViewModel_HiltModules;
import com.mellefen.ui.mydocument.list.DocumentListFragment_GeneratedInjector;
import com.mellefen.ui.mydocument.list.MyDocumentFragment_GeneratedInjector;
import com.mellefen.ui.mydocument.upload.OtherDocumentUploadFragment_GeneratedInjector;
import com.mellefen.ui.notifications.NotificationDetailActivity_GeneratedInjector;
import com.mellefen.ui.notifications.NotificationDetailViewModel_HiltModules;
import com.mellefen.ui.notifications.NotificationListFragment_GeneratedInjector;
import com.mellefen.ui.pod.OfflinePODActivity_GeneratedInjector;
import com.mellefen.ui.pod.OfflinePODViewModel_HiltModules;
import com.mellefen.ui.refer.CitySelectionViewModel_HiltModules;
import com.mellefen.ui.refer.ReferComposeActivity_GeneratedInjector;
import com.mellefen.ui.refer.form.ReferFormViewModel_HiltModules;
import com.mellefen.ui.refer.list.ReferViewModel_HiltModules;
import com.mellefen.ui.reset.OTPResetFragment_GeneratedInjector;
import com.mellefen.ui.reset.PinSetFragment_GeneratedInjector;
import com.mellefen.ui.reset.ResetPinActivity_GeneratedInjector;
import com.mellefen.ui.reset.ResetPinFragment_GeneratedInjector;
import com.mellefen.ui.reset.ResetViewModel_HiltModules;
import com.mellefen.ui.scan.CustomerSelectionFragment_GeneratedInjector;
import com.mellefen.ui.scan.PackageListFragment_GeneratedInjector;
import com.mellefen.ui.scan.PackageScanActivity_GeneratedInjector;
import com.mellefen.ui.scan.PackageScanViewModel_HiltModules;
import com.mellefen.ui.scan.PackageScanningFragment_GeneratedInjector;
import com.mellefen.ui.setting.SettingsActivity_GeneratedInjector;
import com.mellefen.ui.setting.SettingsFragment_GeneratedInjector;
import com.mellefen.ui.signup.MobileSignUpFragment_GeneratedInjector;
import com.mellefen.ui.signup.OTPSignUpFragment_GeneratedInjector;
import com.mellefen.ui.signup.PinCreateFragment_GeneratedInjector;
import com.mellefen.ui.signup.SignUpActivity_GeneratedInjector;
import com.mellefen.ui.signup.SignUpCallVerificationFragment_GeneratedInjector;
import com.mellefen.ui.signup.SignUpViewModel_HiltModules;
import com.mellefen.ui.signup.WelcomeActivity_GeneratedInjector;
import com.mellefen.ui.signup.document.DocFragViewModel_HiltModules;
import com.mellefen.ui.signup.document.DocumentFragment_GeneratedInjector;
import com.mellefen.ui.signup.document.DocumentUploadActivity_GeneratedInjector;
import com.mellefen.ui.signup.document.ObDocumentsFragment_GeneratedInjector;
import com.mellefen.ui.signup.document.PhotoFragment_GeneratedInjector;
import com.mellefen.ui.signup.document.RCDocumentFragment_GeneratedInjector;
import com.mellefen.ui.splash.SplashActivity_GeneratedInjector;
import com.mellefen.ui.splash.SplashViewModel_HiltModules;
import com.mellefen.ui.terms.LegalFragment_GeneratedInjector;
import com.mellefen.ui.terms.LegalViewModel_HiltModules;
import com.mellefen.ui.trips.BookingRequestActivity_GeneratedInjector;
import com.mellefen.ui.trips.ParkingChargeFragment_GeneratedInjector;
import com.mellefen.ui.trips.ShipmentSelectionDialog_GeneratedInjector;
import com.mellefen.ui.trips.TripActivity_GeneratedInjector;
import com.mellefen.ui.trips.TripFragment_GeneratedInjector;
import com.mellefen.ui.trips.TripViewModel_HiltModules;
import com.mellefen.ui.trips.assets.AssetCaptureFragment_GeneratedInjector;
import com.mellefen.ui.trips.assets.AssetCaptureViewModel_HiltModules;
import com.mellefen.ui.trips.end.TripEndFragment_GeneratedInjector;
import com.mellefen.ui.trips.form.TripFormFragment_GeneratedInjector;
import com.mellefen.ui.trips.info.TripInfoFragment_GeneratedInjector;
import com.mellefen.ui.trips.info.TripInfoViewModel_HiltModules;
import com.mellefen.ui.trips.items.ItemListFragment_GeneratedInjector;
import com.mellefen.ui.trips.items.ItemVerificationFragment_GeneratedInjector;
import com.mellefen.ui.trips.items.ItemViewModel_HiltModules;
import com.mellefen.ui.trips.loading.FinishLoadingFragment_GeneratedInjector;
import com.mellefen.ui.trips.map.AllStopMapFragment_GeneratedInjector;
import com.mellefen.ui.trips.map.TripMapViewModel_HiltModules;
import com.mellefen.ui.trips.payment.PaymentFragment_GeneratedInjector;
import com.mellefen.ui.trips.payment.ShipmentPaymentFragment_GeneratedInjector;
import com.mellefen.ui.trips.pod.PodDialogFragment_GeneratedInjector;
import com.mellefen.ui.trips.qc.QcFragment_GeneratedInjector;
import com.mellefen.ui.trips.reorder.StopFragment_GeneratedInjector;
import com.mellefen.ui.trips.reorder.SummaryDeliverFragment_GeneratedInjector;
import com.mellefen.ui.trips.reorder.TodoFragment_GeneratedInjector;
import com.mellefen.ui.trips.shipment.ShipmentOptionFragment_GeneratedInjector;
import com.mellefen.ui.trips.shipment.ShipmentOptionViewModel_HiltModules;
import com.mellefen.ui.user.edit.EditProfileActivity_GeneratedInjector;
import com.mellefen.ui.user.request.FORequestFragment_GeneratedInjector;
import com.mellefen.ui.user.request.FORequestViewModel_HiltModules;
import com.mellefen.ui.user.trips.CompletedTripFragment_GeneratedInjector;
import com.mellefen.ui.user.trips.MyTripPageFragment_GeneratedInjector;
import com.mellefen.ui.user.trips.MyTripViewModel_HiltModules;
import com.mellefen.worker.DutyStatusWorker_HiltModule;
import com.mellefen.worker.GPSStatusWorker_HiltModule;
import com.mellefen.worker.GeofenceWorker_HiltModule;
import com.mellefen.worker.ImageNotificationWorker_HiltModule;
import com.mellefen.worker.StatusSyncWorker_HiltModule;
import com.mellefen.worker.TripTimeExceedWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {

    /**
     * Private and empty so the holder cannot be instantiated from outside; only its nested types
     * matter.
     */
    private MyApplication_HiltComponents() {

    }

    /**
     * Makes ActivityC a child of whichever component installs this module. Only ActivityRetainedC
     * lists it, so an activity component is always built from a retained-activity component and
     * inherits its bindings, including the view-model key modules installed there.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.ActivityC.class
    )
    abstract static class ActivityCBuilderModule {
        /**
         * The module holds only an abstract binding, so Dagger never needs an instance of it; the
         * same holds for the other builder modules' constructors below.
         */
        ActivityCBuilderModule() {
        }

        /**
         * Aliases the generic ActivityComponentBuilder to ActivityC.Builder, so the
         * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements returns a builder
         * for this concrete component; without this alias that entry point has no binding and
         * Dagger rejects the graph.
         */
        @Binds
        abstract ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
    }

    @Component(
            modules = {AppModule.class, ApplicationContextModule.class, DutyStatusWorker_HiltModule.class, GPSStatusWorker_HiltModule.class, GeofenceWorker_HiltModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HiltWrapper_WorkerFactoryModule.class, ImageNotificationWorker_HiltModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, NetworkModule.class, NetworkStateModule.class, RepositoryModule.class, StatusSyncWorker_HiltModule.class, TripTimeExceedWorker_HiltModule.class}
    )
    @Singleton
    public abstract static class SingletonC implements MyApplication_GeneratedInjector, EarningWidgetProvider_GeneratedInjector, TripAppWidgetProvider_GeneratedInjector, HubGeoFenceReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Child of SingletonC, one per service. LocationServiceModule is installed only here, so its
     * bindings reach the four services listed as injectors but no activity, fragment or view
     * model; moving a consumer of those bindings outside a service makes them unresolvable.
     */
    @Subcomponent(
            modules = LocationServiceModule.class
    )
    public abstract static class ServiceC implements BookingRequestService_GeneratedInjector, FileUploadService_GeneratedInjector, MyFirebaseMessagingService_GeneratedInjector, LocationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        /**
         * Extending ServiceComponentBuilder lets the root hand out this builder under the generic
         * type; the service is passed to the builder before build, which makes the service
         * instance itself injectable inside this component.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Installed only in SingletonC, which makes ServiceC a direct child of the root and a sibling
     * of ActivityRetainedC, so services and activities share no bindings below the singleton
     * level.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.ServiceC.class
    )
    abstract static class ServiceCBuilderModule {
        ServiceCBuilderModule() {
        }

        /**
         * Answers the ServiceComponentBuilderEntryPoint that SingletonC implements, so Hilt's
         * service component manager receives a ServiceC builder when it asks for the generic type.
         */
        @Binds
        abstract ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
    }

    /**
     * Child of SingletonC that survives configuration changes of one activity, and parent of both
     * ActivityC and ViewModelC through the two builder modules installed here. Every view-model
     * key module sits here while the matching binds modules sit in ViewModelC: the keys, visible
     * to activities and fragments below, tell Hilt's factory which view-model classes it must
     * build, and the providers are resolved inside ViewModelC, so each view model needs an entry
     * in both lists. The lifecycle and SavedStateHandle wrapper modules are installed here, so
     * ViewModelC can reach them as a child.
     */
    @Subcomponent(
            modules = {AccountsViewModel_HiltModules.KeyModule.class, AddVehicleViewModel_HiltModules.KeyModule.class, AssetCaptureViewModel_HiltModules.KeyModule.class, BankAccountViewModel_HiltModules.KeyModule.class, BpPagingViewModel_HiltModules.KeyModule.class, BulkPickUpViewModel_HiltModules.KeyModule.class, CitySelectionViewModel_HiltModules.KeyModule.class, DocFragViewModel_HiltModules.KeyModule.class, DriverListviewModel_HiltModules.KeyModule.class, EarningViewModel_HiltModules.KeyModule.class, EditProfileViewModel_HiltModules.KeyModule.class, com.mellefen.ui.user.edit.EditProfileViewModel_HiltModules.KeyModule.class, FORequestViewModel_HiltModules.KeyModule.class, FoMainViewModel_HiltModules.KeyModule.class, FormViewModel_HiltModules.KeyModule.class, com.mellefen.ui.trips.form.FormViewModel_HiltModules.KeyModule.class, GamificationViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, HubViewModel_HiltModules.KeyModule.class, InviteDriverViewModel_HiltModules.KeyModule.class, ItemViewModel_HiltModules.KeyModule.class, LegalViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class, MainViewModel_HiltModules.KeyModule.class, MitraViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, MyDocumentViewModel_HiltModules.KeyModule.class, MyTripViewModel_HiltModules.KeyModule.class, NotificationDetailViewModel_HiltModules.KeyModule.class, OfflinePODViewModel_HiltModules.KeyModule.class, PackageScanViewModel_HiltModules.KeyModule.class, ProductViewModel_HiltModules.KeyModule.class, ReferFormViewModel_HiltModules.KeyModule.class, ReferViewModel_HiltModules.KeyModule.class, ResetViewModel_HiltModules.KeyModule.class, ShipmentOptionViewModel_HiltModules.KeyModule.class, SignUpViewModel_HiltModules.KeyModule.class, SplashViewModel_HiltModules.KeyModule.class, TripInfoViewModel_HiltModules.KeyModule.class, TripListViewModel_HiltModules.KeyModule.class, TripMapViewModel_HiltModules.KeyModule.class, TripViewModel_HiltModules.KeyModule.class}
    )
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Extends ActivityRetainedComponentBuilder so the builder fetched through SingletonC's
        // entry point creates this concrete component.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Installed only in SingletonC, placing ActivityRetainedC directly under the root; without it
     * ActivityRetainedC, and with it ActivityC and ViewModelC, would hang from no parent.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
    )
    abstract static class ActivityRetainedCBuilderModule {
        ActivityRetainedCBuilderModule() {
        }

        /**
         * Satisfies the ActivityRetainedComponentBuilderEntryPoint on SingletonC; dropping it
         * leaves that entry point without a binding.
         */
        @Binds
        abstract ActivityRetainedComponentBuilder bind(MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
    }

    /**
     * One instance per activity, child of ActivityRetainedC, so it sees retained and singleton
     * bindings but none from services. HiltWrapper_ActivityModule makes the activity itself
     * injectable, and the default view-model factory module with the two view-model entry points
     * lets each activity obtain Hilt's view-model factory. It parents FragmentC and ViewC through
     * their builder modules. Each listed activity injector must stay in this implements list: an
     * activity's inject step casts this component to its injector interface, so a missing one
     * fails when that activity is created.
     */
    @Subcomponent(
            modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class}
    )
    public abstract static class ActivityC implements AboutActivity_GeneratedInjector, DriverHomeActivity_GeneratedInjector, BankAccountActivity_GeneratedInjector, BulkPickupActivity_GeneratedInjector, FoHomeActivity_GeneratedInjector, VendorDriverActivity_GeneratedInjector, GamificationActivity_GeneratedInjector, OTPLoginActivity_GeneratedInjector, MitraHomeActivity_GeneratedInjector, MyDocumentActivity_GeneratedInjector, NotificationDetailActivity_GeneratedInjector, OfflinePODActivity_GeneratedInjector, ReferComposeActivity_GeneratedInjector, ResetPinActivity_GeneratedInjector, PackageScanActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SignUpActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector, DocumentUploadActivity_GeneratedInjector, SplashActivity_GeneratedInjector, BookingRequestActivity_GeneratedInjector, TripActivity_GeneratedInjector, EditProfileActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // Extends ActivityComponentBuilder, whose activity setter is called before build so the
        // activity is bound inside the new component.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Component for views injected inside an activity; it installs no modules, so it only
     * re-exposes what ActivityC and its ancestors provide. Its parent is ActivityC because only
     * that component installs ViewCBuilderModule, so fragment-level bindings are out of its reach.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Extends ViewComponentBuilder, which receives the view before build so the view is bound
         * in the component.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Installed only in ActivityC's module list, making ViewC an activity-level child.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.ViewC.class
    )
    abstract static class ViewCBuilderModule {
        ViewCBuilderModule() {
        }

        /**
         * Answers the ViewComponentBuilderEntryPoint that ActivityC implements, which view
         * managers use to create a ViewC from the activity's component.
         */
        @Binds
        abstract ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
    }

    /**
     * Child of ActivityC, one per fragment, with injectors for every fragment and dialog listed.
     * Two classes are named EditProfileFragment, so the one from the user edit package is written
     * fully qualified, and both must remain for both to be injectable.
     * DefaultViewModelFactories.FragmentEntryPoint lets a fragment get the view-model factory,
     * which sees the key set from ActivityRetainedC because that component is an ancestor.
     * Installing ViewWithFragmentCBuilderModule here makes ViewWithFragmentC its child, so views
     * created inside a fragment reach fragment-level bindings that ViewC cannot.
     */
    @Subcomponent(
            modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
    )
    public abstract static class FragmentC implements AccountsFragment_GeneratedInjector, AddAccountFragment_GeneratedInjector, BankAccountFragment_GeneratedInjector, PanViewFragment_GeneratedInjector, HubDialogFragment_GeneratedInjector, HubSelectionFragment_GeneratedInjector, OrderBarcodeScanFragment_GeneratedInjector, OrderScanningFragment_GeneratedInjector, SummaryFragment_GeneratedInjector, OrderPagingFragment_GeneratedInjector, EarningComposeFragment_GeneratedInjector, EarningPageFragment_GeneratedInjector, EarningPagerFragment_GeneratedInjector, FoDriverFragment_GeneratedInjector, MyDriversFragment_GeneratedInjector, InviteDriverFragment_GeneratedInjector, InvitedDriversFragment_GeneratedInjector, DriverRequestsFragment_GeneratedInjector, DriverListDialogFragment_GeneratedInjector, MeFragment_GeneratedInjector, EditProfileFragment_GeneratedInjector, TripListFragment_GeneratedInjector, MyVehiclesFragment_GeneratedInjector, VehicleListDialogFragment_GeneratedInjector, AddVehicleFragment_GeneratedInjector, GamificationProfileFragment_GeneratedInjector, LeaderBoardsFragment_GeneratedInjector, HomeFragment_GeneratedInjector, ImagePreviewDialogFragment_GeneratedInjector, InAppFormDialogFragment_GeneratedInjector, InAppFormPageFragment_GeneratedInjector, InAppWebFormFragment_GeneratedInjector, LanguageSelectionDialog_GeneratedInjector, ConfigBottomDialog_GeneratedInjector, LegacyLoginFragment_GeneratedInjector, LoginCallVerificationFragment_GeneratedInjector, LoginStartupFragment_GeneratedInjector, MobileLoginFragment_GeneratedInjector, OTPLoginFragment_GeneratedInjector, PinLoginFragment_GeneratedInjector, RoleSelectorDialog_GeneratedInjector, LoanDetailFragment_GeneratedInjector, CartFragment_GeneratedInjector, CheckoutFragment_GeneratedInjector, OrderHistoryFragment_GeneratedInjector, PartnersFragment_GeneratedInjector, ProductDetailFragment_GeneratedInjector, ProductListFragment_GeneratedInjector, DocumentListFragment_GeneratedInjector, MyDocumentFragment_GeneratedInjector, OtherDocumentUploadFragment_GeneratedInjector, NotificationListFragment_GeneratedInjector, OTPResetFragment_GeneratedInjector, PinSetFragment_GeneratedInjector, ResetPinFragment_GeneratedInjector, CustomerSelectionFragment_GeneratedInjector, PackageListFragment_GeneratedInjector, PackageScanningFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, MobileSignUpFragment_GeneratedInjector, OTPSignUpFragment_GeneratedInjector, PinCreateFragment_GeneratedInjector, SignUpCallVerificationFragment_GeneratedInjector, DocumentFragment_GeneratedInjector, ObDocumentsFragment_GeneratedInjector, PhotoFragment_GeneratedInjector, RCDocumentFragment_GeneratedInjector, LegalFragment_GeneratedInjector, ParkingChargeFragment_GeneratedInjector, ShipmentSelectionDialog_GeneratedInjector, TripFragment_GeneratedInjector, AssetCaptureFragment_GeneratedInjector, TripEndFragment_GeneratedInjector, TripFormFragment_GeneratedInjector, TripInfoFragment_GeneratedInjector, ItemListFragment_GeneratedInjector, ItemVerificationFragment_GeneratedInjector, FinishLoadingFragment_GeneratedInjector, AllStopMapFragment_GeneratedInjector, PaymentFragment_GeneratedInjector, ShipmentPaymentFragment_GeneratedInjector, PodDialogFragment_GeneratedInjector, QcFragment_GeneratedInjector, StopFragment_GeneratedInjector, SummaryDeliverFragment_GeneratedInjector, TodoFragment_GeneratedInjector, ShipmentOptionFragment_GeneratedInjector, com.mellefen.ui.user.edit.EditProfileFragment_GeneratedInjector, FORequestFragment_GeneratedInjector, CompletedTripFragment_GeneratedInjector, MyTripPageFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        // Extends FragmentComponentBuilder; the fragment is passed in before build so it is bound
        // inside the component.
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Installed only in ActivityC, and its binding answers the FragmentComponentBuilderEntryPoint
     * that ActivityC implements, so fragment components are always built from their host
     * activity's component.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.FragmentC.class
    )
    abstract static class FragmentCBuilderModule {
        FragmentCBuilderModule() {
        }

        @Binds
        abstract FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
    }

    /**
     * Like ViewC but nested under FragmentC rather than ActivityC, so it sees fragment bindings as
     * well; it installs no modules itself.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Extends ViewWithFragmentComponentBuilder, which takes the view before build.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Installed only in FragmentC, where it is referenced by its qualified nested name.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
    )
    abstract static class ViewWithFragmentCBuilderModule {
        ViewWithFragmentCBuilderModule() {
        }

        /**
         * Answers the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
         */
        @Binds
        abstract ViewWithFragmentComponentBuilder bind(MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed only in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
     * child: view models reach retained and singleton bindings but never activity, fragment or
     * view ones, so no activity instance is injectable into a view model.
     */
    @dagger.Module(
            subcomponents = MyApplication_HiltComponents.ViewModelC.class
    )
    abstract static class ViewModelCBuilderModule {
        ViewModelCBuilderModule() {
        }

        /**
         * Aliases the generic ViewModelComponentBuilder so Hilt's view-model factory, asking for
         * that type, gets a ViewModelC builder.
         */
        @Binds
        abstract ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
    }

    /**
     * Built once per view model instance. The binds modules put each view model's provider into
     * the map that HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes, and the factory
     * picks an entry by class name. Two view models share the simple name EditProfileViewModel and
     * two share FormViewModel, so the second of each pair is written fully qualified; both members
     * of each pair must appear here and also in the key list of ActivityRetainedC.
     */
    @Subcomponent(
            modules = {AccountsViewModel_HiltModules.BindsModule.class, AddVehicleViewModel_HiltModules.BindsModule.class, AssetCaptureViewModel_HiltModules.BindsModule.class, BankAccountViewModel_HiltModules.BindsModule.class, BpPagingViewModel_HiltModules.BindsModule.class, BulkPickUpViewModel_HiltModules.BindsModule.class, CitySelectionViewModel_HiltModules.BindsModule.class, DocFragViewModel_HiltModules.BindsModule.class, DriverListviewModel_HiltModules.BindsModule.class, EarningViewModel_HiltModules.BindsModule.class, EditProfileViewModel_HiltModules.BindsModule.class, com.mellefen.ui.user.edit.EditProfileViewModel_HiltModules.BindsModule.class, FORequestViewModel_HiltModules.BindsModule.class, FoMainViewModel_HiltModules.BindsModule.class, FormViewModel_HiltModules.BindsModule.class, com.mellefen.ui.trips.form.FormViewModel_HiltModules.BindsModule.class, GamificationViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HubViewModel_HiltModules.BindsModule.class, InviteDriverViewModel_HiltModules.BindsModule.class, ItemViewModel_HiltModules.BindsModule.class, LegalViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, MainViewModel_HiltModules.BindsModule.class, MitraViewModel_HiltModules.BindsModule.class, MyDocumentViewModel_HiltModules.BindsModule.class, MyTripViewModel_HiltModules.BindsModule.class, NotificationDetailViewModel_HiltModules.BindsModule.class, OfflinePODViewModel_HiltModules.BindsModule.class, PackageScanViewModel_HiltModules.BindsModule.class, ProductViewModel_HiltModules.BindsModule.class, ReferFormViewModel_HiltModules.BindsModule.class, ReferViewModel_HiltModules.BindsModule.class, ResetViewModel_HiltModules.BindsModule.class, ShipmentOptionViewModel_HiltModules.BindsModule.class, SignUpViewModel_HiltModules.BindsModule.class, SplashViewModel_HiltModules.BindsModule.class, TripInfoViewModel_HiltModules.BindsModule.class, TripListViewModel_HiltModules.BindsModule.class, TripMapViewModel_HiltModules.BindsModule.class, TripViewModel_HiltModules.BindsModule.class}
    )
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Extends ViewModelComponentBuilder, so Hilt's factory can hand in the view model's
        // SavedStateHandle before calling build, making that handle injectable into the view
        // model.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

}
