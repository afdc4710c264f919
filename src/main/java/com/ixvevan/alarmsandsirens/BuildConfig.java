package com.ixvevan.alarmsandsirens;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
