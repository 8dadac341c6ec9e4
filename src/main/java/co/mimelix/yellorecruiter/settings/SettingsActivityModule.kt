package co.mimelix.yellorecruiter.settings

import dagger.Module

/**
 * Module of the settings screen's subcomponent; the screen's presenter takes its dependencies from
 * the app component, so the module provides nothing of its own.
 */
@Module
class SettingsActivityModule
