/*
 * Screen width, height and scale factor, shared statically; defaults describe 480x320.
 */
package com.SydeRio;

public class Game {
	public static int w=480;
	public static int h=320;
	public static float beishu=1;
}
