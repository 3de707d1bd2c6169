package com.mellefen.di

import javax.inject.Qualifier

/**
 * Dagger qualifier for String bindings, with binary rather than runtime retention.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseUrlString
