package com.fennorio.task;

/**
 * Base for tasks run as threads. Subclasses supply run() and may read the payload and flag set
 * from outside.
 */
public abstract class TaskThread extends Thread{
	
	private  Object payload;
	private   boolean flag;
	
	/**
	 * @return the payload
	 */
	public Object getPayload() {
		return payload;
	}
	/**
	 * Keep this code abstract
	 */
	public abstract void run();
	
	/**
	 * @return the flag
	 */
	public boolean getFlag() {
		return flag;
	}
	/**
	 * @param payload the payload to set
	 */
	public void setPayload(Object payload) {
		this.payload = payload;
	}
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
