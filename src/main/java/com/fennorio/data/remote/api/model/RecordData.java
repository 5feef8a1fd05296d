/*
 * Plain holder of public record fields; the boxed Integer and Boolean fields stay null until set,
 * unlike primitive fields.
 */
package com.fennorio.data.remote.api.model;

public class RecordData {

	public String name;
	public Integer version;
	public Integer size;
	public Integer status;
	public Boolean enabled;
	public String type;
	public String description;
	public String owner;
    public String group;
    public String label;
	public String location;
    public String source;
    public String key;

}
