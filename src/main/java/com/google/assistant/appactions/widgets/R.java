package com.google.assistant.appactions.widgets;

public final class R {

  private R() {
  }
}
