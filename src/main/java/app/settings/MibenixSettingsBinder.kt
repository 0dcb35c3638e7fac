/*
 * Exposes the generated binding's bind function as a reusable reference.
 */
package app.settings

import nu.veldezo.event_core.databinding.FragmentSettingsMibenixBinding

val MibenixSettingsBinder = FragmentSettingsMibenixBinding::bind
