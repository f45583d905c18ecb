package com.obtedor.pedossapp;

/**
 * Manager of the app-open ad that MainActivity keeps a field for; nothing loads or shows one yet.
 */
class AppOpenAdManager {
}
