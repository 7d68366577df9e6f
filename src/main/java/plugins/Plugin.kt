package plugins

/** Service interface whose implementations [app.services.PluginServices] loads with ServiceLoader. */
interface Plugin
