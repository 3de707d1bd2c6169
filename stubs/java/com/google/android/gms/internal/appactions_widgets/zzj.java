// Stands in for the logger of com.google.assistant.appactions:widgets (play-services internals, served by no registry); writes to android.util.Log.
package com.google.android.gms.internal.appactions_widgets;

import android.util.Log;

/**
 * Logger named after a class path. Used as {@code LOGGER.zzb()} (info) or {@code LOGGER.zzc()} (warning),
 * optionally {@code .zzf(throwable)}, then {@code .zzg(class, method, line, file)} and one of
 * {@code zzm(message)}, {@code zzn(format, int)}, {@code zzo(format, Object)}.
 */
public final class zzj {

  private final String tag;

  private zzj(String tag) {
    this.tag = tag;
  }

  /** Returns the logger for {@code name}, a slash-separated class path; its tag is the class's simple name. */
  public static zzj zzh(String name) {
    return new zzj(name.substring(name.lastIndexOf('/') + 1));
  }

  public Api zzb() {
    return new Api(tag, Log.INFO);
  }

  public Api zzc() {
    return new Api(tag, Log.WARN);
  }

  /** One log statement being built. */
  public static final class Api {
    private final String tag;
    private final int priority;
    private Throwable cause;
    private String site = "";

    Api(String tag, int priority) {
      this.tag = tag;
      this.priority = priority;
    }

    /** Attaches a throwable whose stack trace follows the message. */
    public Api zzf(Throwable throwable) {
      this.cause = throwable;
      return this;
    }

    /** Records where the statement is: class path, method, line and file. */
    public Api zzg(String cls, String method, int line, String file) {
      this.site = "[" + file + ":" + line + " " + method + "] ";
      return this;
    }

    public void zzm(String message) {
      String text = site + message;
      if (cause != null) {
        text += '\n' + Log.getStackTraceString(cause);
      }
      Log.println(priority, tag, text);
    }

    public void zzn(String format, int arg) {
      zzm(String.format(format, arg));
    }

    public void zzo(String format, Object arg) {
      zzm(String.format(format, arg));
    }
  }
}
