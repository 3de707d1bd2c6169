/*
 * Supplies an MQTTClient by passing the MyApplication from its provider to
 * LocationServiceModule.provideMqttClient. The dependency is the MyApplication type rather than
 * the plain Application, so its provider must yield that type. get() delegates to the static
 * method, which throws if the module returns null.
 */
package com.mellefen.di;

import com.mellefen.application.MyApplication;
import com.mellefen.network.MQTTClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationServiceModule_ProvideMqttClientFactory implements Factory<MQTTClient> {
  private final Provider<MyApplication> applicationProvider;

  public LocationServiceModule_ProvideMqttClientFactory(
      Provider<MyApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MQTTClient get() {
    // The module method runs on every get(), so any sharing of one client must come from outside
    // this factory.
    return provideMqttClient(applicationProvider.get());
  }

  public static LocationServiceModule_ProvideMqttClientFactory create(
      Provider<MyApplication> applicationProvider) {
    return new LocationServiceModule_ProvideMqttClientFactory(applicationProvider);
  }

  public static MQTTClient provideMqttClient(MyApplication myApplication) {
    return Preconditions.checkNotNullFromProvides(LocationServiceModule.INSTANCE.provideMqttClient(myApplication));
  }
}
