package lockscreen

import android.app.Service

/**
 * Base class of the lock-screen foreground service: a plain [Service], as the service builds its
 * own stores and takes no injected members.
 */
abstract class HiltServiceBase : Service()
