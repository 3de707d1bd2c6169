/*
 * Declares the method that injects dependencies into an AssetCaptureFragment instance.
 */
package com.mellefen.ui.trips.assets;

public interface AssetCaptureFragment_GeneratedInjector {
  void injectAssetCaptureFragment(AssetCaptureFragment assetCaptureFragment);
}
