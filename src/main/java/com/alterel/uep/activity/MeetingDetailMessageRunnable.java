/*
 * Prepends one line of conference activity text to the detail screen's log and shows the whole
 * log. The line comes from a split message in which part 3 holds seconds since the epoch and part
 * 4 holds the text. parts must therefore have at least five entries, and part 3 must parse as a
 * long.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import java.io.PrintStream;
import java.util.Date;

class MeetingDetailMessageRunnable implements Runnable {
    final MeetingDetailActivity activity;
    final String[] parts;

    MeetingDetailMessageRunnable(MeetingDetailActivity activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public void run() {
        String dateString = parts[3];
        // Converts seconds to milliseconds; for example, 90 becomes 90000.
        long millis = 1000L * Long.parseLong(dateString);
        Date date = new Date(millis);
        if (activity.meetingText != null) {
            // Minutes and seconds come from the device's local time zone and are not zero-padded;
            // for example, 5 minutes 7 seconds gives "5:7 text".
            int minutes = date.getMinutes();
            int seconds = date.getSeconds();
            String s = "" + minutes + ":" + seconds + " " + parts[4];
            StringBuilder sb = new StringBuilder(s);
            sb.append("\n");
            // New lines go above older ones, so the newest message shows first.
            sb.append(activity.meetingText);
            String sb2 = sb.toString();
            activity.meetingText = sb2;
        } else {
            int minutes = date.getMinutes();
            int seconds = date.getSeconds();
            String s = "" + minutes + ":" + seconds + " " + parts[4];
            activity.meetingText = s;
        }
        // The full log is also printed to standard output, without a trailing newline.
        PrintStream out = System.out;
        String s = activity.meetingText;
        out.print(s);
        TextView view = activity.confText;
        String s2 = activity.meetingText;
        view.setText(s2);
    }
}
