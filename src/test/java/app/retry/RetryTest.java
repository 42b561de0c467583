/*
 * Checks Retry.retry with a policy that returns the next input, or null to accept the result. The
 * action records each input and succeeds only from 4 up. With five attempts the inputs run 1, 2, 4
 * and "ok4" comes back; with two attempts the run stops after 1 and 2 and returns the last
 * failure, "fail2".
 */
package app.retry;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RetryTest {

    @Test
    public void policyFeedsTheNextInputUntilItAcceptsOrAttemptsRunOut() {
        List<Integer> inputs = new ArrayList<>();
        ThrowingFunction<Integer, String, RuntimeException> action = n -> {
            inputs.add(n);
            return n >= 4 ? "ok" + n : "fail" + n;
        };
        RetryPolicy<Integer, String> policy = (n, result) -> result.startsWith("ok") ? null : n * 2;

        assertEquals("ok4", Retry.retry(5, 1, action, policy));
        assertEquals("[1, 2, 4]", inputs.toString());

        inputs.clear();
        assertEquals("fail2", Retry.retry(2, 1, action, policy));
        assertEquals("[1, 2]", inputs.toString());
    }
}
