/*
 * Returns the fragment's arguments bundle on each call, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle

import androidx.fragment.app.Fragment

public class NavArgsBundleLambda(private val thisNavArgs: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    return thisNavArgs.arguments ?: throw IllegalStateException("Fragment " + thisNavArgs + " has null arguments")
  }
}
