/*
 * Holds the ad settings (SmartConfig) as SmartResponse.settings.
 */
package config

data class SmartSettings(val config: SmartConfig)
