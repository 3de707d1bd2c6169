/*
 * Builds a fixed set of Assistant response values (speech, text and language) and delivers them to
 * one home-screen widget. Callers get a Builder from newBuilder, set any of the three values, call
 * build, then call updateWidget with a widget ID. updateWidget reads that widget's options bundle
 * from AppWidgetManager and looks for a binder stored under a fixed key. It wraps that binder in a
 * WidgetExtensionSenderProxy and sends one bundle through it. All fields are final, so
 * updateWidget can be called for several widgets with the same values.
 */
package com.google.assistant.appactions.widgets;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.appactions_widgets.zzj;

import java.util.Locale;

/**
 * Exposes a set of APIs to send App Actions metadata to the assistant to be included in its
 * response.
 */
public final class AppActionsWidgetExtension {

  private static final zzj LOGGER = zzj.zzh("com/google/assistant/appactions/widgets/AppActionsWidgetExtension");

  private final AppWidgetManager appWidgetManager;
  private final String responseSpeech;
  private final String responseLanguage;
  private final String responseText;

  public static final String EXTRA_APP_ACTIONS_IDENTIFIER =
      "com.google.assistant.appactions.widgets.APP_ACTIONS_IDENTIFIER";
  public static final String EXTRA_APP_ACTIONS_PARAMS =
      "com.google.assistant.appactions.widgets.APP_ACTIONS_PARAMS";
  public static final String EXTRA_APP_ACTIONS_BII = "com.google.assistant.appactions.widgets.APP_ACTIONS_BII";

  AppActionsWidgetExtension(Builder builder) {
    this.appWidgetManager = builder.appWidgetManager;
    this.responseSpeech = builder.responseSpeech;
    this.responseText = builder.responseText;
    // The default is resolved once, at build time, not when sending. For example, with a device
    // locale of en_US and no language set, the value is "en-US".
    this.responseLanguage =
        (builder.responseLanguage == null)
            ? Locale.getDefault().toLanguageTag()
            : builder.responseLanguage;
  }

  /** Returns a new AppActionsWidgetExtension builder. */
  public static Builder newBuilder(AppWidgetManager appWidgetManager) {
    return new Builder(appWidgetManager);
  }

  /** The AppActionsWidgetExtension builder. */
  public static final class Builder {

    private final AppWidgetManager appWidgetManager;
    private String responseLanguage;
    private String responseSpeech;
    private String responseText;

    Builder(AppWidgetManager appWidgetManager) {
      this.appWidgetManager = appWidgetManager;
    }

    /**
     * Passing null here, or never calling it, makes build fall back to the device locale tag.
     */
    public Builder setResponseLanguage(String responseLanguage) {
      this.responseLanguage = responseLanguage;
      return this;
    }

    public Builder setResponseSpeech(String responseSpeech) {
      this.responseSpeech = responseSpeech;
      return this;
    }

    public Builder setResponseText(String responseText) {
      this.responseText = responseText;
      return this;
    }

    /**
     * Each call makes a new instance from the builder's current values, so one builder can produce
     * several extensions.
     */
    public AppActionsWidgetExtension build() {
      return new AppActionsWidgetExtension(this);
    }
  }

  public void updateWidget(int widgetId) {
    // With no manager, updateWidget does nothing and throws nothing.
    if (appWidgetManager == null) {
      return;
    }

    Bundle bundle = appWidgetManager.getAppWidgetOptions(widgetId);
    // If the widget's options hold no sender binder, nothing is sent and nothing is logged.
    if (bundle.getBinder("appActionsWidgetExtensionSender") != null) {
      // widget binder exists, it's possible to send the extra bundle
      IBinder binder = bundle.getBinder("appActionsWidgetExtensionSender");
      WidgetExtensionSenderProxy widgetExtensionSenderProxy;
      if (binder == null) {
        widgetExtensionSenderProxy = null;
      } else {
        IInterface localInterface =
            binder.queryLocalInterface("com.google.assistant.appactions.widgets.IWidgetExtensionSender");
        // A binder in the same process returns its own local object; otherwise the raw binder is
        // wrapped so calls go through transactions.
        if (localInterface instanceof WidgetExtensionSenderProxy) {
          widgetExtensionSenderProxy = (WidgetExtensionSenderProxy) localInterface;
        } else {
          widgetExtensionSenderProxy = new WidgetExtensionSenderProxy(binder);
        }
      }
      if (widgetExtensionSenderProxy != null) {
        try {
          Bundle bundleExtra = new Bundle();
          // Speech and text keys are added only when set, but the language key is always present.
          if (responseSpeech != null) {
            bundleExtra.putString("appActionsSpeechResponse", responseSpeech);
          }
          if (responseText != null) {
            bundleExtra.putString("appActionsTextResponse", responseText);
          }
          bundleExtra.putString("appActionsSpeechLanguage", responseLanguage);

          // This is the only call that can throw RemoteException, for example if the receiving
          // process has died. It is caught and logged so updateWidget never throws it.
          widgetExtensionSenderProxy.sendBundle(bundleExtra);
        } catch (RemoteException e) {
          LOGGER
              .zzc()
              .zzg("com/google/assistant/appactions/widgets/AppActionsWidgetExtension", "updateWidget", 69, "AppActionsWidgetExtension.java")
              .zzo("Unable to update app widget with extension: %s", e.getMessage());
        }
      }
    }
  }

  /**
   * Returns the resolved language, which is the default locale tag when none was set.
   */
  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getResponseSpeech() {
    return responseSpeech;
  }

  public String getResponseText() {
    return responseText;
  }
}
