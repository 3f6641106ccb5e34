/*
 * Runs as a scheduled job that restarts HashtagService and UserNotificationService as foreground
 * services when either reports that it is not running.
 */
package com.lordemex.xyty1.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** The keep-alive job: starts the chat and push services again when they are not running. */
public class ScheduleService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            if (!HashtagService.isRunning()) {
                ContextCompat.startForegroundService(this, new Intent(this, HashtagService.class));
            }
            if (!UserNotificationService.isRunning()) {
                ContextCompat.startForegroundService(this, new Intent(this, UserNotificationService.class));
            }
        } catch (Exception e) {
            // Any exception is only printed, so the job still ends normally.
            e.printStackTrace();
        }
        // false tells the scheduler the work is already done on this thread.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
