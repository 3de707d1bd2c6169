package com.mellefen.di

import com.mellefen.dao.DataSource
import com.mellefen.dao.IDataSource
import com.mellefen.utilities.ConnectivityObserver
import com.mellefen.utilities.NetworkConnectivityObserver

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * This is used to bind implementations with their respective interfaces
 */
@Module
abstract class NetworkStateModule {

    /**
     *  Binds the network repository
     *  @return The [IDataSource] implementation
     *  [DataSource] is the implementation of the [IDataSource]
     */
    @Binds
    @Singleton
    abstract fun bindDataSource(dataSource: DataSource): IDataSource

    /**
     *  Binds the network connectivity observer
     *  @return The [ConnectivityObserver] implementation
     *  [NetworkConnectivityObserver] is the implementation of the [ConnectivityObserver]
     */
    @Binds
    @Singleton
    abstract fun bindNetworkConnectivity(
        networkConnectivityObserver: NetworkConnectivityObserver
    ): ConnectivityObserver
}
