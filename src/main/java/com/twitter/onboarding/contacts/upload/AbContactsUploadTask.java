/*
 * Reads the device address book through ContactUploader and uploads it, tracking progress on a
 * BatchSender and broadcasting intents as results arrive. upload() is the entry point: it prepares
 * the uploader if needed, then either uploads in batches or records zero counts when the book is
 * empty and empty uploads are off. Per-request results come back to onContactCreated, because this
 * object is passed to the uploader as its callback. Whatever happens inside the try block, the
 * service's running flag is reset at the end.
 */
package com.twitter.onboarding.contacts.upload;

import android.content.Intent;

import java.nio.ByteBuffer;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BatchSender;
import unnamed.Broadcaster;
import unnamed.Clock3;
import unnamed.ContactActionCallback;
import unnamed.ContactUploader;
import unnamed.ErrorStateUtils;
import unnamed.IdBatchRequest;
import unnamed.Logger7;
import unnamed.UploadContactsRequest;

/**
 * Task to coordinate the upload and intent broadcasting of uploading AB Contacts
 */
public class AbContactsUploadTask implements ContactActionCallback {

    private final ContactUploader uploader;
    private final Broadcaster broadcaster;
    private final BatchSender batchSender;
    private final boolean allowEmptyUpload;
    private boolean hasFailed;

    public AbContactsUploadTask(ContactUploader contactUploader,
                                boolean allowEmptyUpload,
                                Broadcaster broadcaster,
                                BatchSender batchSender) {
        this.uploader = contactUploader;
        this.allowEmptyUpload = allowEmptyUpload;
        this.broadcaster = broadcaster;
        this.batchSender = batchSender;
    }

    /**
     * Uploads the phone book in batches.
     */
    private void uploadInBatches(Map<String, ByteBuffer> phoneBook) {
        int totalContacts = phoneBook.size();
        // The batch count is derived from the contact total with a batch size of 50. Both values
        // are stored on batchSender before begin() and before the upload starts.
        int totalBatches = ErrorStateUtils.ceilDiv(totalContacts, 50);

        batchSender.setCounts(totalContacts, totalBatches);
        batchSender.begin();

        uploader.upload(phoneBook, this, allowEmptyUpload);
    }

    @Override
    public void onContactCreated(UploadContactsRequest request, ApiResponse response) {
        // A failed response marks the sender failed, yet the success broadcast below still goes
        // out whenever the response carries a non-null result; the two checks are independent.
        if (!response.success) {
            batchSender.markFailed();
            hasFailed = true;
        }

        if (response.getResult() != null) {
            Intent intent = new Intent("upload_success_broadcast");
            broadcaster.sendBroadcast(intent);
        }
    }

    @Override
    public void onContactDestroyed(IdBatchRequest request, ApiResponse response) {
    }

    protected void upload() {
        Logger7.log("ab_upload", "Starting AB Upload..");
        Map<String, ByteBuffer> addressBook = uploader.readAddressBook();
        try {
            if (!uploader.isPrepared()) uploader.prepare();
            // Either allowEmptyUpload or a non-empty book leads to the upload. With both false,
            // the counts are set to zero and the code still falls through to finish, the upload
            // timestamp and the completion broadcast.
            if (allowEmptyUpload || !addressBook.isEmpty()) {
                uploadInBatches(addressBook);
            } else {
                batchSender.setCounts(0 /* totalContacts */, 0 /* totalBatches */);
            }
            batchSender.finish();
            ContactsUploadService.setLastUploadTime(Clock3.now());
            Intent intent = new Intent("upload_success_broadcast").putExtra("lookup_complete", true);
            broadcaster.sendBroadcast(intent);
        } finally {
            ContactsUploadService.setRunning(false);
        }
    }
}
