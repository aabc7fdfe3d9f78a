/*
 * Stand-in for the Gemplus GCR400 reader driver that SmartCardReader loads with
 * System.loadLibrary("GCR400_Solaris"). It is empty: the simulated readers of
 * java.commerce.gemplus (also stand-ins) need no native code.
 */
