package com.SydeRio;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
