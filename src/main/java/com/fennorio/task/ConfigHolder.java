/*
 * Contract for objects that expose and replace a TaskConfig.
 */
package com.fennorio.task;

public interface ConfigHolder {

	public TaskConfig getConfig();
	public void setConfig(TaskConfig config);
}
