/*
 * Supplies app-wide singletons built from the Application: the base URL string from resources, the
 * session and trip preference stores, the database, and three repositories. Each repository gets
 * the IDataSource bound in NetworkStateModule, and DataRepository also gets the connectivity
 * observer bound there. Because those bindings are singletons too, the repositories share one data
 * source within a component.
 */
package com.mellefen.di

import android.app.Application
import android.content.Context

import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.dao.IDataSource
import com.mellefen.dao.MitraRepository
import com.mellefen.db.AppDatabase
import com.mellefen.preferences.SessionManager
import com.mellefen.preferences.TripPreference
import com.mellefen.utilities.ConnectivityObserver

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * Provides dependencies, which will have objects with [Application] context
 */
@Module
object AppModule {

    /**
     * Any unqualified String injection resolves to this value, so a second unqualified String
     * provider in the same component would be a duplicate binding.
     */
    @Provides
    @Singleton
    fun provideBaseUrl(
        application: Application
    ): String = application.getString(R.string.base_url)

    @Singleton
    @Provides
    fun provideSessionManager(
        application: Application
    ): SessionManager = SessionManager.getInstance(application)

    @Singleton
    @Provides
    fun provideTripPreference(
        application: Application
    ): TripPreference = TripPreference.getInstance(application)


    @Singleton
    @Provides
    fun provideAppDatabase(
        application: Application
    ): AppDatabase = AppDatabase.getInstance(application)

    /**
     * Provides a repository that binds the network source and app database
     * @param dataSource Network source for network API calls
     * @param connectivityObserver Observes the network connectivity changes
     */
    @Singleton
    @Provides
    fun provideDataRepository(
        dataSource: IDataSource,
        connectivityObserver: ConnectivityObserver
    ): DataRepository {
        // Both arguments come through the @Binds in NetworkStateModule, so they are the single
        // DataSource and NetworkConnectivityObserver instances.
        return DataRepository(dataSource, connectivityObserver)
    }

    @Singleton
    @Provides
    fun provideMitraRepository(
        dataSource: IDataSource
    ): MitraRepository {
        return MitraRepository(dataSource)
    }

    @Singleton
    @Provides
    fun provideFoDataRepository(
        dataSource: IDataSource
    ): FleetOwnerRepository {
        return FleetOwnerRepository(dataSource)
    }

    /**
     * Provides application context
     * @param context Application context
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context {
        // Unscoped, so it runs on each request, but it only returns the application context Hilt
        // already holds, letting classes ask for a plain Context.
        return context
    }
}
