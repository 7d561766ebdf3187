/*
 * Declares a JSR-330 scope annotation, kept at runtime, for activity-level bindings.
 */
package com.zendenor.futbolverileri.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
