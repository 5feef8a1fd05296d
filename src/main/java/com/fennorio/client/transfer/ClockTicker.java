/*
 * Keeps a shared application clock that the constructor seeds and a java.util.Timer task moves
 * forward one minute every 60 seconds, first 60 seconds after construction; getCurrentTime returns
 * the latest value.
 */
package com.fennorio.client.transfer;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class ClockTicker {
    private Logger log = Logger.getLogger(getClass());
    private static final int MINUTE_STEP = 1;
    /**
     * Static and shared: each new ClockTicker resets it and starts its own timer, so two instances
     * advance it by two minutes every minute.
     */
    private static Date currentTime;
    
    public ClockTicker(Date initialTime) {
        this.currentTime = initialTime;
        Timer timer = new Timer();
        timer.schedule(new UpdateuserCurrentTime(), 60000L, 60000L);
    }
    
    public static Date getCurrentTime() {
        return currentTime;
    }

    // Advances the stored time by one minute on every timer tick.
    class UpdateuserCurrentTime extends TimerTask {
        @Override
        public void run() {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentTime);
                calendar.add(Calendar.MINUTE, MINUTE_STEP);
                currentTime = calendar.getTime();
            } catch (Exception e) {
                log.error(StringDecoder.decode("") + e);
            }
        }
    }
}
