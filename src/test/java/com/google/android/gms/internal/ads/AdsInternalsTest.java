/*
 * Exercises classes of the ads library by their given names. It checks thread names, an entry
 * store with a size and an age limit, the order of three hooks, and a value built from two
 * suppliers. Each test fixes its inputs and asserts only on results.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void threadsAreNumbered() {
        ll factory = new ll(new uk());
        // Two threads from the same factory are expected to end in #1 and then #2.
        assertEquals("AdWorker(SCION_TASK_EXECUTOR) #1", factory.newThread(() -> { }).getName());
        assertEquals("AdWorker(SCION_TASK_EXECUTOR) #2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void queueIsBoundedAndFifo() {
        // Built with 2 and 60_000, the store is expected to accept two entries, refuse a third,
        // return the first one first and then hold one.
        ll1 queue = new ll1(2, 60_000);
        zl1<String> first = new zl1<>();
        assertTrue(queue.i(first));
        assertTrue(queue.i(new zl1<String>()));
        assertFalse(queue.i(new zl1<String>()));
        assertSame(first, queue.c());
        assertEquals(1, queue.b());
    }

    @Test
    public void queueDropsEntriesPastTheirAge() {
        // With 0 as the second argument, the entry just added is expected to be gone already, so
        // nothing comes back and the count is 0.
        ll1 queue = new ll1(2, 0);
        queue.i(new zl1<String>());
        assertNull(queue.c());
        assertEquals(0, queue.b());
    }

    @Test
    public void focusListenerRunsItsSteps() {
        List<String> steps = new ArrayList<>();
        // Each anonymous override records one word in steps, so the final list checks that all
        // three hooks ran once and in the order lock, view, client.
        ln0 lock = new ln0() {
            @Override
            public void a() {
                steps.add("lock");
            }
        };
        wr view = new wr() {
            @Override
            public void c0() {
                steps.add("view");
            }

            @Override
            public Client L() {
                return new Client() {
                    @Override
                    public void k0() {
                        steps.add("client");
                    }
                };
            }
        };
        new l11(lock, view).a(false);
        assertEquals(List.of("lock", "view", "client"), steps);
    }

    @Test
    public void providerBuildsFromItsProviders() {
        Context context = RuntimeEnvironment.getApplication();
        // The two lambdas supply the context and the unit-1 value, and the built object, cast to
        // vk, is expected to hold them unchanged in a and b.
        vk built = (vk) new o00(new d00(), () -> context, () -> new ak1("unit-1")).get();
        assertSame(context, built.a);
        assertEquals("unit-1", built.b);
    }
}
