/*
 * Acts as a two-Boolean callback that stores its first argument in childPackage and its second in
 * newChildPackage for later reads.
 */
package com.mellefen.ui.scan

import java.util.concurrent.atomic.AtomicReference

internal class PackageScanViewModelFindOrderDetailsPackageScanCallbackClosure1x1(
	private val childPackage: AtomicReference<Boolean?>,
	private val newChildPackage: AtomicReference<Boolean?>
) : (Boolean, Boolean) -> Unit {
	override fun invoke(isViaMainBundle: Boolean, exclude: Boolean) {
		childPackage.set(isViaMainBundle)
		newChildPackage.set(exclude)
	}
	
}
