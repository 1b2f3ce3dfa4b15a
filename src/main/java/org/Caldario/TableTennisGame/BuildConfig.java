package org.Caldario.TableTennisGame;

public final class BuildConfig {
	public final static boolean DEBUG = true; 
}
