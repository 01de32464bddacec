package modules

/**
 * The module whose provisions AppComponentImpl builds inline (dispatcher, data sources,
 * repositories, use cases).
 */
class ActivityRetainedModule
