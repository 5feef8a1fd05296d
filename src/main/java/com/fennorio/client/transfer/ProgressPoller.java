/*
 * Background thread that polls the shared ProgressTracker.uploader for a revision value, feeds it
 * to ProgressTracker.updateFileProgress and stretches or shortens its sleep from the observed
 * rate. It stops when the uploader is gone, progress reaches 100 percent, or the value stays
 * unchanged for more polls than a configured limit.
 */
package com.fennorio.client.transfer;

import com.fennorio.client.transfer.util.SettingsReader;

import org.apache.log4j.Logger;

import com.fennorio.client.transfer.model.ClientSession;

import unnamed.StringDecoder;

public class ProgressPoller extends Thread {
	private static Logger log = Logger.getLogger(ProgressPoller.class);
	
	public String progressKey = StringDecoder.decode("");
	public long lastPollTime, totalSize;
	public int status;


	@Override
	public void run() {
		log.debug(StringDecoder.decode(""));
		try {
			int sleepMs = 2000;
			int previousPercent = 0;
			long lastRevision = 0;
			int noChangeCount = 0;
			int percent = 0;
			
			
			log.debug(StringDecoder.decode("") + lastPollTime);
			// A poller built without a start time uses the moment run begins, so the first elapsed
			// time is measured from here.
			if (lastPollTime == 0) {
				lastPollTime = System.currentTimeMillis();
				log.debug(StringDecoder.decode("") + lastPollTime);
			}
			
			while (true) {
				long revision = 0;
				log.debug(StringDecoder.decode("") + sleepMs);
				if (ProgressTracker.uploader == null) {
					break;
				}
				// Boolean.valueOf is true only for the text true in any case; only then is
				// progressKey sent, otherwise null.
				boolean isLegacyClient = Boolean.valueOf(ClientSession.getInstance().getSettingString());
				
				if(isLegacyClient) {
			        revision = ProgressTracker.uploader.getRevisionId(progressKey);
				} else {
				    revision = ProgressTracker.uploader.getRevisionId(null);
				}
				if (revision > 0){
					percent = ProgressTracker.updateFileProgress(revision);
					
					long now = System.currentTimeMillis();
					long elapsedMs = now - lastPollTime;
					int percentPerInterval = Integer.parseInt(SettingsReader.getResource(StringDecoder.decode("")));
					if (percent > 95) {
						// Above 95 percent the target step shrinks to what is left; at 97 percent
						// it becomes 3.
						percentPerInterval = 100 - percent;
					}
					int percentDiff = percent - previousPercent;
					// Scale the next wait so that roughly percentPerInterval percent passes between polls.
					if (percentDiff > 0) {
						// Example: 4000 ms for a 10 percent gain with a 5 percent target gives
						// 4000 * 5 / 10 = 2000 ms. With no gain the previous sleep is kept.
						sleepMs = Math.round((elapsedMs * percentPerInterval) / percentDiff);
					}
					log.debug(StringDecoder.decode("")
							+ elapsedMs + StringDecoder.decode("") + sleepMs
							+ StringDecoder.decode("") + percent);
					previousPercent = percent;
					if (percent == 100) {
						break;
					}
				}
				// A zero revision also counts as unchanged, so a missing value ends the loop too;
				// with a limit of 3 the fourth unchanged poll in a row breaks.
				if (revision == lastRevision) {
					log.debug(StringDecoder.decode("")
							+ noChangeCount);
					noChangeCount++;
				} else {
					noChangeCount = 0;
				}
				lastRevision = revision;
				int numOfNoChangeTries = Integer.valueOf(SettingsReader
						.getResource(StringDecoder.decode(""))).intValue();
				if (noChangeCount > numOfNoChangeTries) {
					break;
				}
				lastPollTime = System.currentTimeMillis();
				log.debug(StringDecoder.decode("") + lastPollTime);
				sleep(sleepMs);
			}
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		} finally {
			log.debug(StringDecoder.decode(""));
		}
	}

	public ProgressPoller() {
		this.status = 0;
	}

	public ProgressPoller(String key, long size) {
		this.progressKey = key;
		this.totalSize = size;
		this.lastPollTime = 0;
		this.status = 0;
	}

	public ProgressPoller(String key) {
		this.progressKey = key;
		this.status = 0;
	}

	public int getPercent(long currentValue) {
		// Example: 250 of 1000 gives 25; a totalSize of zero throws ArithmeticException.
		int percentComplete = (int) (currentValue * 100 / this.totalSize);
		return percentComplete;
	}

}
