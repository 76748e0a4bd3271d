/*
 * Keeps process-wide bootstrap state in one object, exposed to Java as static fields and methods.
 */
package app.fleet

import android.app.Application
import com.fleet.FleetSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** No-op stub of the Fleet SDK bootstrap. */
object FleetBootstrap {
    @JvmField
    var initialized: Boolean = false

    @JvmField
    var sdk: FleetSdk? = null

    /**
     * Volatile, unlike the other fields, so a write on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    @JvmField
    var started: Boolean = false

    /**
     * Only one compareAndSet(false, true) call can succeed.
     */
    @JvmField
    val initStarted = AtomicBoolean(false)

    @JvmField
    var job: Job? = null

    @JvmField
    var startTimeMs: Long = 0L

    @JvmField
    var stopTimeMs: Long = 0L

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Always returns null.
     */
    @JvmStatic
    fun createSdk(application: Application): FleetSdk? = null

    @JvmStatic
    fun init(application: Application) {}

    @JvmStatic
    fun registerLifecycle(application: Application) {}

    @JvmStatic
    fun isEnabled(application: Application): Boolean = true

    @JvmStatic
    fun startSdk(application: Application) {}

    @JvmStatic
    fun stopSdk(application: Application) {}
}
