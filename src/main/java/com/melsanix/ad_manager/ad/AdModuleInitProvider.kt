package com.melsanix.ad_manager.ad

import ad.settings.AppLovinUserSettings
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import app.ui.unsupportedUri
import registry.AdListenerRegistry

/**
 * EN: Auto initializes the AppLovin Max SDK without the need to add any boilerplate code to the main Activity
 *
 * KO: 최대 SDK를 초기화하려면 초기화를 위한 어떠한 코드도 작성할 필요 없음
 * */
class AdModuleInitProvider : ContentProvider() {
    
    companion object {
        /**
         * EN: Context captured when the provider is created
         */
        lateinit var appContext: Context
    }
    
    /**
     * This provider serves no data, so every query or write throws.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        throw unsupportedUri(uri, "uri")
    }
    
    override fun getType(uri: Uri): String? {
        throw unsupportedUri(uri, "uri")
    }
    
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw unsupportedUri(uri, "uri")
    }
    
    override fun onCreate(): Boolean {
        // Without a context the provider reports failure and the SDK is never initialized.
        val context = context ?: return false
        
        appContext = context
        
        val initConfig = AppLovinSdkInitializationConfiguration.builder(
            "YOUR_APPLOVIN_SDK_KEY",
            context,
        ).setMediationProvider("max").build()
        
        // Settings and the listener are applied before initialize so they are in place when it
        // runs.
        with(AppLovinSdk.getInstance(context)) {
            settings.apply {
                isMuted = true
                setCreativeDebuggerEnabled(false)
            }
            
            AdListenerRegistry.listeners.add(AppLovinUserSettings())
            
            // The completion callback is empty, so the initialization result is not acted on.
            initialize(initConfig) { }
        }
        
        return true
    }
    
    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?,
    ): Cursor? {
        throw unsupportedUri(uri, "uri")
    }
    
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?,
    ): Int {
        throw unsupportedUri(uri, "uri")
    }
    
}
