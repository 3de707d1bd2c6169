/*
 * Carries the four navigation arguments of a code-scanning screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same four string keys. Each reader falls back to the
 * constructor defaults when a key is absent, so a caller may pass any subset. The writers always
 * put every key, so a round trip restores all four values.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.R

/**
 * screenTitle holds a string resource id that defaults to R.string.scan_item, scanMultiple
 * defaults to true, and both nullable fields default to null.
 */
data class CodeScanFragmentArgs(
  val screenTitle: Int = R.string.scan_item,
  val scanMultiple: Boolean = true,
  val refNums: Array<String>? = null,
  val resultCode: String? = null
) : NavArgs {
  /**
   * The keys written here must match those read in fromBundle; renaming one side alone makes that
   * argument silently take its default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("screen_title", this.screenTitle)
    result.putBoolean("scan_multiple", this.scanMultiple)
    result.putStringArray("ref_nums", this.refNums)
    result.putString("result_code", this.resultCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("screen_title", this.screenTitle)
    result.set("scan_multiple", this.scanMultiple)
    result.set("ref_nums", this.refNums)
    result.set("result_code", this.resultCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CodeScanFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = CodeScanFragmentArgs::class.java.classLoader
      val __screenTitle : Int
      // containsKey is checked first because getInt would give 0 for a missing key, and 0 is not
      // the default resource; an empty bundle yields screenTitle = R.string.scan_item and
      // scanMultiple = true.
      if (bundle.containsKey("screen_title")) {
        __screenTitle = bundle.getInt("screen_title")
      } else {
        __screenTitle = R.string.scan_item
      }
      val __scanMultiple : Boolean
      if (bundle.containsKey("scan_multiple")) {
        __scanMultiple = bundle.getBoolean("scan_multiple")
      } else {
        __scanMultiple = true
      }
      val __refNums : Array<String>?
      if (bundle.containsKey("ref_nums")) {
        // A key that is present but holds a null array gives null, the same as an absent key.
        __refNums = bundle.getStringArray("ref_nums")
      } else {
        __refNums = null
      }
      val __resultCode : String?
      if (bundle.containsKey("result_code")) {
        __resultCode = bundle.getString("result_code")
      } else {
        __resultCode = null
      }
      return CodeScanFragmentArgs(__screenTitle, __scanMultiple, __refNums, __resultCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CodeScanFragmentArgs {
      // Typed nullable so that a stored null can be detected; a key that is present with a null
      // value throws instead of taking the default, unlike an absent key.
      val __screenTitle : Int?
      if (savedStateHandle.contains("screen_title")) {
        __screenTitle = savedStateHandle["screen_title"]
        if (__screenTitle == null) {
          throw IllegalArgumentException("Argument \"screen_title\" of type reference does not support null values")
        }
      } else {
        __screenTitle = R.string.scan_item
      }
      val __scanMultiple : Boolean?
      if (savedStateHandle.contains("scan_multiple")) {
        __scanMultiple = savedStateHandle["scan_multiple"]
        if (__scanMultiple == null) {
          throw IllegalArgumentException("Argument \"scan_multiple\" of type boolean does not support null values")
        }
      } else {
        __scanMultiple = true
      }
      val __refNums : Array<String>?
      if (savedStateHandle.contains("ref_nums")) {
        // There is no null check here, so refNums and resultCode accept null whether it is stored
        // or the key is missing.
        __refNums = savedStateHandle["ref_nums"]
      } else {
        __refNums = null
      }
      val __resultCode : String?
      if (savedStateHandle.contains("result_code")) {
        __resultCode = savedStateHandle["result_code"]
      } else {
        __resultCode = null
      }
      return CodeScanFragmentArgs(__screenTitle, __scanMultiple, __refNums, __resultCode)
    }
  }
}
