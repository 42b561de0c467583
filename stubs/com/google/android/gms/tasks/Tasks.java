/* Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Tasks): tasks that are already complete, and
 * one that completes when a set of tasks has. */
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.setException(e);
        return task;
    }

    /** Completes, with the given tasks, once every one of them has completed (successfully or not). */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        Task<List<Task<?>>> all = new Task<>();
        List<Task<?>> list = Arrays.asList(tasks);
        int[] waiting = {tasks.length};
        for (Task<?> task : tasks) {
            task.addOnCompleteListener(done -> {
                if (--waiting[0] == 0) {
                    all.setResult(list);
                }
            });
        }
        if (tasks.length == 0) {
            all.setResult(list);
        }
        return all;
    }
}
