/*
 * Supplies the MQTT client from MQTTClient.getInstance; unscoped, so every injection point calls
 * getInstance again with the application-qualified MyApplication.
 */
package com.mellefen.di

import com.mellefen.application.MyApplication
import com.mellefen.network.MQTTClient

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object LocationServiceModule {
    @Provides
    fun provideMqttClient(@ApplicationContext application: MyApplication): MQTTClient {
        return MQTTClient.getInstance(application)
    }
}
