/* Stand-in for the device-ID SDK's native library msaoaidsec: MainApplication loads it; it holds nothing. */
