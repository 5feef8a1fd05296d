/*
 * Contract for driving a TaskThread's lifecycle (start, stop, pause, resume, reset) and swapping
 * its task and config holder.
 */
package com.fennorio.task;

public interface TaskController {
	
	public TaskThread getTask();
	public void start();
	public void stop();
	public ConfigHolder getConfig();
	public void pause();
	public void resume();
	public void setConfig(ConfigHolder config);
	public void setTask(TaskThread task);
	public void reset();

}
