/*
 * Gives Gson the full type of a mutable String-to-Boolean map.
 */
package com.welsarix.duokit.feature_config

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps type arguments that erasure would drop.
 */
class FeatureOverridesTypeToken : TypeToken<MutableMap<String, Boolean>>()
