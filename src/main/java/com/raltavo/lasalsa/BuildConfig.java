package com.raltavo.lasalsa;

public final class BuildConfig
{
	public static final boolean DEBUG = true;

}
