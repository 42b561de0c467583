/* Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.UploadTask): an upload, finished at once. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    UploadTask() {
        setResult(new TaskSnapshot());
    }

    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
