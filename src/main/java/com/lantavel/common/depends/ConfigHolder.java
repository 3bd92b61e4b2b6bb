/*
 * Holds one ConfigStore made with its default name, created when this class first loads.
 */
package com.lantavel.common.depends;

class ConfigHolder {
    static final ConfigStore INSTANCE = new ConfigStore(ConfigStore.DEFAULT_NAME);

}
