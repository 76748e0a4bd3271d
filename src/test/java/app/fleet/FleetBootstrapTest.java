/*
 * Tests that FleetBootstrap's entry points leave its flags and sdk unset, that createSdk returns
 * null while isEnabled returns true, that initStarted lets one compareAndSet win, and that a
 * failed child job leaves the scope's job active.
 */
package app.fleet;

import static org.junit.Assert.*;

import android.app.Application;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class FleetBootstrapTest {
    private final Application app = new Application();

    @Test
    public void bootstrapCallsDoNothing() {
        FleetBootstrap.init(app);
        FleetBootstrap.registerLifecycle(app);
        FleetBootstrap.startSdk(app);
        FleetBootstrap.stopSdk(app);
        assertFalse(FleetBootstrap.initialized);
        assertFalse(FleetBootstrap.started);
        assertNull(FleetBootstrap.sdk);
    }

    @Test
    public void sdkQueries() {
        assertNull(FleetBootstrap.createSdk(app));
        assertTrue(FleetBootstrap.isEnabled(app));
    }

    @Test
    public void onlyOneInitStartWins() {
        assertTrue(FleetBootstrap.initStarted.compareAndSet(false, true));
        assertFalse(FleetBootstrap.initStarted.compareAndSet(false, true));
        // initStarted is static and shared by every test, so it is reset to false here.
        FleetBootstrap.initStarted.set(false);
    }

    @Test
    public void failedChildLeavesScopeRunning() {
        Job parent = FleetBootstrap.scope.getCoroutineContext().get(Job.Key);
        CompletableJob child = JobKt.Job(parent);
        child.completeExceptionally(new RuntimeException());
        // A failing child would cancel an ordinary parent Job, so this passing shows the scope's
        // job ignores child failure.
        assertTrue(parent.isActive());
    }
}
