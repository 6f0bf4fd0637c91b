package com.jalvifen.nvyou.mi;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
