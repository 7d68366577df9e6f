/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package client.plugins;

public final class PluginPlaceholder {}
