package com.norlatro.fruitwar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
