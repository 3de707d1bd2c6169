package com.mellefen.di

import dagger.Module

/**
 * This is used to bind implementations with their respective repository interfaces
 */
@Module
abstract class RepositoryModule {

}
